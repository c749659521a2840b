/*
 * Inflates a row view when none is given and ties a holder to it through the view's tag, so a
 * recycled view returns its existing holder.
 */
package com.evridex.component.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewHolder {

    private View itemView;
    private SparseArray<View> viewSparseArray=new SparseArray<>();
    private ViewHolder(View convertView){


        itemView=convertView;
        // Storing itself as the tag is what lets get recover this holder from a recycled view.
        itemView.setTag(this);

    }
    public static ViewHolder get(Context context, boolean isViewGroup,
                                 ViewGroup parent, View v, int position, LayoutInflater inflater) {

        ViewHolder holder;
        if (v == null) {

            if (isViewGroup) {

                // The value passed as position is the layout resource; inflating against parent
                // without attaching gives the row the parent's layout params.
                v = inflater.inflate(position, parent, false);

            } else {
                v = inflater.inflate(position, null);
            }

            holder = new ViewHolder(v);

        } else {
            holder = (ViewHolder) v.getTag();

        }

        return holder;

    }
    public View getConvertView(){

        return itemView;

    }
}
