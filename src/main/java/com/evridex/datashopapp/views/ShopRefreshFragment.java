/*
 * Base fragment for a paged list that loads from a URL, with pull-to-refresh and
 * scroll-to-load-more. A subclass supplies a RefreshConfig (URL, item layout or layout provider,
 * response class), fills the request parameters, converts each response into rows and binds each
 * row. onCreateView builds the config once, and onViewCreated finds the views, registers the
 * listeners and may start the first load. Every load sends a GET and adds the converted rows to
 * one shared list that backs an adapter created on the first response. Each request ends in
 * onDataLoadComplete, which stops the indicators, closes the dialog and toggles the empty view.
 */
package com.evridex.datashopapp.views;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evridex.component.adapter.BaseListAdapter;
import com.evridex.component.adapter.LayoutProvider;
import com.evridex.component.adapter.ViewHolder;
import com.evridex.component.base.BaseFragment;
import com.evridex.component.view.RefreshLayout;
import com.evridex.component.view.ScrollListView;
import com.evridex.datashopapp.activity.demand.DemandPublishActivity;
import com.evridex.datashopapp.activity.login.LoginActivity;
import com.evridex.datashopapp.config.RequestCodes;
import com.evridex.datashopapp.module.UserManager;
import com.evridex.datashopapp.utils.CookieUtils;
import com.evridex.okhttp.OkHttpUtils;
import com.evridex.okhttp.callback.Response;
import com.evridex.okhttp.callback.ResponseCallBack;
import com.evridex.okhttp.request.RequestCall;
import com.renvolia.R;
import com.renvolia.filedeal.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 通用下拉刷新、上拉加载列表封装
 */
public abstract class ShopRefreshFragment<P, T> extends BaseFragment {


    protected ListView mListView;
    private RefreshLayout refreshLayout;
    private View rlLayout;
    protected BaseListAdapter mAdapter;
    public RefreshConfig refreshConfig;
    /**
     * Rows gathered across pages. A page-1 response clears it first and later pages append, and
     * the same list is passed to initAdapter on every response.
     */
    private final List<T> mList = new ArrayList<>();
    /**
     * Reused by every request: it is cleared and then refilled by initRequestParams, so parameters
     * from an earlier load never carry over.
     */
    private final Map<String, String> reqMap = new HashMap<>();
    /**
     * 1-based page number. Refresh resets it to 1, load-more raises it before requesting, and a
     * failed load-more lowers it again.
     */
    private int mPage = 1;

    private RequestCall requestCall;
    /**
     * Fixed page size of 10, readable by subclasses through getmRow.
     */
    private final int mRow = 10;
    public RelativeLayout mEmptyView;
    public TextView emptyTxt;
    /**
     * Creates the adapter on the first response and attaches it to the list view, and later calls
     * only notify a change. With no layoutProvider every row uses itemLayout; with one, the
     * provider picks each row's view type and the type count.
     */
    private void initAdapter(List<T> list) {
        if (mAdapter == null) {
            int itemLayout = refreshConfig.itemLayout;
            LayoutProvider<T> pro = refreshConfig.layoutProvider;
            if (pro == null) {
                mAdapter = new BaseListAdapter<T>(getContext(), list, itemLayout) {
                    @Override
                    public void bindData(ViewHolder holder, T t, int position) {
                        bindItemData(holder, t, position);
                    }
                };
            } else {
                mAdapter = new BaseListAdapter<T>(getContext(), list, pro) {
                    @Override
                    public void bindData(ViewHolder holder, T t, int position) {
                        bindItemData(holder, t, position);
                    }

                    @Override
                    public int getItemViewType(int position) {
                        return layoutProvider == null ? 0 : layoutProvider.getViewType(position, getItem(position));
                    }

                    @Override
                    public int getViewTypeCount() {
                        return layoutProvider == null ? 1 : layoutProvider.getTypeCount();
                    }
                };
            }
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    protected abstract void bindItemData(ViewHolder holder, T t, int p);

    /**
     * Called from onCreateView only while refreshConfig is still null, so a config set earlier is
     * kept.
     */
    protected abstract RefreshConfig refreshViewConfig();

    /**
     * Receives the freshly cleared map before each load, and its entries become the GET query
     * parameters.
     */
    protected abstract void initRequestParams(Map<String, String> map);

    /**
     * Returns the rows from one response. Null or an empty list adds nothing, but the adapter is
     * still created or notified.
     */
    protected abstract List<T> transfromList(Response<P> response);


    /**
     * Read only in onViewCreated, so returning false means no load listener is ever registered.
     */
    protected boolean setLoadmoreEnble() {
        return true;
    }

    protected boolean setRefreshEnble() {
        return true;
    }

    protected boolean setFirstLoadDataEnble() {
        return true;
    }


    /**
     * When empty and an empty view exists, the empty view is shown and the list's visibility is
     * left as it is. When not empty, the empty view is hidden and the list is shown.
     */
    private void updateEmptyStatus(boolean empty) {
        if (empty) {
            if(mEmptyView != null){
                mEmptyView.setVisibility(View.VISIBLE);
            }else {
                mListView.setVisibility(View.VISIBLE);
            }
        } else {
            if(mEmptyView != null){
                mEmptyView.setVisibility(View.GONE);
            }
            mListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only usable after onViewCreated, which is where emptyTxt is looked up.
     */
    public void setEmptyText(String emptyText){
        emptyTxt.setText(emptyText);
    }
    /**
     * Inserts mEmptyView at index 0 of rlLayout's parent, so it is drawn beneath its siblings, and
     * then hides it until a load finds no rows.
     */
    public void setEmptyView(){
        ViewGroup.LayoutParams layoutParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ((ViewGroup)rlLayout.getParent()).addView(mEmptyView, 0, layoutParam);
        updateEmptyStatus(false);
    }
    /**
     * Subclass hook that runs on each pull just before doRefresh; it does nothing by default.
     */
    protected void refresh() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (refreshConfig == null) {
            refreshConfig = refreshViewConfig();
        }
        // Inflated without a parent, so the root's layout_* attributes are not applied.
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_list_refresh, null, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListView = (ScrollListView) view.findViewById(R.id.listView);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        rlLayout = view.findViewById(R.id.rlLayout);
        refreshLayout.setListView(mListView);

        mEmptyView = view.findViewById(R.id.rl_empty_id);
        emptyTxt = view.findViewById(R.id.tv_empty_id);
        // The publish action is attached only if the empty text, as inflated, equals the
        // no-shop-data string; later calls to setEmptyText neither add nor remove it.
        if (emptyTxt.getText().toString().equals(getString(R.string.null_shop_data))) {
            emptyTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //如果没登录的话 点击后跳转到登陆界面
                    if (TextUtils.isEmpty(CookieUtils.getCookie(getActivity()))) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        // A user whose category matches either of two codes and whose admin flag
                        // matches either of two other codes only gets a toast. Every other
                        // logged-in user opens the publish screen, with isSuper set from two more
                        // admin codes.
                        if ((RequestCodes.TAB_HOME.equals(UserManager.getUserInfo().getUser_category()) || RequestCodes.TAB_CATEGORY.equals(UserManager.getUserInfo().getUser_category()))
                                && (RequestCodes.CODE_FIVE.equals(UserManager.getUserInfo().getIs_admin()) || RequestCodes.TAB_MINE.equals(UserManager.getUserInfo().getIs_admin()))) {
                            ToastUtil.showToast(getActivity(), "当前用户不可发布需求");
                        } else {
                            boolean isSuper = RequestCodes.CODE_SEVEN.equals(UserManager.getUserInfo().getIs_admin())
                                    || RequestCodes.TAB_CATEGORY_DEFAULT.equals(UserManager.getUserInfo().getIs_admin());
                            startActivity(new Intent(getActivity(), DemandPublishActivity.class).putExtra("isSuper", isSuper));
                        }
                    }
                }
            });
        }
        if (setRefreshEnble()) {
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The subclass hook runs first, then the page resets to 1 and data reloads
                    // without the dialog.
                    refresh();
                    doRefresh();
                }
            });
        }

        if (setLoadmoreEnble()) {
            refreshLayout.setOnLoadListener(new RefreshLayout.OnLoadListener() {
                @Override
                public void onLoad() {
                    loadMore();
                    doLoadMore();
                }
            });
        }

        // isFirstNoGetData lets a subclass put off the first request. It is false unless the
        // three-argument constructor with a boolean set it.
        if (!refreshConfig.isFirstNoGetData) {
            // Only this first load shows the loading dialog, because refresh and load-more pass
            // false.
            loadData(true, true);
        }
    }

    protected void loadMore() {

    }

    /**
     * Raises the page before loading. If that request fails, onError lowers it again so the next
     * load-more asks for the same page.
     */
    protected void doLoadMore() {
        mPage++;
        loadData(false, true);
    }

    /**
     * Resetting to 1 makes the response handler clear mList before it adds rows.
     */
    protected void doRefresh() {
        mPage = 1;
        loadData(false, true);
    }

    /**
     * Sends one GET to refreshConfig.url, with reqMap as query parameters and the stored cookie as
     * a header. The response type comes from bindClass or bindClasss, whichever ran last.
     */
    public void loadData(boolean showLoading, boolean showToast) {
        String url = refreshConfig.url;
        reqMap.clear();
        initRequestParams(reqMap);
        JSONObject jsonObject = new JSONObject();

        try {
            for (String key : reqMap.keySet()) {
                String value = reqMap.get(key);
                if (key == "page" || key == "limit") {
                    jsonObject.put(key, Integer.valueOf(value));
                } else {
                    jsonObject.put(key, value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (showLoading) {
            showMyDialog();
        }
        // Captures the page this request asked for, so an error rolls mPage back only if nothing
        // changed it since. Example: load-more moves mPage to 3 and the request fails while mPage
        // is still 3, so mPage becomes 2. If a refresh had already reset it to 1, page 3 no longer
        // matches and mPage stays 1.
        final int page = mPage;
        // Requests are tagged with this fragment, so destroying it cancels only its own requests.
        requestCall = OkHttpUtils.get().url(url).tag(this)
                .addHeader("cookie", CookieUtils.getCookie(getActivity()))
                .params(reqMap)
                .build();
        // isClass follows the bind method that ran last; if neither ran it is false.
        if (refreshConfig.isClass) {
            requestCall.execute(new ResponseCallBack<P>(refreshConfig.tClass) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                    // Page 1 is never lowered, so a failed refresh leaves mPage at 1.
                    if (page > 1 && page == mPage)
                        mPage--;
                    onDataLoadComplete();
                }

                @Override
                public void onResponse(Response<P> response, int id) {
                    // Checks mPage when the response arrives, not the captured page, so a page-1
                    // response replaces all rows and later pages append.
                    if (mPage == 1)
                        mList.clear();

                    if (response != null) {
                        List<T> list = transfromList(response);
                        if (list != null && !list.isEmpty()) {
                            mList.addAll(list);
                        }
                        // Runs even when the page had no rows, so a refresh that returns nothing
                        // still redraws the cleared list.
                        initAdapter(mList);
                    }
                    onDataLoadComplete();
                }
            });

        } else {
            requestCall.execute(new ResponseCallBack<P>(refreshConfig.tClasss) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                    if (page > 1 && page == mPage)
                        mPage--;
                    onDataLoadComplete();
                }

                @Override
                public void onResponse(Response<P> response, int id) {
                    if (mPage == 1)
                        mList.clear();
                    if (response != null) {
                        List<T> list = transfromList(response);
                        if (list != null && !list.isEmpty()) {
                            mList.addAll(list);
                        }
                        initAdapter(mList);
                    }
                    onDataLoadComplete();
                }
            });
        }
    }

    /**
     * Does nothing while refreshLayout has not been found yet. Otherwise it stops both indicators,
     * closes the dialog and shows the empty view when there is no adapter yet or it has no rows.
     */
    protected void onDataLoadComplete() {
        if (refreshLayout == null)
            return;
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
        closeMyDialog();

        // 更新EmptyView状态
        updateEmptyStatus(mAdapter == null || mAdapter.isEmpty());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OkHttpUtils.getInstance().cancelTag(this);
    }


    /**
     * Inner non-static class, so it is built through a fragment instance and shares its P and T.
     * The setters return this so they can be chained.
     */
    public class RefreshConfig {

        private LayoutProvider<T> layoutProvider;
        private int itemLayout;
        private String url;
        private String token;
        private Class<P> tClass;
        private Class[] tClasss;
        private boolean isClass;
        private boolean isFirstNoGetData;
        public RefreshConfig url(String url) {
            this.url = url;
            return this;
        }

        public RefreshConfig itemLayout(int itemLayout) {
            this.itemLayout = itemLayout;
            return this;
        }

        public RefreshConfig(String url, int itemLayout) {
            this.url = url;
            this.itemLayout = itemLayout;
        }

        public RefreshConfig(String url, int itemLayout, boolean isFirstNoGetData) {
            this.url = url;
            this.itemLayout = itemLayout;
            this.isFirstNoGetData = isFirstNoGetData;
        }

        public RefreshConfig(String url, String token, int itemLayout) {
            this.url = url;
            this.token = token;
            this.itemLayout = itemLayout;
        }

        /**
         * Chooses the single-class response path; calling bindClasss afterwards switches to the
         * array path.
         */
        public RefreshConfig bindClass(Class<P> tclass) {
            isClass = true;
            this.tClass = tclass;
            return this;
        }

        /**
         * Chooses the class-array response path; whichever bind call comes last decides.
         */
        public RefreshConfig bindClasss(Class tClasss[]) {
            isClass = false;
            this.tClasss = tClasss;
            return this;
        }

        /**
         * When set, initAdapter uses it for per-row view types instead of a single itemLayout.
         */
        public RefreshConfig layoutProvider(LayoutProvider<T> provider) {
            this.layoutProvider = provider;
            return this;
        }

    }

    public View getEmptyView() {
        return mEmptyView;
    }

    public int getmRow() {
        return mRow;
    }

    public BaseListAdapter getmAdapter() {
        return mAdapter;
    }

    /**
     * Returns the field itself, not a copy.
     */
    public List<T> getmList() {
        return mList;
    }

    public int getmPage() {
        return mPage;
    }

    public RefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public ListView getmListView() {
        return mListView;
    }
}
