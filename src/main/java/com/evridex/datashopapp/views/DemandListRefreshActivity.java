/*
 * Base screen for paged demand lists: it inflates a three-tab header, an optional custom area and
 * a history area, then adds a ListFragment into the root layout. Subclasses supply the item
 * binding, request parameters, refresh config and response-to-list conversion. The fragment
 * captures the activity in onAttach and forwards each of those calls to it. Most getters and the
 * config builders delegate to refreshFragment, which is only assigned at the end of onCreate. The
 * fragment transaction is committed asynchronously, so fragment-backed views are not ready when
 * onCreate returns.
 */
package com.evridex.datashopapp.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.evridex.component.adapter.BaseListAdapter;
import com.evridex.component.adapter.ViewHolder;
import com.evridex.component.base.BaseActivity;
import com.evridex.component.view.RefreshLayout;
import com.evridex.okhttp.callback.Response;
import com.renvolia.R;

import java.util.List;
import java.util.Map;

public abstract class DemandListRefreshActivity<P, T> extends BaseActivity {
    /**
     * Typed as ShopRefreshFragment but always created as a ListFragment; fresh and setListView
     * cast to it.
     */
    ShopRefreshFragment<P, T> refreshFragment;

    private LinearLayout linTab1;
    private LinearLayout linTab2;
    private LinearLayout linTab3;
    private TextView tvTab1;
    private TextView tvTab2;
    private TextView tvTab3;
    private ImageView imgTabArrow1;
    private ImageView imgTabArrow2;
    private ImageView imgTabArrow3;

    private LinearLayout root;
    private RelativeLayout historyLayout;
    private FrameLayout fl_custom;
    private View titleLayout;
    private LinearLayout release_demand;

    /**
     * Read by the fragment through its setFirstLoadDataEnble override.
     */
    private boolean isFirstLoadDataEnble = true;

    public void fresh() {
        ((ListFragment) refreshFragment).fresh();

    }

    public BaseListAdapter getAdapter() {
        return refreshFragment.getmAdapter();
    }

    /**
     * RefreshConfig is an inner class of the fragment, so these builders need refreshFragment to
     * be assigned. Calling them before onCreate assigns it throws a NullPointerException.
     */
    public ShopRefreshFragment.RefreshConfig getConfig(String reqUrl, int type, Class data) {
        return refreshFragment.new RefreshConfig(reqUrl, type).bindClass(data);
    }

    public ShopRefreshFragment.RefreshConfig getConfig(String reqUrl, int type, Class[] dataList) {
        return refreshFragment.new RefreshConfig(reqUrl, type).bindClasss(dataList);
    }

    /**
     * Same as the array overload, but passes hasFastLoad through to the RefreshConfig constructor.
     */
    public ShopRefreshFragment.RefreshConfig getConfig(String reqUrl, int type, Class[] dataList, boolean hasFastLoad) {
        return refreshFragment.new RefreshConfig(reqUrl, type, hasFastLoad).bindClasss(dataList);
    }

    public ImageView getImgTabArrow1() {
        return imgTabArrow1;
    }

    public ImageView getImgTabArrow2() {
        return imgTabArrow2;
    }

    public ImageView getImgTabArrow3() {
        return imgTabArrow3;
    }

    public LinearLayout getLinTab1() {
        return linTab1;
    }

    public LinearLayout getLinTab2() {
        return linTab2;
    }

    public LinearLayout getLinTab3() {
        return linTab3;
    }

    public ListView getListView() {
        return refreshFragment.getmListView();
    }

    public ShopRefreshFragment getRefreshFragment() {
        return refreshFragment;
    }

    public RefreshLayout getRefreshLayout() {
        return refreshFragment.getRefreshLayout();
    }

    public LinearLayout getReleaseDemandText() {
        return release_demand;
    }

    public LinearLayout getRootLayout() {
        return root;
    }

    public TextView getTvTab1() {
        return tvTab1;
    }

    public TextView getTvTab2() {
        return tvTab2;
    }

    public TextView getTvTab3() {
        return tvTab3;
    }


    public View getViewLayout() {
        return titleLayout;
    }

    /**
     * Returns the history layout found by ll_history.
     */
    public RelativeLayout getZFlowLayout() {
        return historyLayout;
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_demand_list_refresh);

        titleLayout = LayoutInflater.from(this).inflate(R.layout.head_demand_list, null);
        addCenterView(titleLayout);
        linTab1 = findViewById(R.id.lin_tab1);
        linTab2 = findViewById(R.id.lin_tab2);
        linTab3 = findViewById(R.id.lin_tab3);

        tvTab1 = findViewById(R.id.tv_tab1);
        tvTab2 = findViewById(R.id.tv_tab2);
        tvTab3 = findViewById(R.id.tv_tab3);

        imgTabArrow1 = findViewById(R.id.img_tab_arrow1);
        imgTabArrow2 = findViewById(R.id.img_tab_arrow2);
        imgTabArrow3 = findViewById(R.id.img_tab_arrow3);

        root = findViewById(R.id.root);
        historyLayout = findViewById(R.id.ll_history);
        fl_custom = findViewById(R.id.fl_custom);

        release_demand = findViewById(R.id.release_demand);


        // Subclasses put content into fl_custom by overriding getCustomView; otherwise the
        // container is hidden.
        if (getCustomView() != null) {
            fl_custom.addView(getCustomView());
        } else {
            fl_custom.setVisibility(View.GONE);
        }
        // initView runs before refreshFragment is assigned, so the fragment-delegating getters and
        // getConfig cannot be used in it.
        initView();
        initHead();
        refreshFragment = new ListFragment();
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();

        // The fragment is added into R.id.root, the same layout that setColor paints.
        transaction.add(R.id.root, refreshFragment);
        transaction.commit();

    }

    /**
     * Hook the fragment calls from onViewCreated after its own setup, passing the fragment's view.
     */
    protected void onFragmentViewCreated(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
    }

    /**
     * Called by the fragment before each doRefresh runs its own refresh.
     */
    public void onRefresh() {

    }

    protected abstract void bindItemData(ViewHolder holder, T t, int position);

    protected abstract void initRequestParams(Map param);

    protected abstract ShopRefreshFragment.RefreshConfig refreshViewConfig();

    protected abstract List transfromList(Response<P> response);

    public void setColor(int color) {
        root = findViewById(R.id.root);
        root.setBackgroundColor(color);
    }

    /**
     * Changes the URL on the fragment's current refreshConfig.
     */
    public void setConfig(String reqUrl) {
        refreshFragment.refreshConfig.url(reqUrl);
    }

    public void setEmptyText(String emptyText) {
        refreshFragment.setEmptyText(emptyText);
    }

    /**
     * Must be set before the fragment asks for it; initView runs early enough, because the
     * fragment is created after it.
     */
    protected void setFirstLoadDataEnble(boolean is) {
        this.isFirstLoadDataEnble = is;
    }

    /**
     * Replaces the fragment's mListView field directly; it does not move or attach the new view.
     */
    public void setListView(ListView listView) {
        ((ListFragment) refreshFragment).setListView(listView);

    }

    /**
     * Defaults to true; override it to turn off load-more. The fragment reads it through
     * setLoadmoreEnble.
     */
    public boolean setLoadMoreEnable() {
        return true;
    }

    /**
     * Defaults to true; override it to turn off pull-to-refresh. The fragment reads it through
     * setRefreshEnble.
     */
    public boolean setRefreshEnble() {
        return true;
    }

    public View getCustomView() {
        return null;
    }

    /**
     * Being static, it holds no implicit outer reference. It reaches the activity only through
     * listRefreshActivity, cast in onAttach, so hosting it in any other activity throws a
     * ClassCastException.
     */
    public static class ListFragment extends ShopRefreshFragment {
        public DemandListRefreshActivity listRefreshActivity;

        @Override
        protected void bindItemData(ViewHolder holder, Object item, int position) {
            listRefreshActivity.bindItemData(holder, item, position);
        }

        @Override
        protected void doRefresh() {
            // The activity hook runs first, so any state it changes is in place before
            // super.doRefresh.
            listRefreshActivity.onRefresh();
            super.doRefresh();
        }

        /**
         * Public entry to the protected doRefresh, used by the activity's fresh().
         */
        public void fresh() {
            doRefresh();
        }

        public BaseListAdapter getAdapter() {
            return getmAdapter();
        }

        @Override
        protected void initRequestParams(Map param) {
            listRefreshActivity.initRequestParams(param);
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            this.listRefreshActivity = (DemandListRefreshActivity) context;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            listRefreshActivity.onFragmentViewCreated(view, savedInstanceState);
        }

        @Override
        protected ShopRefreshFragment.RefreshConfig refreshViewConfig() {
            return listRefreshActivity.refreshViewConfig();
        }

        @Override
        protected boolean setFirstLoadDataEnble() {
            return listRefreshActivity.isFirstLoadDataEnble;
        }

        public void setListView(ListView listView) {
            this.mListView = listView;
        }

        @Override
        protected boolean setLoadmoreEnble() {
            return listRefreshActivity.setLoadMoreEnable();
        }

        @Override
        protected boolean setRefreshEnble() {
            return listRefreshActivity.setRefreshEnble();
        }

        @Override
        protected List transfromList(Response response) {
            return listRefreshActivity.transfromList(response);
        }

    }


}
