/*
 * Loads the statistics for the application operations screen. Each load method sends one GET
 * request carrying the session cookie and, on success, hands the parsed bean to a matching setter
 * on FragmentApplication. The fragment is looked up in onActivityCreated. Every load method
 * dereferences it while building the request, so calling one before that point throws a
 * NullPointerException. Responses arrive asynchronously and nothing here orders them. A failed
 * request, or a flag other than "1", leaves the fragment unchanged, because onError only defers to
 * the base class.
 */
package com.evridex.datashopapp.presenter.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.evridex.component.app.AbstractActivityCallbacks;
import com.evridex.component.app.LifecycleDispatcher;
import com.evridex.datashopapp.bean.response.ApplicationAppSearchBean;
import com.evridex.datashopapp.bean.response.ApplicationApprovalStatusBean;
import com.evridex.datashopapp.bean.response.ApplicationAreasAnalysisBean;
import com.evridex.datashopapp.bean.response.ApplicationNumTrendBean;
import com.evridex.datashopapp.bean.response.ApplicationOnlineAreasBean;
import com.evridex.datashopapp.bean.response.ApplicationTypesAnalysisBean;
import com.evridex.datashopapp.bean.response.DeployRankBean;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.fragment.operate.FragmentApplication;
import com.evridex.datashopapp.utils.CookieUtils;
import com.evridex.okhttp.OkHttpUtils;
import com.evridex.okhttp.callback.Response;
import com.evridex.okhttp.callback.ResponseCallBack;

import java.util.List;

import okhttp3.Call;

/**
 * 应用运营
 */

public class FragmentApplicationPresenter extends AbstractActivityCallbacks {
    /**
     * Read synchronously for the cookie's activity when a request is built, and again inside every
     * success callback.
     */
    private FragmentApplication fragmentApplication;

    /**
     * Takes no parameter; a successful, non-null result goes to setAppSearch.
     */
    public void loadAppSearch() {
        // The cookie header is looked up through CookieUtils from the fragment's activity at call
        // time, not cached, so each request uses the cookie current at that moment.
        OkHttpUtils.get().url(ApiUrls.baseUrl + "/apaas/hubApi/analysis/appSearch")
                .addHeader("cookie", CookieUtils.getCookie(fragmentApplication.getActivity()))
                .build().execute(new ResponseCallBack<ApplicationAppSearchBean>
                (ApplicationAppSearchBean.class) {

            @Override
            public void onError(Call call, Exception e, int id) {
                // Only the base class handling runs, so the fragment gets no error signal and
                // keeps whatever it showed before.
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(Response<ApplicationAppSearchBean> response, int id) {

                if (TextUtils.equals(response.getSuccess(), "1")) {
                    ApplicationAppSearchBean applicationAppSearchBean = response.getData();
                    // A success flag with a null body is dropped, so the previous content for this
                    // block stays on screen.
                    if (applicationAppSearchBean != null)
                        fragmentApplication.setAppSearch(applicationAppSearchBean);
                }
            }
        });
    }

    /**
     * 整体审核状态
     */
    public void loadApprovalStatus(String style) {
        // style is forwarded unchanged as the request parameter named style. loadDeployRank,
        // loadAreasAnalysis and loadTypesAnalysis take the same kind of style string.
        OkHttpUtils.get().url(ApiUrls.baseUrl + "/apaas/hubApi/analysis/approvalStatus")
                .addHeader("cookie", CookieUtils.getCookie(fragmentApplication.getActivity()))
                .addParams("style", style).build()
                .execute(new ResponseCallBack<ApplicationApprovalStatusBean>
                        (ApplicationApprovalStatusBean.class) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(Response<ApplicationApprovalStatusBean> response, int id) {

                        // TextUtils.equals accepts null, so a response with no success flag counts
                        // as a failure instead of throwing.
                        if (TextUtils.equals(response.getSuccess(), "1")) {
                            ApplicationApprovalStatusBean data = response.getData();
                            if (data != null)
                                fragmentApplication.setApprovalStatus(data);
                        }
                    }
                });
    }

    /**
     * 应用审核数量变化趋势
     */
    public void loadApprovalChanges(String day) {
        // day is forwarded unchanged. The response shares ApplicationNumTrendBean with
        // loadNumTrend and loadDeployCount, so only the setter chosen in the callback tells the
        // three trends apart.
        OkHttpUtils.get().url(ApiUrls.baseUrl + "/apaas/hubApi/analysis/approvalChanges")
                .addHeader("cookie", CookieUtils.getCookie(fragmentApplication.getActivity()))
                .addParams("day", day).build()
                .execute(new ResponseCallBack<ApplicationNumTrendBean>
                        (ApplicationNumTrendBean.class) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(Response<ApplicationNumTrendBean> response, int id) {

                        if (TextUtils.equals(response.getSuccess(), "1")) {
                            ApplicationNumTrendBean data = response.getData();
                            if (data != null)
                                fragmentApplication.setApprovalTrend(data);
                        }
                    }
                });
    }

    /**
     * 应用上线区域
     */
    public void loadOnlineAreas() {
        // Like loadAppSearch, this takes no parameter; a non-null result fills setOnlineStatus.
        OkHttpUtils.get().url(ApiUrls.baseUrl + "/apaas/hubApi/analysis/onlineAreas")
                .addHeader("cookie", CookieUtils.getCookie(fragmentApplication.getActivity()))
                .build().execute(new ResponseCallBack<ApplicationOnlineAreasBean>
                (ApplicationOnlineAreasBean.class) {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(Response<ApplicationOnlineAreasBean> response, int id) {

                if (TextUtils.equals(response.getSuccess(), "1")) {
                    ApplicationOnlineAreasBean data = response.getData();
                    if (data != null)
                        fragmentApplication.setOnlineStatus(data);
                }
            }
        });
    }

    /**
     * 应用数量趋势
     */
    public void loadNumTrend(String day) {
        // Same shape as loadApprovalChanges, but the result of the numTrend endpoint goes to
        // setTotalTrend.
        OkHttpUtils.get().url(ApiUrls.baseUrl + "/apaas/hubApi/analysis/numTrend")
                .addHeader("cookie", CookieUtils.getCookie(fragmentApplication.getActivity()))
                .addParams("day", day).build()
                .execute(new ResponseCallBack<ApplicationNumTrendBean>
                        (ApplicationNumTrendBean.class) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(Response<ApplicationNumTrendBean> response, int id) {

                        if (TextUtils.equals(response.getSuccess(), "1")) {
                            ApplicationNumTrendBean data = response.getData();
                            if (data != null)
                                fragmentApplication.setTotalTrend(data);
                        }
                    }
                });
    }

    /**
     * 应用部署排行榜
     */

    public void loadDeployRank(String style) {
        // The body is parsed as a list, so the callback receives List.class together with the
        // element class DeployRankBean.
        OkHttpUtils.get().url(ApiUrls.baseUrl + "/apaas/hubApi/analysis/deployRank")
                .addHeader("cookie", CookieUtils.getCookie(fragmentApplication.getActivity()))
                .addParams("style", style).build()
                .execute(new ResponseCallBack<List<DeployRankBean>>
                        (List.class, DeployRankBean.class) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(Response<List<DeployRankBean>> response, int id) {

                        // Unlike the other handlers, this one has no null check: on success, the
                        // list goes to setDeployRanking as returned, whether it is null, empty or
                        // filled.
                        if (TextUtils.equals(response.getSuccess(), "1")) {
                            List<DeployRankBean> data = response.getData();
                            fragmentApplication.setDeployRanking(data);
                        }
                    }
                });
    }

    /**
     * 应用部署次数趋势
     */

    public void loadDeployCount(String day) {
        // Third user of ApplicationNumTrendBean; the deployCount result feeds setFrequencyTrend.
        OkHttpUtils.get().url(ApiUrls.baseUrl + "/apaas/hubApi/analysis/deployCount")
                .addHeader("cookie", CookieUtils.getCookie(fragmentApplication.getActivity()))
                .addParams("day", day).build()
                .execute(new ResponseCallBack<ApplicationNumTrendBean>
                        (ApplicationNumTrendBean.class) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(Response<ApplicationNumTrendBean> response, int id) {

                        if (TextUtils.equals(response.getSuccess(), "1")) {
                            ApplicationNumTrendBean data = response.getData();
                            if (data != null)
                                fragmentApplication.setFrequencyTrend(data);
                        }
                    }
                });
    }

    /**
     * 应用领域分析统计
     */
    public void loadAreasAnalysis(String style) {
        // Parsed into ApplicationAreasAnalysisBean, the same type loadAppSource uses; the setter
        // alone decides which block is filled, here setDomainStatistics.
        OkHttpUtils.get().url(ApiUrls.baseUrl + "/apaas/hubApi/analysis/areasAnalysis")
                .addHeader("cookie", CookieUtils.getCookie(fragmentApplication.getActivity()))
                .addParams("style", style).build()
                .execute(new ResponseCallBack<ApplicationAreasAnalysisBean>
                        (ApplicationAreasAnalysisBean.class) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(Response<ApplicationAreasAnalysisBean> response, int id) {

                        if (TextUtils.equals(response.getSuccess(), "1")) {
                            ApplicationAreasAnalysisBean data = response.getData();
                            if (data != null)
                                fragmentApplication.setDomainStatistics(data);
                        }
                    }
                });
    }

    /**
     * 应用源分析
     */
    public void loadAppSource() {
        // Takes no parameter and reuses ApplicationAreasAnalysisBean; a non-null result goes to
        // setSourceAnalysis.
        OkHttpUtils.get().url(ApiUrls.baseUrl + "/apaas/hubApi/analysis/appSource")
                .addHeader("cookie", CookieUtils.getCookie(fragmentApplication.getActivity()))
                .build().execute(new ResponseCallBack<ApplicationAreasAnalysisBean>
                (ApplicationAreasAnalysisBean.class) {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(Response<ApplicationAreasAnalysisBean> response, int id) {

                if (TextUtils.equals(response.getSuccess(), "1")) {
                    ApplicationAreasAnalysisBean data = response.getData();
                    if (data != null)
                        fragmentApplication.setSourceAnalysis(data);
                }
            }
        });
    }

    /**
     * 应用类型分析
     */
    public void loadTypesAnalysis(String style) {
        // style is forwarded unchanged; a non-null ApplicationTypesAnalysisBean goes to
        // setTypeAnalysis.
        OkHttpUtils.get().url(ApiUrls.baseUrl + "/apaas/hubApi/analysis/typesAnalysis")
                .addHeader("cookie", CookieUtils.getCookie(fragmentApplication.getActivity()))
                .addParams("style", style).build()
                .execute(new ResponseCallBack<ApplicationTypesAnalysisBean>
                        (ApplicationTypesAnalysisBean.class) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(Response<ApplicationTypesAnalysisBean> response, int id) {

                        if (TextUtils.equals(response.getSuccess(), "1")) {
                            ApplicationTypesAnalysisBean data = response.getData();
                            if (data != null)
                                fragmentApplication.setTypeAnalysis(data);
                        }
                    }
                });
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // This must run before any load method, since each one calls getActivity() on this field
        // while building its request.
        fragmentApplication = LifecycleDispatcher.getFragment(this);
    }

    /**
     * Starting, resuming, pausing, stopping and saving state neither reload nor clear anything, so
     * figures change only when a load method is called again.
     */
    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    /**
     * No cleanup happens here: the field keeps its value, and requests already sent are not
     * cancelled by this presenter.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
