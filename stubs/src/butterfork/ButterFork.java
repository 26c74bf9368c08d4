// Replacement of the ButterFork runtime (not served): bind() finds and runs the committed X$$ViewBinder class of a target.
package butterfork;

import android.util.Log;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public final class ButterFork {
    private static final String TAG = "ButterFork";
    private static final Map<Class<?>, ViewBinder<Object>> BINDERS = new HashMap<>();
    private static final ViewBinder<Object> NOP = new ViewBinder<Object>() {
        @Override
        public void bind(Finder finder, Object target, Object source) {
        }

        @Override
        public void unbind(Object target) {
        }
    };
    private static boolean debug;

    private ButterFork() {
    }

    public interface ViewBinder<T> {
        void bind(Finder finder, T target, Object source);

        void unbind(T target);
    }

    /** Looks views up in a root view and casts them, naming the field in its error. */
    public static class Finder {
        public View findRequiredView(Object source, int id, String who) {
            View view = ((View) source).findViewById(id);
            if (view == null) {
                String name = ((View) source).getResources().getResourceEntryName(id);
                throw new IllegalStateException("Required view '" + name + "' with ID " + id + " for " + who
                        + " was not found.");
            }
            return view;
        }

        @SuppressWarnings("unchecked")
        public <T> T castView(View view, int id, String who) {
            try {
                return (T) view;
            } catch (ClassCastException e) {
                throw new IllegalStateException("View with ID " + id + " for " + who + " was of the wrong type.", e);
            }
        }
    }

    public static void setDebug(boolean debug) {
        ButterFork.debug = debug;
    }

    /** Binds the fields and clicks of target to the views below source. */
    public static void bind(Object target, View source) {
        findBinder(target.getClass()).bind(new Finder(), target, source);
    }

    public static void unbind(Object target) {
        findBinder(target.getClass()).unbind(target);
    }

    @SuppressWarnings("unchecked")
    private static ViewBinder<Object> findBinder(Class<?> cls) {
        ViewBinder<Object> binder = BINDERS.get(cls);
        if (binder != null) {
            return binder;
        }
        String name = cls.getName();
        if (name.startsWith("android.") || name.startsWith("java.")) {
            return NOP;
        }
        try {
            binder = (ViewBinder<Object>) Class.forName(name + "$$ViewBinder").newInstance();
            if (debug) {
                Log.d(TAG, "found binder for " + name);
            }
        } catch (ClassNotFoundException e) {
            binder = findBinder(cls.getSuperclass());
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("Unable to create view binder for " + name, e);
        }
        BINDERS.put(cls, binder);
        return binder;
    }
}
