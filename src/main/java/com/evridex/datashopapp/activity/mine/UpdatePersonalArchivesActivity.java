/*
 * Edits one field of a stored record, chosen by the "title" extra, and sends the whole record to a
 * presenter as JSON. initView reads the intent. onCreate then shows either a single text box or,
 * for the two IP-list titles, a list with an add row. On confirm, onClick checks the input, puts
 * the new value beside the unchanged fields from archivesBean and calls the presenter. The answer
 * comes back through onUpdateResult, which writes the value into archivesBean and either refreshes
 * the IP list or returns the record via returnWithResult.
 */
package com.evridex.datashopapp.activity.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evridex.component.app.LifecycleDispatcher;
import com.evridex.component.base.BaseActivity;
import com.evridex.datashopapp.R;
import com.evridex.datashopapp.adapter.UpdatePersonalArchivesIPAdapter;
import com.evridex.datashopapp.adapter.base.ListDividerDecoration;
import com.evridex.datashopapp.bean.response.PersonalArchivesBean;
import com.evridex.datashopapp.presenter.activity.UpdatePersonalArchivesActivityPresenter;
import com.evridex.datashopapp.utils.PasswordUtil;
import com.evridex.datashopapp.utils.StatusBarUtils;
import com.renvolia.filedeal.ToastUtil;
import com.renvolia.videoplay.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePersonalArchivesActivity extends BaseActivity {

    @BindView(R.id.rel_update)
    RelativeLayout rel_update;
    @BindView(R.id.updatePersonalTitle)
    TextView updatePersonalTitle;
    @BindView(R.id.updatePersonalEdt)
    EditText updatePersonalEdt;
    @BindView(R.id.updatePersonalConfirm)
    TextView updatePersonalConfirm;
    @BindView(R.id.lin_ip_layout)
    LinearLayout lin_ip_layout;
    @BindView(R.id.recycler_view_ip)
    RecyclerView recycler_view_ip;
    @BindView(R.id.lin_add_ip)
    LinearLayout lin_add_ip;
    /**
     * Record received through the intent. On success it is updated in place, and it is always
     * handed back whole by returnWithResult.
     */
    private PersonalArchivesBean archivesBean;
    /**
     * title picks both the layout and the JSON keys sent. A pageType of "personalFile" selects the
     * profile keys; any other value selects the system keys.
     */
    private String title, pageType;
    private UpdatePersonalArchivesIPAdapter ipAdapter;
    /**
     * Lists built by the buildIp methods during a confirm click, kept until onUpdateResult stores
     * them in archivesBean and the adapter.
     */
    private List<String> ipWhitelist, ipBlacklist;
    /**
     * Set when the add row is tapped and never reset in this class, so every later success on this
     * screen refreshes the IP list instead of closing it.
     */
    private boolean isEditing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        setContentView(R.layout.activity_update_personal_archives_layout);
        ButterKnife.bind(this);
        // initView must run first because it fills title, pageType and archivesBean, which
        // initHead and the branches below read.
        initView();
        initHead();
        // This branch never shows rel_update; the text box becomes visible only when lin_add_ip is
        // tapped.
        if ("IP（白名单）".equals(title) || "IP（黑名单）".equals(title)) {//ip
            lin_ip_layout.setVisibility(View.VISIBLE);
            updatePersonalEdt.setHint("请输入IP");
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recycler_view_ip.setLayoutManager(linearLayoutManager);
            recycler_view_ip.addItemDecoration(
                    new ListDividerDecoration(
                            this,
                            LinearLayoutManager.VERTICAL,
                            1,
                            Color.parseColor("#EFEFEF")
                    )
            );
            // The adapter starts from the list already stored in archivesBean for the chosen
            // title.
            if ("IP（白名单）".equals(title)) {
                ipAdapter = new UpdatePersonalArchivesIPAdapter(this, archivesBean.getIp_whitelist());
            } else if ("IP（黑名单）".equals(title)) {
                ipAdapter = new UpdatePersonalArchivesIPAdapter(this, archivesBean.getIp_blacklist());
            }
            recycler_view_ip.setAdapter(ipAdapter);
        } else if ("描述".equals(title)) {//描述
            rel_update.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(archivesBean.getDescription())) {
                updatePersonalEdt.setHint("请输入" + title);
            } else {
                updatePersonalEdt.setText(archivesBean.getDescription());
                updatePersonalEdt.setSelection(archivesBean.getDescription().length());
            }
        } else {
            rel_update.setVisibility(View.VISIBLE);
            updatePersonalEdt.setHint("请输入" + title);
        }
        // The label is the title followed by a full-width colon.
        updatePersonalTitle.setText(title + "：");
    }

    @Override
    protected void initView() {
        title = getIntent().getStringExtra("title");//要编辑的参数的标题
        pageType = getIntent().getStringExtra("pageType");//修改哪个页面的参数
        archivesBean = (PersonalArchivesBean) getIntent().getSerializableExtra("archivesBean");//档案
    }

    @Override
    protected void initHead() {
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.drawable_white));
        getCenterTextView().setTextColor(Color.BLACK);
        // The IP titles appear as is in the toolbar; the others get an edit prefix.
        if ("IP（白名单）".equals(title) || "IP（黑名单）".equals(title)) {
            getCenterTextView().setText(title);
        } else {
            getCenterTextView().setText("编辑" + title);
        }
        setLeftNavigationIcon(R.mipmap.title_back_btn);
        // Toolbar back and system back both return archivesBean, so edits already saved on this
        // screen still reach the caller.
        setNavigationOnClickListener(v -> {
            returnWithResult();
        });
    }

    @Override
    public void onBackPressed() {
        returnWithResult();
    }

    /**
     * Builds the whitelist to send. It starts from a copy of the bean's list, or an empty one when that is
     * null, appends newIp unless it is empty, and keeps the result in ipWhitelist for
     * onUpdateResult. An empty newIp copies the current list, which is how the other list is sent
     * unchanged. The new address is appended as is, even if it is already present. Example: list
     * [a] with newIp b gives ["a","b"].
     */
    private JSONArray buildIpWhitelistArray(String newIp) {
        ipWhitelist = archivesBean.getIp_whitelist() == null ? null : new ArrayList<>(archivesBean.getIp_whitelist());
        if (ipWhitelist == null) {
            ipWhitelist = new ArrayList<>();
        }
        if (!TextUtils.isEmpty(newIp)) {
            ipWhitelist.add(newIp);
        }
        JSONArray ipArray = new JSONArray();
        for (String ip : ipWhitelist) {
            ipArray.put(ip);
        }
        return ipArray;
    }

    /**
     * Same steps as buildIpWhitelistArray, applied to the blacklist and ipBlacklist.
     */
    private JSONArray buildIpBlacklistArray(String newIp) {
        ipBlacklist = archivesBean.getIp_blacklist() == null ? null : new ArrayList<>(archivesBean.getIp_blacklist());
        if (ipBlacklist == null) {
            ipBlacklist = new ArrayList<>();
        }
        if (!TextUtils.isEmpty(newIp)) {
            ipBlacklist.add(newIp);
        }
        JSONArray ipArray = new JSONArray();
        for (String ip : ipBlacklist) {
            ipArray.put(ip);
        }
        return ipArray;
    }

    /**
     * The result code is the literal 200, not RESULT_OK. The extra key is the one initView reads,
     * so the caller gets the record back under the same name.
     */
    private void returnWithResult() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("archivesBean", archivesBean);
        intent.putExtras(bundle);
        setResult(200, intent);
        finish();
    }

    /**
     * Looks up the presenter as soon as a context exists, registering it on first use, so it is
     * ready before onCreate.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        getPresenter();
    }

    /**
     * Returns the presenter held for this activity by LifecycleDispatcher. If none is registered
     * yet, it registers the presenter class by name and fetches it again. It is called from
     * attachBaseContext and again on every confirm.
     */
    public UpdatePersonalArchivesActivityPresenter getPresenter() {
        UpdatePersonalArchivesActivityPresenter presenter = (UpdatePersonalArchivesActivityPresenter) LifecycleDispatcher
                .getActivityCallback(UpdatePersonalArchivesActivity.this);
        if (presenter == null) {
            LifecycleDispatcher.registerActivityCallback(
                    UpdatePersonalArchivesActivity.this,
                    "com.evridex.datashopapp.presenter.activity.UpdatePersonalArchivesActivityPresenter");
            presenter = (UpdatePersonalArchivesActivityPresenter) LifecycleDispatcher
                    .getActivityCallback(UpdatePersonalArchivesActivity.this);
        }
        return presenter;
    }

    /**
     * Callback for the update request. ok decides between applying the edit and showing result as
     * a toast.
     */
    public void onUpdateResult(boolean ok, String result) {
        if (ok) {//操作成功
            // Adding an IP keeps the screen open. The list built at click time goes into the bean
            // and the adapter, and the view switches from the text box back to the list.
            if (isEditing) {
                if ("IP（白名单）".equals(title)) {
                    archivesBean.setIp_whitelist(ipWhitelist);
                    ipAdapter.updateData(ipWhitelist);
                } else if ("IP（黑名单）".equals(title)) {
                    archivesBean.setIp_blacklist(ipBlacklist);
                    ipAdapter.updateData(ipBlacklist);
                }
                rel_update.setVisibility(View.GONE);
                lin_ip_layout.setVisibility(View.VISIBLE);
            } else {
                // Edits to system text fields copy the box into the bean and return it. The
                // profile titles fall to the else branch, which finishes with RESULT_OK and an
                // empty intent, leaving the bean unchanged.
                if ("业务系统名称".equals(title)) {
                    archivesBean.setSystem_name(updatePersonalEdt.getText().toString());
                    returnWithResult();
                } else if ("域名".equals(title)) {
                    archivesBean.setDomain_name(updatePersonalEdt.getText().toString());
                    returnWithResult();
                } else if ("描述".equals(title)) {
                    archivesBean.setDescription(updatePersonalEdt.getText().toString());
                    returnWithResult();
                } else {
                    setResult(Activity.RESULT_OK, new Intent());
                    this.finish();
                }
            }
        } else {//操作失败
            ToastUtil.showToast(this, result);
        }
    }

    /**
     * Handles the confirm button and the add row; the clicks arrive through the binding class.
     */
    @OnClick({R.id.updatePersonalConfirm, R.id.lin_add_ip})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.updatePersonalConfirm:
                String content = updatePersonalEdt.getText().toString();
                // An empty box is rejected before any request, for every title.
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showToast(this, title + "不能为空");
                    return;
                }
                try {
                    JSONObject jsonParam = new JSONObject();
                    // For profile fields, each request carries the new value plus the other three
                    // editable fields from the bean, then phone, admin flag and picture path. The
                    // body therefore always holds the full set of profile keys.
                    if ("personalFile".equals(pageType)) {
                        if ("姓名".equals(title) || "昵称".equals(title)) {
                            jsonParam.put("user_name", content);
                            jsonParam.put("email", archivesBean.getEmail());
                            jsonParam.put("id_number", archivesBean.getId_number());
                            jsonParam.put("link_man", archivesBean.getLink_man());
                        } else if ("身份证号".equals(title)) {
                            // The ID check counts only the exact string YES as valid; anything
                            // else shows a toast and sends nothing.
                            if (PasswordUtil.checkIdCard(content).equals("YES")) {
                                jsonParam.put("id_number", content);
                                jsonParam.put("user_name", archivesBean.getUser_name());
                                jsonParam.put("email", archivesBean.getEmail());
                                jsonParam.put("link_man", archivesBean.getLink_man());
                            } else {
                                ToastUtil.showToast(context, "身份证号码不合法，请重新输入");
                                return;
                            }
                        } else if ("邮箱".equals(title)) {
                            if (StringUtil.isEmail(content)) {
                                jsonParam.put("email", content);
                                jsonParam.put("user_name", archivesBean.getUser_name());
                                jsonParam.put("id_number", archivesBean.getId_number());
                                jsonParam.put("link_man", archivesBean.getLink_man());
                            } else {
                                ToastUtil.showToast(context, "请输入正确的邮箱格式");
                                return;
                            }
                        } else if ("联系人".equals(title)) {
                            jsonParam.put("link_man", content);
                            jsonParam.put("email", archivesBean.getEmail());
                            jsonParam.put("user_name", archivesBean.getUser_name());
                            jsonParam.put("id_number", archivesBean.getId_number());
                        }
                        jsonParam.put("phone", archivesBean.getPhone());
                        jsonParam.put("is_admin", archivesBean.getIs_admin());
                        jsonParam.put("picture_path", archivesBean.getPicture_path());
                    } else if ("业务系统名称".equals(title)) {
                        jsonParam.put("system_name", content);
                        jsonParam.put("domain_name", archivesBean.getDomain_name());
                        jsonParam.put("description", archivesBean.getDescription());
                    } else if ("域名".equals(title)) {
                        jsonParam.put("domain_name", content);
                        jsonParam.put("system_name", archivesBean.getSystem_name());
                        jsonParam.put("description", archivesBean.getDescription());
                    } else if ("描述".equals(title)) {
                        jsonParam.put("description", content);
                        jsonParam.put("domain_name", archivesBean.getDomain_name());
                        jsonParam.put("system_name", archivesBean.getSystem_name());
                    } else if ("IP（白名单）".equals(title)) {
                        // Both lists are sent: the edited one with the new address appended and
                        // the other unchanged. Example: whitelist [a], blacklist [c] and input b
                        // send ip_whitelist [a,b] and ip_blacklist [c].
                        JSONArray ipArray = buildIpWhitelistArray(content);
                        JSONArray otherIpArray = buildIpBlacklistArray("");
                        jsonParam.put("ip_whitelist", ipArray);
                        jsonParam.put("ip_blacklist", otherIpArray);
                        jsonParam.put("domain_name", archivesBean.getDomain_name());
                        jsonParam.put("system_name", archivesBean.getSystem_name());
                        jsonParam.put("description", archivesBean.getDescription());
                    } else if ("IP（黑名单）".equals(title)) {
                        JSONArray ipArray = buildIpBlacklistArray(content);
                        JSONArray otherIpArray = buildIpWhitelistArray("");
                        jsonParam.put("ip_whitelist", otherIpArray);
                        jsonParam.put("ip_blacklist", ipArray);
                        jsonParam.put("domain_name", archivesBean.getDomain_name());
                        jsonParam.put("system_name", archivesBean.getSystem_name());
                        jsonParam.put("description", archivesBean.getDescription());
                    }
                    // Every request ends with the user id and pageType; the same pageType is also
                    // passed to the presenter call.
                    jsonParam.put("user_id", archivesBean.getUser_id());
                    jsonParam.put("pageType", pageType);
                    getPresenter()
                            .updatePersonalArchives(pageType, jsonParam.toString());
                } catch (JSONException e) {
                    // A JSON failure is only logged, so no request is sent and no toast appears.
                    e.printStackTrace();
                }
                break;
            case R.id.lin_add_ip://添加ip
                // Switches to the text box and relabels the confirm button. isEditing then routes
                // the next success to the list refresh.
                isEditing = true;
                rel_update.setVisibility(View.VISIBLE);
                lin_ip_layout.setVisibility(View.GONE);
                updatePersonalConfirm.setText("确认新增");
                break;
        }
    }
}
