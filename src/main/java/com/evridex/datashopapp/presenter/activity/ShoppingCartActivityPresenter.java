/*
 * Runs the shopping cart screen: it loads the cart, saves the account balance to preferences,
 * deletes an item and updates an item. The cart is identified by the uuid stored in DataShopPrefs
 * and sent as cart_id. Every call sends the session cookie and is tagged with the activity stored
 * by onActivityCreated. A successful delete calls loadCart again, so the activity is re-rendered
 * from server data. Each response is judged a success only when its success field equals "1".
 */
package com.evridex.datashopapp.presenter.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.evridex.component.app.AbstractActivityCallbacks;
import com.evridex.datashopapp.activity.cart.ShoppingCartActivity;
import com.evridex.datashopapp.bean.request.ShopCartUpdateBean;
import com.evridex.datashopapp.bean.response.CartListBean;
import com.evridex.datashopapp.bean.response.ShopAccountBean;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.utils.CookieUtils;
import com.evridex.datashopapp.utils.DataShopPrefs;
import com.evridex.okhttp.OkHttpUtils;
import com.evridex.okhttp.callback.Response;
import com.evridex.okhttp.callback.ResponseCallBack;
import com.google.gson.Gson;
import com.renvolia.filedeal.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ShoppingCartActivityPresenter extends AbstractActivityCallbacks {
    private ShoppingCartActivity shoppingCartActivity;

    public void loadCart() {
        Map<String, String> params = new HashMap<>();
        // The uuid defaults to an empty string when it is not stored. The cast assumes a String
        // value and throws ClassCastException otherwise.
        params.put("cart_id", (String) DataShopPrefs.getInstance(shoppingCartActivity).get("uuid",""));
        OkHttpUtils
                .get()
                .url(ApiUrls.baseUrl + "/apaas/serviceapp/v3/shopcart/list")
                .tag(shoppingCartActivity)
                .addHeader("cookie", CookieUtils.getCookie(shoppingCartActivity))
                .params(params)
                .build()
                .execute(new ResponseCallBack<CartListBean>(CartListBean.class) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(Response<CartListBean> response, int id) {
                        if (TextUtils.equals(response.getSuccess(), "1") && response.getData() != null) {
                            // renderCartData receives the whole CartListBean, and only when the
                            // flag is "1" and the data is non-null.
                            shoppingCartActivity.renderCartData(response.getData());
                        }
                    }
                });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        shoppingCartActivity = ((ShoppingCartActivity) activity);
    }

    /**
     * Nothing is shown on screen. The balance and user name are stored in DataShopPrefs under
     * account_balance and account_user_name for other code to read.
     */
    public void loadAccount() {
        OkHttpUtils
                .get()
                .url(ApiUrls.baseUrl + "/apaas/backmgt/user/myAccount")
                .tag(shoppingCartActivity)
                .addHeader("cookie", CookieUtils.getCookie(shoppingCartActivity))
                .build()
                .execute(new ResponseCallBack<ShopAccountBean>(ShopAccountBean.class) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(Response<ShopAccountBean> response, int id) {
                        if (TextUtils.equals(response.getSuccess(), "1") && response.getData() != null) {
                            // DataShopPrefs.getInstance is called once per put, with the same
                            // activity as context.
                            DataShopPrefs.getInstance(shoppingCartActivity).put("account_balance",response.getData().getAccount_balance());
                            DataShopPrefs.getInstance(shoppingCartActivity).put("account_user_name",response.getData().getUser_name());
                        }
                    }
                });
    }

    /**
     * The body is a JSON array holding one id, while the cart's uuid is concatenated unencoded
     * into the cart_id query parameter. For example, cartId "a1" gives the body ["a1"].
     */
    public void deleteCartItem(String cartId) {
        List<String> params = new ArrayList<>();
        params.add(cartId);
        OkHttpUtils
                .postString()
                .url(ApiUrls.baseUrl + "/apaas/serviceapp/v3/shopcart/del?cart_id=" + (String) DataShopPrefs.getInstance(shoppingCartActivity).get("uuid",""))
                .tag(shoppingCartActivity)
                .addHeader("cookie", CookieUtils.getCookie(shoppingCartActivity))
                .content(new Gson().toJson(params))
                .build()
                .execute(new ResponseCallBack<Response>(Response.class) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }
                    @Override
                    public void onResponse(Response<Response> response, int id) {
                        // The server message is toasted first, and the cart is reloaded only when
                        // the flag is "1", so the list refreshes after a real deletion.
                        ToastUtil.showToast(shoppingCartActivity, response.getErrMsg());
                        if (TextUtils.equals(response.getSuccess(), "1"))
                            loadCart();
                    }
                });
    }

    /**
     * Written only by updateCartItem's response callback and shared by all updates. It stays false
     * until a response with success "1" has been handled.
     */
    private boolean updateSuccess;

    /**
     * Posts cartUpdateBean as JSON to the update endpoint and records the outcome in
     * updateSuccess.
     */
    public boolean updateCartItem(ShopCartUpdateBean cartUpdateBean) {
        OkHttpUtils
                .postString()
                .url(ApiUrls.baseUrl + "/apaas/serviceapp/v3/shopcart/update")
                .tag(shoppingCartActivity)
                .addHeader("cookie", CookieUtils.getCookie(shoppingCartActivity))
                .content(new Gson().toJson(cartUpdateBean))
                .build()
                .execute(new ResponseCallBack<Response>(Response.class) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }
                    @Override
                    public void onResponse(Response<Response> response, int id) {
                        ToastUtil.showToast(shoppingCartActivity, response.getErrMsg());
                        // Sets updateSuccess to true on "1" and to false on any other value; a
                        // network error leaves the field unchanged.
                        if (TextUtils.equals(response.getSuccess(), "1"))
                            updateSuccess = true;
                        else {
                            ToastUtil.showToast(shoppingCartActivity, response.getErrMsg());
                            updateSuccess = false;
                        }
                    }
                });
        // Returns updateSuccess as it stands when this line runs. The callback above assigns it
        // whenever this request's response is handled.
        return updateSuccess;
    }

    /**
     * This and the following lifecycle callbacks are empty overrides.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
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
}
