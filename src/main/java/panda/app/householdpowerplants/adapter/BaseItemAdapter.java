/*
 * Generic list adapter that inflates one layout per row and reuses recycled rows through a per-row
 * holder that caches child views. A subclass's bindView receives each row's holder and item. The
 * constructor keeps the given list itself rather than a copy, and replaceItems clears and refills
 * that same list before notifying the list view.
 */
package panda.app.householdpowerplants.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseItemAdapter<T> extends BaseAdapter {
    // 声明变量
    private LayoutInflater inflater;// 动态布局映射
    private int layoutId; // 列表item布局
    /**
     * Never null after construction, because a null list is swapped for an empty ArrayList.
     */
    private List<T> items;


    public BaseItemAdapter(Context context, int layoutId, List<T> resultList) {
        // 初始化数据
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.layoutId = layoutId;
        if (resultList != null)
            this.items = resultList;
        else
            this.items = new ArrayList<T>();
    }

    public void replaceItems(List<T> resultList)
    {
        // Clears in place, so a list passed to the constructor is emptied as well; a null or empty
        // argument leaves the adapter with no rows.
        this.items.clear();
        if(resultList != null && resultList.size()>0)
            this.items.addAll(resultList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (items != null) ? items.size() : 0;
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // 初始化Holder
        ViewHolder2 holder;
        // A null convertView means there is no recycled row: the layout is inflated with
        // attachToRoot false so the parent list adds it itself, and a new holder is attached as
        // its tag.
        if (convertView == null)
        {
            convertView = inflater.inflate(layoutId, parent, false);
            holder = new ViewHolder2(convertView);
            convertView.setTag(holder);
        }
        else
        {
            // Recycled rows carry the holder that was tagged on them when they were first
            // inflated.
            holder = (ViewHolder2) convertView.getTag();
        }

        T item = getItem(position);
        bindView(position, holder, item);
        return convertView;
    }

    abstract public void bindView(int position, ViewHolder2 holder, T item);


    /**
     * 缓存item内控件的Holder
     */
    public static class ViewHolder2 {
        private View rootView;
        private Map<Integer, View> views;

        public ViewHolder2(View rootView) {
            this.rootView = rootView;
            this.views = new HashMap<>();
        }

        /**
         * Looks up each id once per row and caches the result, including a null from findViewById,
         * so later binds skip the view-tree search.
         */
        public View findView(int resId){
            View view;
            if (views.containsKey(resId)){
                view = views.get(resId);
            }else{
                view = rootView.findViewById(resId);
                views.put(resId, view);
            }

            return view;
        }

    }
}
