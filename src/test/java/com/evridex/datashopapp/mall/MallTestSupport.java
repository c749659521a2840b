package com.evridex.datashopapp.mall;

import androidx.recyclerview.widget.RecyclerView;

import com.evridex.datashopapp.ServerTest;

/** The mall tests' taps on list rows. */
public abstract class MallTestSupport extends ServerTest {

    /** Taps the row at this adapter position of a list that has laid it out. */
    protected static void tapRow(RecyclerView list, int position) {
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }
}
