/*
 * Fetches the product statistics that the product operations fragment displays. Each load method
 * sends an asynchronous GET to ApiUrls.baseUrl plus a statistics path, with the session cookie
 * attached, and parses the reply into a response bean. When the success flag is "1" and the
 * payload is not null, it passes the payload to the matching show method on the fragment. The only
 * shared state is the fragment field, which is resolved in onActivityCreated, so every load call
 * has to come after that callback. Replies with another flag are dropped, and null payloads are
 * also dropped everywhere except the ranking call, so the view keeps whatever it showed before.
 */
package com.evridex.datashopapp.presenter.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.evridex.component.app.AbstractActivityCallbacks;
import com.evridex.component.app.LifecycleDispatcher;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.bean.response.ApplicationApprovalStatusBean;
import com.evridex.datashopapp.bean.response.ProductApprovalTrendBean;
import com.evridex.datashopapp.bean.response.ProductCallFrequencyAnalysisBean;
import com.evridex.datashopapp.bean.response.ProductCallRankingBean;
import com.evridex.datashopapp.bean.response.ProductFieldStatisticsBean;
import com.evridex.datashopapp.bean.response.ProductHotSearchBean;
import com.evridex.datashopapp.bean.response.ProductOpenAnalysisBean;
import com.evridex.datashopapp.bean.response.ProductTotalTrendBean;
import com.evridex.datashopapp.bean.response.ProductTypeAnalysisBean;
import com.evridex.datashopapp.fragment.operate.FragmentProduct;
import com.evridex.datashopapp.utils.CookieUtils;
import com.evridex.okhttp.OkHttpUtils;
import com.evridex.okhttp.callback.Response;
import com.evridex.okhttp.callback.ResponseCallBack;

import java.util.List;

import okhttp3.Call;

/**
 * Registered as activity lifecycle callbacks, but only onActivityCreated does any work, so the
 * presenter's state is set exactly once per created activity.
 */
public class FragmentProductPresenter extends AbstractActivityCallbacks {

    /**
     * Stays null until onActivityCreated assigns it. Each loader dereferences it twice: once while
     * building the cookie header and again inside the callback to show the result. Calling a
     * loader before that callback therefore throws a NullPointerException.
     */
    private FragmentProduct fragment;

    /**
     * Requests the per-organisation service statistics without parameters. It parses the reply
     * into ProductFieldStatisticsBean, the same bean loadDomainStatistics uses, but routes it to
     * showSourceAnalysis.
     */
    public void loadSourceAnalysis() {
        OkHttpUtils.get().url(ApiUrls.baseUrl + "/apaas/service/v3/statistics/normal/service/org")
                .addHeader("cookie", CookieUtils.getCookie(fragment.getActivity()))
                .build()
                .execute(new ResponseCallBack<ProductFieldStatisticsBean>(ProductFieldStatisticsBean.class) {

                    // Failures go to the base callback's handling only, so the fragment is not
                    // told about them and keeps its current chart.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(Response<ProductFieldStatisticsBean> response, int id) {
                        // The server marks success with the string "1". TextUtils.equals returns
                        // false for a null flag, so a missing flag counts as failure and nothing
                        // is shown.
                        if (TextUtils.equals(response.getSuccess(), "1")) {
                            ProductFieldStatisticsBean data = response.getData();
                            // A successful reply with no data is ignored rather than passed on, so
                            // showSourceAnalysis never receives null.
                            if (data != null) {
                                fragment.showSourceAnalysis(data);
                            }
                        }
                    }
                });
    }

    /**
     * The argument travels as a query parameter rather than a path segment, e.g.
     * loadCallFrequency("x") requests .../statistics/normal/service/trend?type=x.
     */
    public void loadCallFrequency(String type) {
        OkHttpUtils.get().url(ApiUrls.baseUrl + "/apaas/service/v3/statistics/normal/service/trend")
                .addHeader("cookie", CookieUtils.getCookie(fragment.getActivity()))
                .addParams("type", type)
                .build()
                .execute(new ResponseCallBack<ProductCallFrequencyAnalysisBean>(ProductCallFrequencyAnalysisBean.class) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(Response<ProductCallFrequencyAnalysisBean> response, int id) {
                        if (TextUtils.equals(response.getSuccess(), "1")) {
                            ProductCallFrequencyAnalysisBean data = response.getData();
                            if (data != null) {
                                fragment.showCallFrequency(data);
                            }
                        }
                    }
                });
    }

    public void loadCallRanking(String type) {
        // Here type is appended verbatim as the last path segment, e.g. "x" gives
        // .../statistics/normal/service/request/x.
        OkHttpUtils.get().url(ApiUrls.baseUrl + "/apaas/service/v3/statistics/normal/service/request/" + type)
                .addHeader("cookie", CookieUtils.getCookie(fragment.getActivity()))
                .build()
                .execute(new ResponseCallBack<List<ProductCallRankingBean>>(new Class[]{List.class, ProductCallRankingBean.class}) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(Response<List<ProductCallRankingBean>> response, int id) {
                        if (TextUtils.equals(response.getSuccess(), "1")) {
                            List<ProductCallRankingBean> data = response.getData();
                            // Unlike the other loaders, a null list is still forwarded, so
                            // showCallRanking must accept null as well as a list.
                            if (data != null) {
                                fragment.showCallRanking(data);
                            } else {
                                fragment.showCallRanking(null);
                            }
                        }
                    }
                });
    }

    /**
     * The sector string becomes the final path segment. The reply uses the same bean type as
     * loadSourceAnalysis but feeds showDomainStatistics.
     */
    public void loadDomainStatistics(String sector) {
        OkHttpUtils.get().url(ApiUrls.baseUrl + "/apaas/service/v3/statistics/normal/service/sectors/" + sector)
                .addHeader("cookie", CookieUtils.getCookie(fragment.getActivity()))
                .build()
                .execute(new ResponseCallBack<ProductFieldStatisticsBean>(ProductFieldStatisticsBean.class) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(Response<ProductFieldStatisticsBean> response, int id) {
                        if (TextUtils.equals(response.getSuccess(), "1")) {
                            ProductFieldStatisticsBean data = response.getData();
                            if (data != null) {
                                fragment.showDomainStatistics(data);
                            }
                        }
                    }
                });
    }

    /**
     * The openType string becomes the final path segment of the openness endpoint, e.g. "x" gives
     * .../service/openness/x.
     */
    public void loadOpenAnalysis(String openType) {
        OkHttpUtils.get().url(ApiUrls.baseUrl + "/apaas/service/v3/statistics/normal/service/openness/" + openType)
                .addHeader("cookie", CookieUtils.getCookie(fragment.getActivity()))
                .build()
                .execute(new ResponseCallBack<ProductOpenAnalysisBean>(ProductOpenAnalysisBean.class) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(Response<ProductOpenAnalysisBean> response, int id) {
                        if (TextUtils.equals(response.getSuccess(), "1")) {
                            ProductOpenAnalysisBean data = response.getData();
                            if (data != null) {
                                fragment.showOpenAnalysis(data);
                            }
                        }
                    }
                });
    }

    /**
     * The onlineState string is appended as the last path segment of the online-state endpoint,
     * and the parsed trend goes to showTotalTrend.
     */
    public void loadTotalTrend(String onlineState) {
        OkHttpUtils.get().url(ApiUrls.baseUrl + "/apaas/service/v3/statistics/normal/service/onlinestate/" + onlineState)
                .addHeader("cookie", CookieUtils.getCookie(fragment.getActivity()))
                .build()
                .execute(new ResponseCallBack<ProductTotalTrendBean>(ProductTotalTrendBean.class) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(Response<ProductTotalTrendBean> response, int id) {
                        if (TextUtils.equals(response.getSuccess(), "1")) {
                            ProductTotalTrendBean data = response.getData();
                            if (data != null) {
                                fragment.showTotalTrend(data);
                            }
                        }
                    }
                });
    }

    public void loadTypeAnalysis(String type) {
        // The cookie is looked up with the fragment's context here, whereas every other loader in
        // this class passes the fragment's activity.
        OkHttpUtils.get().url(ApiUrls.baseUrl + "/apaas/service/v3/statistics/normal/service/type/" + type)
                .addHeader("cookie", CookieUtils.getCookie(fragment.getContext()))
                .build()
                .execute(new ResponseCallBack<ProductTypeAnalysisBean>(ProductTypeAnalysisBean.class) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(Response<ProductTypeAnalysisBean> response, int id) {
                        if (TextUtils.equals(response.getSuccess(), "1")) {
                            ProductTypeAnalysisBean data = response.getData();
                            if (data != null) {
                                fragment.showTypeAnalysis(data);
                            }
                        }
                    }
                });
    }

    /**
     * Resolves the fragment this presenter serves through LifecycleDispatcher. The cast requires
     * that fragment to be a FragmentProduct, otherwise a ClassCastException is thrown here.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        fragment = (FragmentProduct) LifecycleDispatcher.getFragment(this);
    }

    /**
     * The remaining lifecycle callbacks need no work; the fragment reference is not cleared on
     * stop or destroy.
     */
    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    /**
     * Uses the hubApi analysis path instead of the statistics service used by the other loaders,
     * and sends the argument as the style query parameter.
     */
    public void loadApprovalStatus(String style) {
        OkHttpUtils.get().url(ApiUrls.baseUrl + "/apaas/hubApi/analysis/approvalStatus")
                .addHeader("cookie", CookieUtils.getCookie(fragment.getActivity()))
                .addParams("style", style)
                .build()
                .execute(new ResponseCallBack<ApplicationApprovalStatusBean>(ApplicationApprovalStatusBean.class) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(Response<ApplicationApprovalStatusBean> response, int id) {
                        if (TextUtils.equals(response.getSuccess(), "1")) {
                            ApplicationApprovalStatusBean data = response.getData();
                            if (data != null) {
                                fragment.showApprovalStatus(data);
                            }
                        }
                    }
                });
    }

    /**
     * Although the parameter is named type, its value is sent as the day query parameter, e.g. "x"
     * requests .../approval/trend?day=x.
     */
    public void loadApprovalTrend(String type) {
        OkHttpUtils.get().url(ApiUrls.baseUrl + "/apaas/service/v3/statistics/normal/service/approval/trend")
                .addHeader("cookie", CookieUtils.getCookie(fragment.getActivity()))
                .addParams("day", type)
                .build()
                .execute(new ResponseCallBack<ProductApprovalTrendBean>(ProductApprovalTrendBean.class) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(Response<ProductApprovalTrendBean> response, int id) {
                        if (TextUtils.equals(response.getSuccess(), "1")) {
                            ProductApprovalTrendBean data = response.getData();
                            if (data != null) {
                                fragment.showApprovalTrend(data);
                            }
                        }
                    }
                });
    }

    /**
     * Takes no arguments; the parsed hot-search bean is handed to showHotSearch only on a "1" flag
     * with non-null data.
     */
    public void loadHotSearch() {
        OkHttpUtils.get().url(ApiUrls.baseUrl + "/apaas/service/v3/statistics/normal/service/search")
                .addHeader("cookie", CookieUtils.getCookie(fragment.getActivity()))
                .build()
                .execute(new ResponseCallBack<ProductHotSearchBean>(ProductHotSearchBean.class) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(Response<ProductHotSearchBean> response, int id) {
                        if (TextUtils.equals(response.getSuccess(), "1")) {
                            ProductHotSearchBean data = response.getData();
                            if (data != null) {
                                fragment.showHotSearch(data);
                            }
                        }
                    }
                });
    }

}
