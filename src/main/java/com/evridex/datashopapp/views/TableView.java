/*
 * Builds a vertical stack of horizontal rows of centred text cells: the first row in bold from the
 * header, the rest from the stored content rows. Header and rows are only stored until
 * refreshTable discards every child and rebuilds them all, so changes appear only after that call.
 */
package com.evridex.datashopapp.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单表格：setHeader(..) 表头，addContent(..) 逐行加内容，refreshTable() 重新显示，
 * clearTableContents() 清空内容行（表头保留）。每列等宽。
 */
public class TableView extends LinearLayout {
    /**
     * Starts empty, so refreshing before setHeader adds an empty header row.
     */
    private String[] header = new String[0];
    private final List<String[]> contents = new ArrayList<>();

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setHeader(String... header) {
        this.header = header;
    }

    public void addContent(String... row) {
        contents.add(row);
    }

    public void clearTableContents() {
        contents.clear();
    }

    public void refreshTable() {
        // Everything is rebuilt on each refresh, so calling it twice does not duplicate rows.
        removeAllViews();
        addRow(header, true);
        for (String[] row : contents) {
            addRow(row, false);
        }
    }

    private void addRow(String[] cells, boolean isHeader) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        // 6dp of padding on every side of each cell.
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        for (String cell : cells) {
            TextView text = new TextView(getContext());
            text.setText(cell);
            text.setGravity(Gravity.CENTER);
            text.setPadding(padding, padding, padding, padding);
            if (isHeader) {
                text.setTypeface(Typeface.DEFAULT_BOLD);
            }
            // Width 0 with weight 1 splits each row equally among its cells. Rows with different
            // cell counts therefore get different column widths.
            row.addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
