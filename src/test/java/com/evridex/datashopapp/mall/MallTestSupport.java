package com.evridex.datashopapp.mall;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.evridex.datashopapp.ServerTest;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The mall tests' taps on list rows and a wait for answers that lets the clock run. */
public abstract class MallTestSupport extends ServerTest {

    /** Taps the row at this adapter position of a list that has laid it out. */
    protected static void tapRow(RecyclerView list, int position) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Lets the server's answers land on the main thread until the condition holds or about 5 s pass. */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
