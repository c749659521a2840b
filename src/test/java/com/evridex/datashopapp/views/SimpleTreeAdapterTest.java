/*
 * Drives ShopApplyFieldsActivity, which builds a tree list from the apply_fields JSON extra and
 * returns the tree under tree_bean. Checks that a parent row collapses and that checking a child
 * also checks its parent.
 */
package com.evridex.datashopapp.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evridex.datashopapp.R;
import com.evridex.datashopapp.activity.cart.ShopApplyFieldsActivity;
import com.evridex.datashopapp.bean.Node;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SimpleTreeAdapterTest {

    @Test
    public void rowsCollapseAndACheckedFieldChecksItsParent() {
        // There are two top-level fields: user, with children id and phone, and order. All of them
        // start unselected.
        String fields = "[{\"name\":\"user\",\"selected\":0,\"children\":[{\"name\":\"id\",\"selected\":0},"
                + "{\"name\":\"phone\",\"selected\":0}]},{\"name\":\"order\",\"selected\":0}]";
        ShopApplyFieldsActivity activity = Robolectric.buildActivity(ShopApplyFieldsActivity.class,
                new Intent().putExtra("apply_fields", fields)).setup().get();
        ListView list = activity.findViewById(R.id.mListView);
        // All nodes start expanded, giving the rows user, id, phone and order. Clicking row 0
        // hides user's two children, and a second click shows them again.
        assertEquals(4, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        assertEquals(4, list.getAdapter().getCount());

        ((ViewGroup) list.getAdapter().getView(1, null, list)).getChildAt(0).performClick();
        activity.findViewById(R.id.define).performClick();

        List<Node> tree = (List<Node>) shadowOf(activity).getResultIntent().getSerializableExtra("tree_bean");
        assertEquals(1, (int) tree.get(0).getSelected());
        List<Node> user = tree.get(0).getChildren();
        assertEquals(1, (int) user.get(0).getSelected());
        assertEquals(0, (int) user.get(1).getSelected());
        assertEquals(0, (int) tree.get(1).getSelected());
    }
}
