/*
 * Base fragment that inflates the layout named by getLayoutId, binds its views with ButterFork and
 * unbinds them when the view is destroyed. Arguments can carry any model as JSON under one key,
 * written by setArguments(Object) and read back by getArguments(Class). exit() finishes the host
 * activity unless needFinish is overridden to return false.
 */
package panda.android.lib.base.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;

import butterfork.ButterFork;

/**
 * A fragment that inflates getLayoutId(), binds its views with ButterFork, and closes its
 * activity on exit(). A model handed with setArguments(Object) travels as JSON.
 */
public class BaseFragment extends Fragment implements View.OnClickListener {
    private static final String ARG_JSON = "json_arguments";
    protected Context mContext;

    /**
     * Zero means no layout, and onCreateView then falls back to Fragment's default.
     */
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getLayoutId() == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterFork.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the bind in onCreateView, so each created view is unbound when it is
        // destroyed.
        ButterFork.unbind(this);
    }

    /** Leaves the screen when needFinish() allows it. */
    public void exit() {
        // getActivity() is null once the fragment is detached, in which case exit does nothing.
        if (needFinish() && getActivity() != null) {
            getActivity().finish();
        }
    }

    protected boolean needFinish() {
        return true;
    }

    @Override
    public void onClick(View v) {
    }

    public void setArguments(Object model) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_JSON, new Gson().toJson(model));
        // This replaces any Bundle set before; the overload that takes a Bundle is the framework's
        // own.
        setArguments(bundle);
    }

    public <T> T getArguments(Class<T> modelClass) {
        Bundle bundle = getArguments();
        // A bundle without the key makes getString return null, and Gson's fromJson returns null
        // for a null string.
        return bundle == null ? null : new Gson().fromJson(bundle.getString(ARG_JSON), modelClass);
    }
}
