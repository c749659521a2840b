/*
 * Hosts a pull-to-refresh list inside a fragment, with a title header, an optional custom view
 * slot, a history layout and a tab strip around it. onCreate sets up the views, runs initView and
 * initHead, and then reuses a restored ListFragment or adds a new one into the root layout. The
 * nested fragment hands item binding, request parameters, response-to-list conversion, refresh
 * config and the refresh and load-more flags back to the host activity, which it captures in
 * onAttach. Subclasses supply these through the abstract hooks, and most public accessors forward
 * to the fragment.
 */
package com.evridex.datashopapp.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.evridex.component.adapter.BaseListAdapter;
import com.evridex.component.adapter.ViewHolder;
import com.evridex.component.base.BaseActivity;
import com.evridex.component.view.RefreshLayout;
import com.evridex.okhttp.callback.Response;
import com.google.android.material.tabs.TabLayout;
import com.renvolia.R;

import java.util.List;
import java.util.Map;

public abstract class ListRefreshActivity<P, T> extends BaseActivity {
    /**
     * Assigned only at the end of onCreate, so getConfig and the other accessors that forward to
     * it need onCreate to have run first.
     */
    ShopRefreshFragment<P, T> refreshFragment;
    private String[] ASSORTS;
    private View titleLayout;
    private LinearLayout root;
    private RelativeLayout historyLayout;
    private TabLayout tabProduct;

    private FrameLayout fl_custom;

    public View getViewLayout() {
        return titleLayout;
    }

    /**
     * Returning null, the default, hides fl_custom. onCreate calls this twice, once to test and
     * once to add, so an override should return the same view on each call.
     */
    public View getCustomView() {
        return null;
    }

    public LinearLayout getRootLayout() {
        return root;
    }

    public RelativeLayout getZFlowLayout() {
        return historyLayout;
    }

    public TabLayout getTabLayout() {
        return tabProduct;
    }

    protected void onFragmentViewCreated(View view, Bundle savedInstanceState) {
    }

    /**
     * The cast holds because onCreate only ever stores a ListFragment here.
     */
    public void setListView(ListView mListView) {
        ((ListFragment) refreshFragment).setListView(mListView);
    }

    /**
     * Takes effect only if called before the fragment reads the flag; initView runs before the
     * fragment is added, so it is a safe place for the call.
     */
    protected void setFirstLoadDataEnble(boolean enble) {
        isFirstLoadDataEnble = enble;
    }

    private boolean isFirstLoadDataEnble = true;

    /**
     * Looks up root again instead of using the field, so it does not depend on onCreate having
     * assigned it.
     */
    public void setColor(int color) {
        root = (LinearLayout) findViewById(R.id.root);
        root.setBackgroundColor(color);
    }

    public void fresh() {
        ((ListFragment) refreshFragment).fresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_list_refresh);
        // Inflated with no parent, so any layout_ attributes on the root of that XML are ignored
        // until addCenterView attaches it.
        titleLayout = LayoutInflater.from(this).inflate(R.layout.base_head_without_right_layout, null);
        addCenterView(titleLayout);
        root = (LinearLayout) findViewById(R.id.root);
        historyLayout = (RelativeLayout) findViewById(R.id.zflowlayout);
        tabProduct = (TabLayout) findViewById(R.id.tab_product);
        fl_custom = (FrameLayout) findViewById(R.id.fl_custom);
        if (getCustomView() != null) {
            fl_custom.addView(getCustomView());
        } else {
            fl_custom.setVisibility(View.GONE);
        }
        // Both hooks run before the fragment is created, so settings such as the first-load flag
        // are already in place when the fragment starts.
        initView();
        initHead();
        // The list itself lives in a fragment placed into the root layout
        if (savedInstanceState != null) {
            // After recreation the fragment manager has already re-added the old fragment to root;
            // reusing it avoids stacking a second list on top.
            Fragment restored = getSupportFragmentManager().findFragmentById(R.id.root);
            if (restored instanceof ListFragment) {
                refreshFragment = (ListFragment) restored;
            }
        }
        if (refreshFragment == null) {
            refreshFragment = new ListFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.root, refreshFragment);
            transaction.commit();
        }
    }

    /**
     * Public and static with a no-argument constructor, so the framework can recreate it on its
     * own. Every callback below reads listRefreshActivity, which is set only in onAttach.
     */
    public static class ListFragment extends ShopRefreshFragment {
        public void setListView(ListView mListView) {
            this.mListView = mListView;
        }

        public ListRefreshActivity listRefreshActivity;

        public void fresh() {
            doRefresh();
        }


        @Override
        protected boolean setFirstLoadDataEnble() {
            return listRefreshActivity.isFirstLoadDataEnble;
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);


        }

        public BaseListAdapter getAdapter() {
            return getmAdapter();
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            listRefreshActivity.onFragmentViewCreated(view, savedInstanceState);

        }


        @Override
        protected void bindItemData(ViewHolder generalViewHolder, Object bean,
                                    int position) {
            listRefreshActivity.bindItemData(generalViewHolder, bean, position);
        }

        /**
         * The host's onRefresh runs before the base refresh, so a subclass can reset its own state
         * before the new request.
         */
        @Override
        protected void doRefresh() {
            listRefreshActivity.onRefresh();
            super.doRefresh();
        }

        @Override
        public void onAttach(Context activity) {
            super.onAttach(activity);
            // Throws ClassCastException if the fragment is attached to an activity that is not a
            // ListRefreshActivity.
            listRefreshActivity = (ListRefreshActivity) activity;
        }

        @Override
        protected void initRequestParams(Map params) {
            listRefreshActivity.initRequestParams(params);
        }

        @Override
        protected List transfromList(Response response) {
            return listRefreshActivity.transfromList(response);
        }


        @Override
        protected boolean setRefreshEnble() {
            return listRefreshActivity.setRefreshEnble();
        }

        @Override
        protected RefreshConfig refreshViewConfig() {
            return listRefreshActivity.refreshViewConfig();
        }

        @Override
        protected boolean setLoadmoreEnble() {
            return listRefreshActivity.setLoadMoreEnable();
        }
    }


    /**
     * The config is an inner-class instance created through refreshFragment, so refreshFragment
     * must already exist. These overloads call bindClasss when given an array of result classes.
     */
    public ShopRefreshFragment.RefreshConfig getConfig(String url, int requestType,
                                      Class[] resultType) {
        ShopRefreshFragment.RefreshConfig config = refreshFragment.new RefreshConfig(
                url, requestType).bindClasss(resultType);

        return config;
    }

    public ShopRefreshFragment.RefreshConfig getConfig(String url, int requestType,
                                      Class[] resultType, boolean isSelect) {
        ShopRefreshFragment.RefreshConfig config = refreshFragment.new RefreshConfig(
                url, requestType, isSelect).bindClasss(resultType);

        return config;
    }

    /**
     * The single-class overloads call bindClass instead. The isSelect variants pass the extra flag
     * to the RefreshConfig constructor.
     */
    public ShopRefreshFragment.RefreshConfig getConfig(String url, int requestType,
                                      Class resultType) {
        ShopRefreshFragment.RefreshConfig config = refreshFragment.new RefreshConfig(
                url, requestType).bindClass(resultType);

        return config;
    }

    public ShopRefreshFragment.RefreshConfig getConfig(String url, int requestType,
                                      Class resultType, boolean isSelect) {
        ShopRefreshFragment.RefreshConfig config = refreshFragment.new RefreshConfig(
                url, requestType, isSelect).bindClass(resultType);

        return config;
    }

    public ListView getListView() {
        return refreshFragment.getmListView();
    }

    protected abstract void bindItemData(ViewHolder generalViewHolder,
                                         T bean, int position);

    protected abstract List transfromList(Response<P> response);

    protected abstract ShopRefreshFragment.RefreshConfig refreshViewConfig();

    @Override
    protected void initView() {
    }

    protected abstract void initRequestParams(Map params);

    public ShopRefreshFragment getRefreshFragment() {
        return refreshFragment;
    }

    public List<T> getmList() {
        return refreshFragment.getmList();
    }

    public int getmPage() {
        return refreshFragment.getmPage();
    }

    public int getmRow() {
        return refreshFragment.getmRow();
    }

    /**
     * Read by the fragment's setLoadmoreEnble. Override and return false to turn off paging.
     */
    public boolean setLoadMoreEnable() {
        return true;
    }

    public View getEmptyView() {
        return refreshFragment.getEmptyView();
    }

    /**
     * Called from the fragment's doRefresh each time a refresh starts. Empty by default.
     */
    public void onRefresh() {

    }

    public RefreshLayout getRefreshLayout() {
        return refreshFragment.getRefreshLayout();
    }

    /**
     * Read by the fragment's setRefreshEnble. Override and return false to turn off
     * pull-to-refresh.
     */
    public boolean setRefreshEnble() {
        return true;
    }

    public BaseListAdapter getAdapter() {
        return refreshFragment.getmAdapter();
    }

}
