/*
 * Shows a full-width popup below a target view, holding a grid of demand names with the current
 * tab highlighted. Picking an item reports its name and index to the listener and closes the
 * popup. Every close that goes through dismiss() also calls onDismiss.
 */
package com.evridex.datashopapp.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.evridex.datashopapp.R;

public class DemandPopupWindow extends PopupWindow {
    private View customView;
    private LayoutInflater inflater;
    private Context mContext;
    private DemandPopupListener listener;


    public DemandPopupWindow(final Context context, View target, final String[] demands, int selectedTab, DemandPopupListener listener) {
        super(context);
        this.listener = listener;
        this.mContext = context;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        customView = inflater.inflate(R.layout.demand_grid_popup, null);
        setContentView(customView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        // The popup is shown from inside the constructor, before the grid gets its adapter; the
        // offsets place it 10 pixels below the target.
        if (!isShowing())
            showAsDropDown(target, 0, 10);

        GridView gridView = customView.findViewById(R.id.gridView);

        gridView.setAdapter(new DemandGridViewAdapter(mContext, demands, selectedTab));
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // currentSelect fires before dismiss, so the listener sees the pick first and then
            // onDismiss.
            listener.currentSelect(demands[position], position);
            dismiss();
        });

        customView.setOnTouchListener((v, event) -> {
            if (isShowing()) {
                dismiss();
            }
            // Returning false leaves the touch event unconsumed.
            return false;
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        listener.onDismiss();
    }

}
