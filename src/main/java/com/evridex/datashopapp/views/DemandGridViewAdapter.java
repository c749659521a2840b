/*
 * Feeds a grid of tab labels. The item whose position equals the selection given at construction
 * gets a light-blue background and blue text, and every other item is gray. Views are recycled
 * through a ViewHolder stored in each row's tag.
 */
package com.evridex.datashopapp.views;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evridex.datashopapp.R;

public class DemandGridViewAdapter extends BaseAdapter {

    private Context mContext;
    private String[] tabs;
    private int currentSelect;


    /**
     * currentS is fixed here and has no setter, so a new selection needs a new adapter.
     */
    public DemandGridViewAdapter(Context context, String[] str, int currentS) {
        this.tabs = str;
        this.mContext = context;
        this.currentSelect = currentS;
    }

    @Override
    public int getCount() {
        return tabs.length;
    }

    @Override
    public String getItem(int position) {
        return tabs[position];
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    public class ViewHolder {
        private TextView text;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.demand_grid_item, parent, false);
            holder = new ViewHolder();
            holder.text = convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.text.setText(tabs[position]);
        // Both branches set the background and the text color, so a recycled view never keeps the
        // highlight of the position it showed before.
        if (currentSelect == position) {
            holder.text.setBackgroundResource(R.drawable.shape_light_blue_rectangle);
            holder.text.setTextColor(Color.parseColor("#5170CD"));
        } else {
            holder.text.setBackgroundResource(R.drawable.shape_gray_rectangle);
            holder.text.setTextColor(Color.parseColor("#424242"));
        }
        return convertView;
    }

}
