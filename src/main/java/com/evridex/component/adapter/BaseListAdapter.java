/*
 * Adapts a list of items to an Android list view and leaves each row's content to subclasses
 * through bindData. Rows use one layout id, or per-position view types and layouts from a
 * LayoutProvider. The shown list can be replaced with refreshData or narrowed by refreshSearch,
 * which filters the copy kept in tempList in the background and swaps the result into list when
 * done.
 */
package com.evridex.component.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evridex.component.thread.AsyncExecutor;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected List<T> list;
    protected List<T> tempList;
    protected Context mContext;
    protected int layoutId;
    protected LayoutInflater mInflater;
    protected boolean isViewGroup=false;
    /**
     * -1 means show every item; any other value is subtracted from the list size, so the last
     * count items are hidden.
     */
    private int count=-1;
    protected LayoutProvider layoutProvider;

    public BaseListAdapter(Context context, List<T> list, int layoutId){
        this.mContext=context;
        this.list=list;
        // Keeps the unfiltered list so an empty search key can restore it after filtering replaced
        // list.
        this.tempList=list;
        mInflater= LayoutInflater.from(mContext);
        this.layoutId=layoutId;
    }

    public BaseListAdapter(Context context,List<T> list,int count, int layoutId){
        this(context,list,layoutId);
        this.count=count;
    }
    public BaseListAdapter(Context context, boolean isViewGroup,List<T> list, int layoutId) {
        this(context,list,layoutId);
        this.isViewGroup = isViewGroup;
    }

    /**
     * The provider alone picks layouts here, so layoutId stays 0 and isViewGroup stays false.
     */
    public BaseListAdapter(Context context,List<T> list, LayoutProvider<T> layoutProvider) {
        this.mContext=context;
        this.list=list;
        this.tempList=list;
        mInflater= LayoutInflater.from(mContext);
        this.layoutProvider=layoutProvider;
    }

    @Override
    public int getCount() {
        if(count==-1){
            return list==null?0:list.size();
        }
        // For example, 10 items with count 2 gives 8 rows, positions 0 to 7, so the final two
        // items are never shown.
        return list.size()-count;
    }

    @Override
    public T getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public int getItemViewType(int position) {
        // Without a provider every row is type 0, which matches the single type reported by
        // getViewTypeCount.
        if(layoutProvider==null){
            return 0;
        }
        return layoutProvider.getViewType(position,getItem(position));
    }

    public synchronized List<T> getList() {
        return list;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // The layout is the provider's layout for this row's view type, or layoutId when no
        // provider is set; it is only inflated when no recycled view is passed in.
        ViewHolder holder = ViewHolder.get(mContext, isViewGroup,viewGroup, view,layoutProvider==null?layoutId:layoutProvider.getLayoutId(layoutProvider.getViewType(i,getItem(i))) , mInflater);

        bindData(holder, getItem(i), i);

        return  holder.getConvertView();

    }

    @Override
    public int getViewTypeCount() {
        if(layoutProvider==null){
            return 1;
        }
        return layoutProvider.getTypeCount();
    }

    public abstract void bindData(final ViewHolder holder, final T item, final int position);

    /**
     * Resets tempList too, so a later empty search key restores this new list rather than the one
     * before it.
     */
    public void refreshData(List<T> list){
        this.list=list;
        this.tempList=list;
        notifyDataSetChanged();
    }

    protected List<T> searchList;
    /**
     * An empty key restores the original list. Otherwise matching runs off the main thread against
     * the original list, so a shorter key widens the result again.
     */
    public synchronized void refreshSearch(final String key, final SearchFilter<T> searchFilter){
        final List<T> result=new ArrayList<>();
        // Records the result list of the latest call; the background task fills only the list it
        // captured, and that list becomes list on completion.
        searchList=result;
        if(!TextUtils.isEmpty(key)){

            // A null list ends the search without changing what is shown.
            if(list==null){
                return;
            }

            AsyncExecutor.runAsync(new AsyncExecutor.Task() {
                @Override
                public void onPrepare() {

                }

                @Override
                public void doInBackground() {
                    for(T t:tempList){
                        if(searchFilter.matches(t)){
                            result.add(t);
                        }
                    }
                }
            }, new AsyncExecutor.CompleteCallback() {
                @Override
                public void onComplete() {
                    // Only list is replaced; tempList keeps the full set for the next search or
                    // reset.
                    list=result;
                    notifyDataSetChanged();
                }
            });

        }else{
            refreshData(tempList);
        }
    }

    public interface SearchFilter<T>{
        boolean matches(T target);
    }
}
