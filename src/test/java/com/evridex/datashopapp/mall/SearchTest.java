/*
 * Checks product search. A keyword sent through the box's search action fills the result list and
 * is saved to a history, which is shown as chips the next time the screen opens. Tapping a chip
 * repeats its search, and the clear control empties the history. An empty keyword leaves the
 * results hidden and the history shown.
 */
package com.evridex.datashopapp.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.evridex.datashopapp.R;
import com.evridex.datashopapp.activity.mall.ShopSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends MallTestSupport {

    private static ShopSearchActivity open() {
        return Robolectric.buildActivity(ShopSearchActivity.class).setup().get();
    }

    /**
     * Sets the text, then fires IME_ACTION_SEARCH on the box as the keyboard's search key would,
     * so the screen's editor action handling runs the search.
     */
    private static void search(ShopSearchActivity search, String word) {
        TextView box = search.findViewById(R.id.edittext);
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void aKeywordFindsItsProductsAndIsKeptInTheHistory() {
        ShopSearchActivity search = open();
        search(search, "公交");
        await(() -> search.getmList().size() == 1);
        assertEquals("公交实时到站", search.getmList().get(0).getName());
        assertEquals(View.VISIBLE, search.getRootLayout().getVisibility());

        // A second instance of the screen must show the history saved by the first, so the keyword
        // has to outlive the activity.
        ShopSearchActivity again = open();
        ViewGroup chips = again.findViewById(R.id.historyFlowLayout);
        assertEquals(1, chips.getChildCount());
        TextView chip = chips.getChildAt(0).findViewById(R.id.text);
        assertEquals("公交", chip.getText().toString());
        // Tapping the chip runs the same search again.
        tap(chip);
        await(() -> again.getmList().size() == 1);
        assertEquals("公交实时到站", again.getmList().get(0).getName());

        // emptying the box brings the history back, with its 清空
        ((TextView) again.findViewById(R.id.edittext)).setText("");
        // The clear control removes every chip from the history layout.
        tap(again.findViewById(R.id.clear));
        assertEquals(0, chips.getChildCount());
    }

    @Test
    public void anEmptyKeywordSearchesNothingAndKeepsTheHistoryShown() {
        ShopSearchActivity search = open();
        search(search, "");
        // The condition never holds, so the test waits the whole time await allows before checking
        // that nothing was searched.
        await(() -> false);
        assertEquals(View.GONE, search.getRootLayout().getVisibility());
        assertEquals(View.VISIBLE, search.getZFlowLayout().getVisibility());
        assertTrue(search.getmList().isEmpty());
    }
}
