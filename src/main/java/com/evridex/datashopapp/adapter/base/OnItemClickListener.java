package com.evridex.datashopapp.adapter.base;

/**
 * Click callback carrying an item string and the adapter position.
 */
public interface OnItemClickListener {

    /**
     * 代表条目点击事件
     * @param item 条目
     * @param position 位置
     */
    void onItemClick(String item, int position);

}
