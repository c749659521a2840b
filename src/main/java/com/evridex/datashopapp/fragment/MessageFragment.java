/*
 * Shows a list of messages under a search box; pressing the keyboard's search key passes the typed
 * text to the list adapter's filter.
 */
package com.evridex.datashopapp.fragment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnEditorAction;

import com.evridex.component.base.BaseFragment;
import com.evridex.datashopapp.views.ClearEditText;
import com.renvolia.R;

/**
 * 消息列表，带搜索框
 */
public class MessageFragment extends BaseFragment {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.search)
    ClearEditText search;

    /**
     * 搜索键：按输入的文字过滤列表
     */
    @OnEditorAction(R.id.search)
    boolean OnEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Any other editor action, or an adapter that isn't Filterable, returns false so the text
        // view's default handling goes on; true consumes the key.
        if (actionId == EditorInfo.IME_ACTION_SEARCH && listView.getAdapter() instanceof Filterable) {
            ((Filterable) listView.getAdapter()).getFilter().filter(search.getText());
            return true;
        }
        return false;
    }
}
