package com.evridex.component.adapter;

/**
 * Supplies view types and their layouts for a multi-type list adapter.
 */
public interface LayoutProvider<T>  {
    /**
     * Must match the number of distinct values getViewType can return, because the adapter reports
     * it as the view type count.
     */
    int getTypeCount();

    /**
     * Results must lie in 0 to getTypeCount() - 1, as BaseAdapter requires of view types.
     */
    int getViewType(int pos,T t);

    int getLayoutId(int type);
}
