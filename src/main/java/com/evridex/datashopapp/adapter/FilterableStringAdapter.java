/*
 * Drop-down adapter whose rows come from shownItems, which starts as the full list and is replaced
 * on each filter pass. getFilter lazily builds a single Filter. Its performFiltering copies
 * matching entries from allItems into a new list, and its publishResults swaps that list in and
 * notifies the view. getView binds each row and attaches a click handler that hands the row text
 * to the listener.
 */
package com.evridex.datashopapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.renvolia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入联想的下拉列表：按输入过滤名称（默认匹配开头，matchAnywhere 时匹配任意位置），
 * 点击一行把该名称交给 listener。
 */
public class FilterableStringAdapter extends BaseAdapter implements Filterable {
    private final Context context;
    /**
     * The unfiltered source; filtering never changes it, and it is the same object that shownItems
     * first points to.
     */
    private final List<String> allItems;
    private List<String> shownItems;
    private final boolean matchAnywhere;
    private final OnTextClickListener listener;
    private Filter filter;

    public FilterableStringAdapter(Context context, List<String> items, OnTextClickListener listener) {
        this(context, items, false, listener);
    }

    public FilterableStringAdapter(Context context, List<String> items, boolean matchAnywhere, OnTextClickListener listener) {
        this.context = context;
        this.allItems = items;
        // Until the first filter pass, the shown list is the caller's list itself, not a copy.
        this.shownItems = items;
        this.matchAnywhere = matchAnywhere;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return shownItems.size();
    }

    @Override
    public String getItem(int position) {
        return shownItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_single_text, parent, false);
        }
        final String text = getItem(position);
        ((TextView) convertView.findViewById(R.id.item_text)).setText(text);
        // The handler is set again on every bind because a recycled view would otherwise report
        // the text of the row it showed before.
        convertView.setOnClickListener(v -> listener.onTextClick(text));
        return convertView;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    List<String> matched = new ArrayList<>();
                    // A null or empty constraint brings back every item, for example after the
                    // input is cleared.
                    if (constraint == null || constraint.length() == 0) {
                        matched.addAll(allItems);
                    } else {
                        String key = constraint.toString();
                        for (String item : allItems) {
                            // Matching is case-sensitive. With items "Beijing" and "Shanghai", the
                            // key "ing" keeps none by default and keeps "Beijing" when
                            // matchAnywhere is true; the key "bei" keeps none in either mode.
                            if (matchAnywhere ? item.contains(key) : item.startsWith(key)) {
                                matched.add(item);
                            }
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.values = matched;
                    results.count = matched.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    shownItems = (List<String>) results.values;
                    // An empty result invalidates the data set instead of only reporting a change.
                    if (results.count > 0) {
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                }
            };
        }
        return filter;
    }

    public interface OnTextClickListener {
        void onTextClick(String text);
    }
}
