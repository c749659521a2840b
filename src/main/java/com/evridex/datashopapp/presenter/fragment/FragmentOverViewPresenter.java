/*
 * Fetches dashboard statistics over HTTP GET and passes each decoded result to a FragmentOverview
 * view. Every load method builds a request from ApiUrls.baseUrl plus a fixed path, adds a cookie
 * header taken from the fragment's activity, and sometimes adds one query parameter. It then runs
 * the request asynchronously through a ResponseCallBack typed to the expected bean or list. A view
 * method is called only when the success field equals "1"; single-bean results are also dropped
 * when null, while list results are passed on unchecked. The overview field is set only in
 * onActivityCreated, so load methods must be called after that callback has run.
 */
package com.evridex.datashopapp.presenter.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.evridex.component.app.AbstractActivityCallbacks;
import com.evridex.component.app.LifecycleDispatcher;
import com.evridex.datashopapp.bean.response.OperationDeployedBean;
import com.evridex.datashopapp.bean.response.OrgBaseinfoBean;
import com.evridex.datashopapp.bean.response.ServBuildNumBean;
import com.evridex.datashopapp.bean.response.ServRankNumBean;
import com.evridex.datashopapp.bean.response.ServRegRankBean;
import com.evridex.datashopapp.bean.response.SuperBaseinfoBean;
import com.evridex.datashopapp.bean.response.SuperVolumeTrendBean;
import com.evridex.datashopapp.bean.response.UserBaseinfoBean;
import com.evridex.datashopapp.bean.response.UserOperationAppNumBean;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.fragment.operate.FragmentOverview;
import com.evridex.datashopapp.utils.CookieUtils;
import com.evridex.okhttp.OkHttpUtils;
import com.evridex.okhttp.callback.Response;
import com.evridex.okhttp.callback.ResponseCallBack;

import java.util.List;

import okhttp3.Call;

/**
 * Registered as activity lifecycle callbacks only so that onActivityCreated can find its fragment
 * through LifecycleDispatcher; every other callback is left empty.
 */
public class FragmentOverViewPresenter extends AbstractActivityCallbacks {

    /**
     * The view every callback reports to. Each load method reads it twice: once while building the
     * request, to get the activity for the cookie, and again when the response arrives. The second
     * read uses whatever fragment is bound at that moment.
     */
    private FragmentOverview overview;


    /**
     * Organisation-scoped registration ranking with no query parameters. The org, user and super
     * variants all decode ServRegRankBean but call three different view methods, so results from
     * one scope never reach another scope's chart.
     */
    public void loadOrgServRegRank() {
        String api = "/apaas/service/v3/control/org/serv/reg/rank";
        // The cookie is read from the fragment's activity when the request is built, not when the
        // response arrives, so a cookie change after this point does not affect a request already
        // in flight.
        OkHttpUtils.get().url(ApiUrls.baseUrl+api).addHeader("cookie", CookieUtils.getCookie(overview.getActivity()))
                .build().
                execute(new ResponseCallBack<ServRegRankBean>(ServRegRankBean.class) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only delegates to the base callback; no view method runs, so the view
                        // keeps whatever it last showed for this section.
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(Response<ServRegRankBean> response, int id) {
                        // TextUtils.equals accepts nulls, so a missing success field compares
                        // unequal to "1" and the response is dropped rather than throwing. For
                        // example, success "0" or null leads to no view call, and success "1" with
                        // null data is also ignored by the check below.
                        if(TextUtils.equals("1",response.getSuccess())){
                            ServRegRankBean data = response.getData();
                            if(data!=null){
                                overview.showServRegRank(data);
                            }
                        }
                    }
                });
    }

    /**
     * Super-scoped base info with no query parameters. A successful non-null result goes to
     * showSuperBaseinfo; any other outcome leaves the view unchanged.
     */
    public void loadSuperBaseinfo() {
        String api = "/apaas/service/v3/control/super/baseinfo";
        OkHttpUtils.get().url(ApiUrls.baseUrl+api).addHeader("cookie", CookieUtils.getCookie(overview.getActivity()))
                .build().
                execute(new ResponseCallBack<SuperBaseinfoBean>(SuperBaseinfoBean.class) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(Response<SuperBaseinfoBean> response, int id) {
                        if(TextUtils.equals("1",response.getSuccess())){
                            SuperBaseinfoBean data = response.getData();
                            if(data!=null){
                                overview.showSuperBaseinfo(data);
                            }
                        }
                    }
                });

    }

    /**
     * Sends tab as the "tab" query parameter. Passing List.class together with
     * ServRankNumBean.class lets the callback decode a JSON array into a typed list, which a
     * single Class argument could not express.
     */
    public void loadSuperServRequestRank(String tab) {
        String api = "/apaas/service/v3/control/super/serv/request/rank";
        OkHttpUtils.get().url(ApiUrls.baseUrl+api).addHeader("cookie", CookieUtils.getCookie(overview.getActivity()))
                .addParams("tab",tab).build().
                execute(new ResponseCallBack<List<ServRankNumBean>>(List.class, ServRankNumBean.class) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(Response<List<ServRankNumBean>> response, int id) {
                        if(TextUtils.equals("1",response.getSuccess())){
                            List<ServRankNumBean> data = response.getData();
                            // There is no null check here, unlike the single-bean methods, so
                            // refreshServRankList receives whatever getData returns, including
                            // null or an empty list.
                            overview.refreshServRankList(data);
                        }
                    }
                });

    }

    /**
     * The tab string is captured by the anonymous callback and handed back with the data. This
     * lets the view tell which tab a late-arriving trend belongs to when several tabs have been
     * requested in turn.
     */
    public void loadSuperServVolumeTrend(String tab) {
        String api = "/apaas/service/v3/control/super/serv/volume/trend";
        OkHttpUtils.get().url(ApiUrls.baseUrl+api).addHeader("cookie", CookieUtils.getCookie(overview.getActivity()))
                .addParams("tab",tab).build().
                execute(new ResponseCallBack<SuperVolumeTrendBean>(SuperVolumeTrendBean.class) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(Response<SuperVolumeTrendBean> response, int id) {
                        if(TextUtils.equals("1",response.getSuccess())){
                            SuperVolumeTrendBean data = response.getData();
                            if(data!=null){
                                // Passes the tab captured at request time, not the currently
                                // selected one. A response for an older tab is therefore labelled
                                // with that older tab.
                                overview.showVolumeTrendFor(data,tab);
                            }
                        }
                    }
                });
    }

    /**
     * Sends style under the query name "day", unlike loadDeployedNum, which sends it as "style".
     * The trend argument is not fetched or changed here; it is held by the callback and handed
     * unchanged with the app-count result to mergeOperationAppNum, so the caller must already have
     * a trend to pass.
     */
    public void loadAppNum(String style, SuperVolumeTrendBean trend) {
        String api = "/apaas/hubApi/operation/appNum";
        OkHttpUtils.get().url(ApiUrls.baseUrl+api).addHeader("cookie", CookieUtils.getCookie(overview.getActivity()))
                .addParams("day",style).build().
                execute(new ResponseCallBack<UserOperationAppNumBean>(UserOperationAppNumBean.class) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(Response<UserOperationAppNumBean> response, int id) {
                        if(TextUtils.equals("1",response.getSuccess())){
                            UserOperationAppNumBean data = response.getData();
                            if(data!=null){
                                // The trend given is the one captured when loadAppNum was called.
                                // If the view has since received a newer trend, this merge still
                                // uses the older object.
                                overview.mergeOperationAppNum(data,trend);
                            }
                        }
                    }
                });
    }


    /**
     * Build counts with no query parameters. A successful non-null result goes to
     * showServBuildNum; any other outcome leaves the view unchanged.
     */
    public void loadBuildNum() {
        String api = "/apaas/hubApi/operation/buildNum";
        OkHttpUtils.get().url(ApiUrls.baseUrl+api).addHeader("cookie", CookieUtils.getCookie(overview.getActivity()))
                .build().
                execute(new ResponseCallBack<ServBuildNumBean>(ServBuildNumBean.class) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(Response<ServBuildNumBean> response, int id) {
                        if(TextUtils.equals("1",response.getSuccess())){
                            ServBuildNumBean data = response.getData();
                            if(data!=null){
                                overview.showServBuildNum(data);
                            }
                        }
                    }
                });

    }

    /**
     * Sends style under the query name "style" and decodes the response as a list of
     * OperationDeployedBean.
     */
    public void loadDeployedNum(String style) {
        String api = "/apaas/hubApi/operation/deployedNum";
        OkHttpUtils.get().url(ApiUrls.baseUrl+api).addHeader("cookie", CookieUtils.getCookie(overview.getActivity()))
                .addParams("style",style).build().
                execute(new ResponseCallBack<List<OperationDeployedBean>>(List.class, OperationDeployedBean.class) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(Response<List<OperationDeployedBean>> response, int id) {
                        if(TextUtils.equals("1",response.getSuccess())){
                            List<OperationDeployedBean> data = response.getData();
                            // As with the other list endpoints, the list is forwarded without a
                            // null check, so showOperationDeployed must cope with null.
                            overview.showOperationDeployed(data);
                        }
                    }
                });

    }

    /**
     * Organisation-scoped request ranking for the given tab. It uses the same list decoding as the
     * super and user variants but reports through loadServRankList.
     */
    public void loadOrgServRequestRank(String tab) {
        String api = "/apaas/service/v3/control/org/serv/request/rank";
        OkHttpUtils.get().url(ApiUrls.baseUrl+api).addHeader("cookie", CookieUtils.getCookie(overview.getActivity()))
                .addParams("tab",tab).build().
                execute(new ResponseCallBack<List<ServRankNumBean>>(List.class, ServRankNumBean.class) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(Response<List<ServRankNumBean>> response, int id) {
                        if(TextUtils.equals("1",response.getSuccess())){
                            List<ServRankNumBean> data = response.getData();
                            // Forwarded without a null check, so loadServRankList receives null
                            // when the server reports success but sends no data.
                            overview.loadServRankList(data);
                        }
                    }
                });

    }

    /**
     * Uses the same endpoint as loadOrgServVolumeTrend and differs only by the "tab" parameter.
     * Both report to requestVolumeTrend, so the view cannot tell which of the two requests
     * produced a result.
     */
    public void loadOrgServVolumeTrendByTab(String tab) {
        String api = "/apaas/service/v3/control/org/serv/volume/trend";
        OkHttpUtils.get().url(ApiUrls.baseUrl+api).addHeader("cookie", CookieUtils.getCookie(overview.getActivity()))
                .addParams("tab",tab).build().
                execute(new ResponseCallBack<SuperVolumeTrendBean>(SuperVolumeTrendBean.class) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(Response<SuperVolumeTrendBean> response, int id) {
                        if(TextUtils.equals("1",response.getSuccess())){
                            SuperVolumeTrendBean data = response.getData();
                            if(data!=null){
                                // The tab is not passed back here, unlike in
                                // loadSuperServVolumeTrend. If requests for several tabs overlap,
                                // whichever response arrives last is what the view ends up
                                // showing.
                                overview.requestVolumeTrend(data);
                            }
                        }
                    }
                });

    }

    /**
     * The same request as loadOrgServVolumeTrendByTab but with no tab parameter, so the server
     * chooses the default range. The result goes to the same view method.
     */
    public void loadOrgServVolumeTrend() {
        String api = "/apaas/service/v3/control/org/serv/volume/trend";
        OkHttpUtils.get().url(ApiUrls.baseUrl+api).addHeader("cookie", CookieUtils.getCookie(overview.getActivity()))
                .build().
                execute(new ResponseCallBack<SuperVolumeTrendBean>(SuperVolumeTrendBean.class) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(Response<SuperVolumeTrendBean> response, int id) {
                        if(TextUtils.equals("1",response.getSuccess())){
                            SuperVolumeTrendBean data = response.getData();
                            if(data!=null){
                                overview.requestVolumeTrend(data);
                            }
                        }
                    }
                });
    }

    /**
     * Organisation base info with no query parameters. A successful non-null result goes to
     * showOrgBaseinfo.
     */
    public void loadOrgBaseinfo() {
        String api = "/apaas/service/v3/control/org/baseinfo";
        OkHttpUtils.get().url(ApiUrls.baseUrl+api).addHeader("cookie", CookieUtils.getCookie(overview.getActivity()))
                .build().
                execute(new ResponseCallBack<OrgBaseinfoBean>(OrgBaseinfoBean.class) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(Response<OrgBaseinfoBean> response, int id) {
                        if(TextUtils.equals("1",response.getSuccess())){
                            OrgBaseinfoBean data = response.getData();
                            if(data!=null){
                                overview.showOrgBaseinfo(data);
                            }
                        }
                    }
                });
    }

    /**
     * User-scoped registration ranking. It reports through refreshServRegRankChart, while the
     * super variant uses showServRegRankChart and the org variant uses showServRegRank.
     */
    public void loadUserServRegRank() {
        String api = "/apaas/service/v3/control/user/serv/reg/rank";
        OkHttpUtils.get().url(ApiUrls.baseUrl+api).addHeader("cookie", CookieUtils.getCookie(overview.getActivity()))
                .build().
                execute(new ResponseCallBack<ServRegRankBean>(ServRegRankBean.class) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(Response<ServRegRankBean> response, int id) {
                        if(TextUtils.equals("1",response.getSuccess())){
                            ServRegRankBean data = response.getData();
                            if(data!=null){
                                overview.refreshServRegRankChart(data);
                            }
                        }
                    }
                });
    }

    /**
     * Binds the view. The field is replaced each time this runs, so a recreated activity rebinds
     * it to the newly looked-up fragment, and requests already in flight report to that new
     * fragment.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        overview = (FragmentOverview) LifecycleDispatcher.getFragment(this);
    }


    /**
     * Left empty. The presenter does nothing when the activity starts.
     */
    @Override
    public void onActivityStarted(Activity activity) {

    }

    /**
     * Left empty. Resuming the activity does not trigger any reload.
     */
    @Override
    public void onActivityResumed(Activity activity) {

    }

    /**
     * Left empty. Pausing does not cancel requests that are in flight.
     */
    @Override
    public void onActivityPaused(Activity activity) {

    }

    /**
     * Left empty. Callbacks can still reach the view after the activity has stopped.
     */
    @Override
    public void onActivityStopped(Activity activity) {

    }

    /**
     * Left empty. No presenter state is saved, because the only field is rebuilt in
     * onActivityCreated.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    /**
     * Left empty. The overview reference is kept until the next onActivityCreated replaces it.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * User-scoped request ranking for the given tab. It reports through showServRankList, which is
     * the third distinct list method alongside refreshServRankList and loadServRankList.
     */
    public void loadUserServRequestRank(String tab) {
        String api = "/apaas/service/v3/control/user/serv/request/rank";
        OkHttpUtils.get().url(ApiUrls.baseUrl+api).addHeader("cookie", CookieUtils.getCookie(overview.getActivity()))
                .addParams("tab",tab).build().
                execute(new ResponseCallBack<List<ServRankNumBean>>(List.class, ServRankNumBean.class) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(Response<List<ServRankNumBean>> response, int id) {
                        if(TextUtils.equals("1",response.getSuccess())){
                            List<ServRankNumBean> data = response.getData();
                            // Forwarded without a null check, the same as the other ranking lists.
                            overview.showServRankList(data);
                        }
                    }
                });
    }

    /**
     * The user-scoped counterpart of loadOrgServVolumeTrendByTab. It sends the "tab" parameter,
     * and the result goes to loadVolumeTrend without the tab.
     */
    public void loadUserServVolumeTrendByTab(String tab) {
        String api = "/apaas/service/v3/control/user/serv/volume/trend";
        OkHttpUtils.get().url(ApiUrls.baseUrl+api).addHeader("cookie", CookieUtils.getCookie(overview.getActivity()))
                .addParams("tab",tab).build().
                execute(new ResponseCallBack<SuperVolumeTrendBean>(SuperVolumeTrendBean.class) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(Response<SuperVolumeTrendBean> response, int id) {
                        if(TextUtils.equals("1",response.getSuccess())){
                            SuperVolumeTrendBean data = response.getData();
                            if(data!=null){
                                overview.loadVolumeTrend(data);
                            }
                        }
                    }
                });
    }

    /**
     * The same endpoint as loadUserServVolumeTrendByTab but with no tab. Both methods report
     * through loadVolumeTrend, so whichever response arrives last is the one that stays shown.
     */
    public void loadUserServVolumeTrend() {
        String api = "/apaas/service/v3/control/user/serv/volume/trend";
        OkHttpUtils.get().url(ApiUrls.baseUrl+api).addHeader("cookie", CookieUtils.getCookie(overview.getActivity()))
                .build().
                execute(new ResponseCallBack<SuperVolumeTrendBean>(SuperVolumeTrendBean.class) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(Response<SuperVolumeTrendBean> response, int id) {
                        if(TextUtils.equals("1",response.getSuccess())){
                            SuperVolumeTrendBean data = response.getData();
                            if(data!=null){
                                overview.loadVolumeTrend(data);
                            }
                        }
                    }
                });
    }

    /**
     * User base info with no query parameters. A successful non-null result goes to
     * showUserBaseinfo.
     */
    public void loadUserBaseinfo() {
        String api = "/apaas/service/v3/control/user/baseinfo";
        OkHttpUtils.get().url(ApiUrls.baseUrl+api).addHeader("cookie", CookieUtils.getCookie(overview.getActivity()))
                .build().
                execute(new ResponseCallBack<UserBaseinfoBean>(UserBaseinfoBean.class) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(Response<UserBaseinfoBean> response, int id) {
                        if(TextUtils.equals("1",response.getSuccess())){
                            UserBaseinfoBean data = response.getData();
                            if(data!=null){
                                overview.showUserBaseinfo(data);
                            }
                        }
                    }
                });
    }

    /**
     * Super-scoped registration ranking with no query parameters. It decodes the same bean as the
     * org and user variants but reports through showServRegRankChart.
     */
    public void loadSuperServRegRank() {
        String api = "/apaas/service/v3/control/super/serv/reg/rank";
        OkHttpUtils.get().url(ApiUrls.baseUrl+api).addHeader("cookie", CookieUtils.getCookie(overview.getActivity()))
                .build().
                execute(new ResponseCallBack<ServRegRankBean>(ServRegRankBean.class) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(Response<ServRegRankBean> response, int id) {
                        if(TextUtils.equals("1",response.getSuccess())){
                            ServRegRankBean data = response.getData();
                            if(data!=null){
                                overview.showServRegRankChart(data);
                            }
                        }
                    }
                });
    }
}
