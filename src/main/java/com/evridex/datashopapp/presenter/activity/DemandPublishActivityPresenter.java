/*
 * Loads the two picklists the requirement publishing form needs and submits the finished
 * requirement. loadSubjects and loadProductTypes each issue a GET, parse the data as a typed list
 * and pass it to the activity when it is not null. submitDemand posts a JSON object built by the
 * caller and reports through onPublishResult. Every method shows the activity's dialog before its
 * request and closes it in both callbacks. All three rely on onActivityCreated having stored the
 * activity.
 */
package com.evridex.datashopapp.presenter.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.evridex.component.app.AbstractActivityCallbacks;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.activity.demand.DemandPublishActivity;
import com.evridex.datashopapp.bean.response.ProductTypeBean;
import com.evridex.datashopapp.bean.response.SubjectBean;
import com.evridex.datashopapp.utils.CookieUtils;
import com.evridex.okhttp.OkHttpUtils;
import com.evridex.okhttp.callback.Response;
import com.evridex.okhttp.callback.ResponseCallBack;

import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

//发布需求 Presenter
public class DemandPublishActivityPresenter extends AbstractActivityCallbacks {

    /**
     * Set only on creation; both loaders and the submit call read it.
     */
    private DemandPublishActivity activity;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        this.activity = (DemandPublishActivity) activity;
    }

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

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * 获取主题字典
     *
     */
    public void loadSubjects() {
        activity.showMyDialog();
        // The search parameter is always sent empty, and the request is tagged with the activity.
        OkHttpUtils.get()
                .url(ApiUrls.baseUrl + "/apaas/backmgt/v2/bill/subjectList")
                .tag(activity)
                .addHeader("cookie", CookieUtils.getCookie(activity))
                .addParams("search", "")
                .build()
                .execute(new ResponseCallBack<List<SubjectBean>>(new Class[]{List.class, SubjectBean.class}) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        activity.closeMyDialog();
                    }

                    @Override
                    public void onResponse(Response<List<SubjectBean>> response, int id) {
                        if (TextUtils.equals(response.getSuccess(),"1")) {
                            List<SubjectBean> dict = response.getData();
                            // A success response whose data is null leaves the subjects untouched;
                            // the dialog still closes.
                            if (dict != null) {
                                activity.setSubjects(dict);
                            }
                        }
                        activity.closeMyDialog();
                    }
                });
    }

    /**
     * 获取产品类型字典
     *
     */
    public void loadProductTypes() {
        activity.showMyDialog();
        // Unlike loadSubjects, this request sends no query parameters.
        OkHttpUtils.get()
                .url(ApiUrls.baseUrl + "/apaas/backmgt/v2/bill/productTypeList")
                .tag(activity)
                .addHeader("cookie", CookieUtils.getCookie(activity))
                .build()
                .execute(new ResponseCallBack<List<ProductTypeBean>>(new Class[]{List.class, ProductTypeBean.class}) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        activity.closeMyDialog();
                    }

                    @Override
                    public void onResponse(Response<List<ProductTypeBean>> response, int id) {
                        if (TextUtils.equals(response.getSuccess(),"1")) {
                            List<ProductTypeBean> dict = response.getData();
                            // As with subjects, only non-null data replaces the form's product
                            // types.
                            if (dict != null) {
                                activity.setProductTypes(dict);
                            }
                        }
                        activity.closeMyDialog();
                    }
                });
    }

    /**
     * 提交需求
     *
     * @param jsonObj 提交需求参数
     */
    public void submitDemand(JSONObject jsonObj) {
        // The caller builds the whole body; this method only serialises it with toString and adds
        // the cookie and the JSON media type.
        activity.showMyDialog();
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        OkHttpUtils.postString().mediaType(JSON).url(ApiUrls.baseUrl + "/apaas/service/v3/requirement")
                .addHeader("cookie", CookieUtils.getCookie(activity))
                .content(jsonObj.toString())
                .build()
                .execute(new ResponseCallBack<String>(String.class) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        activity.closeMyDialog();
                    }

                    @Override
                    public void onResponse(Response<String> response, int id) {
                        // TextUtils.equals sends a null flag to the failure branch, which passes
                        // the server's message to onPublishResult.
                        if (TextUtils.equals(response.getSuccess(),"1")) {
                            activity.onPublishResult(true, "");
                        } else {
                            activity.onPublishResult(false, response.getErrMsg());
                        }
                        activity.closeMyDialog();
                    }
                });
    }
}
