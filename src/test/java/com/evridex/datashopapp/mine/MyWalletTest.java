/*
 * Checks the wallet balance, total spending and bill list for two account types, and filters the
 * bills by a date range chosen in the app's picker dialog. pick reaches into the picker by child
 * position: the picker's second child holds the year, month and day wheels, and the third child of
 * its first child is the confirm button, so a change to that layout breaks every date step.
 * findList walks the fragment container to reach the bill list.
 */
package com.evridex.datashopapp.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.evridex.datashopapp.R;
import com.evridex.datashopapp.activity.mine.MyWalletActivity;
import com.evridex.datashopapp.views.MyTimePickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyWalletTest extends MineTestSupport {

    /** Taps a date field, turns the picker's wheels and confirms. */
    private static void pick(MyWalletActivity wallet, int field, int year, int month, int day) {
        tap(wallet.findViewById(field));
        MyTimePickerView picker = (MyTimePickerView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup wheels = (ViewGroup) picker.getChildAt(1);
        ((NumberPicker) wheels.getChildAt(0)).setValue(year);
        ((NumberPicker) wheels.getChildAt(1)).setValue(month);
        ((NumberPicker) wheels.getChildAt(2)).setValue(day);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(2).performClick();
    }

    private static MyWalletActivity walletOf(String user, String password) throws Exception {
        MineTestSupport.login(user, password);
        return Robolectric.buildActivity(MyWalletActivity.class).setup().get();
    }

    @Test
    public void showsTheBalanceAndTheBillsFilteredByDates() throws Exception {
        MyWalletActivity wallet = walletOf("zhangsan", "zhang123");
        TextView balance = wallet.findViewById(R.id.wallet_balance);
        // This account's balance label uses a full-width space before the amount; the personal
        // account below gets a line break there instead.
        assertTrue(MineTestSupport.await(() -> balance.getText().toString().equals("我的余额　￥500.00")));
        assertEquals(View.GONE, wallet.findViewById(R.id.wallet_total_spending).getVisibility());
        ListView bills = findList(wallet.findViewById(R.id.fragment_container));
        // The null check comes first because the list may have no adapter until the first load;
        // without a filter there are two bills.
        assertTrue(MineTestSupport.await(() -> bills.getAdapter() != null && bills.getAdapter().getCount() == 2));

        pick(wallet, R.id.start_data, 2024, 6, 20);
        pick(wallet, R.id.end_data, 2024, 6, 30);
        // Year 2024, month 6, day 20 shows as 2024-06-20, so the month wheel counts from 1 and the
        // text pads to two digits.
        assertEquals("2024-06-20", ((TextView) wallet.findViewById(R.id.start_data)).getText().toString());
        assertTrue(MineTestSupport.await(() -> answered() && bills.getAdapter().getCount() == 1));

        // The start is picked first, so for a moment it lies after the old end date; only the
        // state after both picks is checked, and neither bill falls between 1 and 2 July.
        pick(wallet, R.id.start_data, 2024, 7, 1);
        pick(wallet, R.id.end_data, 2024, 7, 2);
        assertTrue(MineTestSupport.await(() -> answered() && bills.getAdapter().getCount() == 0));
    }

    @Test
    public void aPersonalUserSeesTheBalanceAndTotalSpending() throws Exception {
        MyWalletActivity wallet = walletOf("wangwu", "wang1234");
        TextView spending = wallet.findViewById(R.id.wallet_total_spending);
        assertTrue(MineTestSupport.await(() -> spending.getText().toString().equals("消费总额：0.00元")));
        assertEquals("我的余额\n￥50.00", ((TextView) wallet.findViewById(R.id.wallet_balance)).getText().toString());
    }

    /**
     * Searches depth-first and returns the first ListView under the view, or null; a null would
     * make the await above throw on getAdapter.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
