/*
 * Shows a registration form for one of four account kinds picked by the "type" intent extra, and
 * unhides only the layout section for that kind. The register button runs the shared checks first:
 * user name, password, phone, code request and agreement. It then runs the checks for the chosen
 * kind and passes a JSON string to RegisterActivityPresenter.registerUser. The public methods
 * loadDepartments, onSendCodeResult and onRegisterResult take department lists and the outcomes of
 * the code and register requests. State set in popups, results and callbacks is read later by
 * onClick: the aligned department lists, the selected department id, the enterprise type index,
 * the sub-account enterprise id and the codeSent and protocolAgreed flags.
 */
package com.evridex.datashopapp.activity.register;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evridex.component.app.LifecycleDispatcher;
import com.evridex.component.base.BaseActivity;
import com.evridex.datashopapp.R;
import com.evridex.datashopapp.bean.response.DepartmentBean;
import com.evridex.datashopapp.presenter.activity.RegisterActivityPresenter;
import com.evridex.datashopapp.utils.AgreementSpans;
import com.evridex.datashopapp.utils.CodeCountDownTimer;
import com.evridex.datashopapp.utils.IdCardValidator;
import com.evridex.datashopapp.utils.PasswordUtil;
import com.evridex.datashopapp.utils.StatusBarUtils;
import com.evridex.datashopapp.views.SpinnerPopuwindow;
import com.renvolia.filedeal.ToastUtil;
import com.renvolia.videoplay.StringUtil;
import com.renvolia.webview.MD5Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterUserActivity extends BaseActivity {

    @BindView(R.id.register_lin_government)
    LinearLayout register_lin_government;
    @BindView(R.id.register_rel_government_zzjg)
    RelativeLayout register_rel_government_zzjg;
    @BindView(R.id.register_tv_government_zzjg)
    TextView register_tv_government_zzjg;

    @BindView(R.id.register_lin_enterprise_mian)
    LinearLayout register_lin_enterprise_mian;
    @BindView(R.id.register_edt_qymc)
    EditText register_edt_qymc;
    @BindView(R.id.register_rel_government_qylx)
    RelativeLayout register_rel_government_qylx;
    @BindView(R.id.register_tv_government_qylx)
    TextView register_tv_government_qylx;
    @BindView(R.id.register_edt_xydm)
    EditText register_edt_xydm;

    @BindView(R.id.register_lin_enterprise_son)
    LinearLayout register_lin_enterprise_son;
    @BindView(R.id.register_rel_enterprise_son_qymc)
    RelativeLayout register_rel_enterprise_son_qymc;
    @BindView(R.id.register_tv_enterprise_son_qymc)
    TextView register_tv_enterprise_son_qymc;
    @BindView(R.id.register_tv_personal_tip)
    TextView register_tv_personal_tip;

    @BindView(R.id.register_edt_yhm)
    EditText register_edt_yhm;//用户名
    @BindView(R.id.register_edt_set_pwd)
    EditText register_edt_set_pwd;//设置密码
    @BindView(R.id.register_edt_confirm_pwd)
    EditText register_edt_confirm_pwd;//确认密码
    @BindView(R.id.register_edt_phone)
    EditText register_edt_phone;//手机号
    @BindView(R.id.register_edt_code)
    EditText register_edt_code;//验证码
    @BindView(R.id.register_tv_get_code)
    TextView register_tv_get_code;

    @BindView(R.id.register_tv)
    TextView register_tv;

    @BindView(R.id.protocolCheckBox)
    ImageView protocolCheckBox;
    /**
     * Starts false, so registering is refused until the agreement icon has been tapped an odd
     * number of times; each tap on either agreement view flips it and swaps the icon.
     */
    private boolean protocolAgreed = false;

    @BindView(R.id.txt_privacy_policy)
    TextView txtPrivacyPolicy;

    /**
     * Created only after a successful code send, and cancelled and cleared in onDestroy so it
     * stops driving the get-code view once the screen is gone.
     */
    private CodeCountDownTimer countDownTimer;
    /**
     * Read once in initView with a default of 1, so an intent without the extra shows the
     * government form.
     */
    private int registerType;//1:政府 2：企业主账号， 3：企业子账号， 4：个人
    /**
     * Filled from the enterprise search screen's result and stays 0 if that result carries no id;
     * only type 3 sends it, as enterprise_id.
     */
    private int enterpriseSonId;

    private SpinnerPopuwindow governmentPopup;
    /**
     * departmentNames and departmentIds are parallel lists: index i of one matches index i of the
     * other, and the government popup relies on this to map a tapped row to an id. Both are
     * created only in the type 1 branch of initView.
     */
    private List<String> departmentNames;
    private List<String> departmentIds;
    /**
     * Stays null until a department row is tapped, and the type 1 register check refuses to
     * continue while it is empty.
     */
    private String selectedDepartmentId;

    private List<String> enterpriseTypeNames;
    private SpinnerPopuwindow enterpriseTypePopup;
    /**
     * Index of the tapped row in enterpriseTypeNames, sent as enterprise_type; for example picking
     * the second entry stores 1. It is null until a row is picked.
     */
    private Integer enterpriseType;

    /**
     * Set as soon as a phone number passes the get-code checks, before any reply; the register
     * branch refuses to continue while it is false.
     */
    private boolean codeSent;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Calling getPresenter here registers the presenter with LifecycleDispatcher before
        // onCreate runs, so one already exists when initView asks it to load departments.
        getPresenter();
    }

    @Override
    protected void initHead() {
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_r5_solid_white));
        setLeftNavigationIcon(R.mipmap.img_back_black);
    }

    @Override
    protected void initView() {
        this.registerType = getIntent().getIntExtra("type", 1);

        AgreementSpans.setAgreementText(this, txtPrivacyPolicy);

        // Each case unhides only its own section, and any other type value falls to default and
        // shows no type-specific section.
        switch (this.registerType) {
            case 4: // 个人类型
                this.register_tv_personal_tip.setVisibility(View.VISIBLE);
                break;
            case 3: // 企业子账号
                this.register_lin_enterprise_son.setVisibility(View.VISIBLE);
                break;
            case 2: // 企业类型
                this.register_lin_enterprise_mian.setVisibility(View.VISIBLE);

                // Order matters: the popup stores the tapped row index as enterpriseType and that
                // index is sent as enterprise_type, so inserting or reordering entries changes the
                // codes sent.
                enterpriseTypeNames = new ArrayList<>();
                enterpriseTypeNames.add("企业");
                enterpriseTypeNames.add("个体工商户");
                enterpriseTypeNames.add("社会组织信息");
                enterpriseTypeNames.add("事业单位");
                enterpriseTypeNames.add("农专业");
                enterpriseTypeNames.add("民办非企业法人");
                enterpriseTypeNames.add("基金会");
                enterpriseTypeNames.add("养老机构");
                enterpriseTypeNames.add("律师事务所");
                enterpriseTypeNames.add("其他非法人单位");
                enterpriseTypeNames.add("外资企业");
                break;
            case 1:// 政府类型
                this.register_lin_government.setVisibility(View.VISIBLE);

                // Created empty here and filled by loadDepartments; the government popup is given
                // these same list objects when it is first opened.
                this.departmentNames = new ArrayList<>();
                this.departmentIds = new ArrayList<>();

                // 获取部门列表
                getPresenter().loadDepartments();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the startActivityForResult call for the enterprise search screen;
        // a cancelled result or one without data leaves the previous choice in place.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String enterpriseName = data.getStringExtra("enterprise_son_name");
                // Defaults to 0 when the result has no id extra.
                this.enterpriseSonId = data.getIntExtra("enterprise_son_id", 0);
                this.register_tv_enterprise_son_qymc.setText(enterpriseName);
                this.register_tv_enterprise_son_qymc.setTextColor(Color.parseColor("#0D0D0D"));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.register_tv, R.id.register_tv_get_code,
            R.id.register_rel_government_zzjg, R.id.register_rel_government_qylx,
            R.id.register_rel_enterprise_son_qymc,R.id.chk_privacy_protocol,
            R.id.protocolCheckBox})
    public void onClick(View view) {
        int id = view.getId();
        // The agreement icon and the chk_privacy_protocol view share one toggle, so tapping either
        // flips protocolAgreed and swaps the icon together.
        if (id == R.id.chk_privacy_protocol || id == R.id.protocolCheckBox) {
            if (protocolAgreed) {
                protocolCheckBox.setImageResource(R.mipmap.ic_agreement_default);
                protocolAgreed = false;
            } else {
                protocolCheckBox.setImageResource(R.mipmap.ic_agreement_selected);
                protocolAgreed = true;
            }
        } else if (id == R.id.register_rel_enterprise_son_qymc) {
            startActivityForResult(new Intent(this, RegisterEnterpriseSonSearchActivity.class), 1);
        } else if (id == R.id.register_rel_government_qylx) {
            // Built on the first tap and reused after that, so later taps show the same popup with
            // the same list and listener.
            if (enterpriseTypePopup == null) {
                enterpriseTypePopup = new SpinnerPopuwindow(this, enterpriseTypeNames, (adapterView, view1, i, l) -> {
                    // Stores the row index rather than the name; the name only goes to the label.
                    enterpriseType = i;
                    this.register_tv_government_qylx.setText(this.enterpriseTypeNames.get(i));
                    this.register_tv_government_qylx.setTextColor(Color.parseColor("#0D0D0D"));
                    enterpriseTypePopup.dismissPopupWindow();
                });
            }
            enterpriseTypePopup.showPopupWindow(this.register_rel_government_qylx);
        } else if (id == R.id.register_rel_government_zzjg) {
            if (governmentPopup == null) {
                governmentPopup = new SpinnerPopuwindow(this, departmentNames, (adapterView, view1, i, l) -> {
                    // Takes the id at the same index as the tapped name, which depends on
                    // loadDepartments keeping both lists aligned.
                    selectedDepartmentId = departmentIds.get(i);
                    this.register_tv_government_zzjg
                            .setText(departmentNames.get(i));
                    this.register_tv_government_zzjg.setTextColor(Color.parseColor("#0D0D0D"));
                    governmentPopup.dismissPopupWindow();
                });
            }
            governmentPopup.showPopupWindow(this.register_rel_government_zzjg);

        } else if (id == R.id.register_tv_get_code) {
            // Only the phone is checked before asking for a code: it must be non-empty, pass
            // StringUtil.isPhoneNumberValid and have at least 11 characters.
            String phoneCode = this.register_edt_phone.getText().toString();
            if (TextUtils.isEmpty(phoneCode)) {
                ToastUtil.showToast(this, "请输入手机号");
                return;
            }

            if (!StringUtil.isPhoneNumberValid(phoneCode) || phoneCode.length() < 11) {
                ToastUtil.showToast(context, "请输入正确的手机号格式");
                return;
            }
            codeSent = true;
            getPresenter().requestVerifyCode(phoneCode);

        } else if (id == R.id.register_tv) {

            // Checks run in screen order and stop at the first failure with a toast, so each tap
            // shows at most one message. For example "abc" fails the 4 to 20 length rule and
            // "abcd" passes it.
            String userName = register_edt_yhm.getText().toString();
            if (TextUtils.isEmpty(userName)) {
                ToastUtil.showToast(this, "请输入用户名");
                return;
            }
            if (userName.length() < 4 || userName.length() > 20) {
                ToastUtil.showToast(this, "请输入4-20位用户名");
                return;
            }

            String password = register_edt_set_pwd.getText().toString();
            if (TextUtils.isEmpty(password)) {
                ToastUtil.showToast(this, "请输入密码");
                return;
            }

            // Length is checked first, so 8 to 20 characters are required before
            // PasswordUtil.isValidPassword judges the character mix.
            if (password.length() < 8 || password.length() > 20) {
                ToastUtil.showToast(this, "请输入8-20位密码");
                return;
            }
            // 验证密码是否包含字母、数字、特殊符号组成
            if (!PasswordUtil.isValidPassword(password)) {
                ToastUtil.showToast(this, "密码由字母、数字、特殊符号组成");
                return;
            }

            String confirmPwd = register_edt_confirm_pwd.getText().toString();
            if (TextUtils.isEmpty(confirmPwd)) {
                ToastUtil.showToast(this, "请输入确认密码");
                return;
            }

            // The two entries are compared as plain text; after this only the hashed confirmPwd is
            // sent, and password is not used again.
            if (!password.equals(confirmPwd)) {
                ToastUtil.showToast(this, "两次输入的密码不一致，请重新输入");
                return;
            }

            // MD5 加密密码
            confirmPwd = MD5Utils.md5(confirmPwd);

            // The phone field is read again rather than reusing the value from the get-code tap,
            // so a number edited after requesting a code is the one sent.
            String phone = register_edt_phone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showToast(this, "请输入手机号码");
                return;
            }

            if (!StringUtil.isPhoneNumberValid(phone) || phone.length() < 11) {
                ToastUtil.showToast(context, "请输入正确的手机号格式");
                return;
            }

            String verifyCode = register_edt_code.getText().toString();
            if (TextUtils.isEmpty(verifyCode)) {
                ToastUtil.showToast(this, "请输入验证码");
                return;
            }

            // Only checks that a code was requested from this screen; the code text itself is sent
            // as typed.
            if (!codeSent) {
                ToastUtil.showToast(this, "请先获取验证码");
                return;
            }

            if (!protocolAgreed) {
                ToastUtil.showToast(this, "请同意用户及隐私协议");
                return;
            }

            // Each case builds its own key set; user_category is fixed per type: 0 for government,
            // 1 for both enterprise kinds and 2 for personal.
            JSONObject jsonObject = null;
            switch (registerType) {
                case 1: // 注册政府类型
                    String governmentName = this.register_tv_government_zzjg.getText().toString();
                    // Both the label and the id must be present, and the id is set only by tapping
                    // a department row.
                    if (TextUtils.isEmpty(governmentName) || TextUtils.isEmpty(this.selectedDepartmentId)) {
                        ToastUtil.showToast(this, "请选择相应的组织机构");
                        return;
                    }

                    try{
                        jsonObject = new JSONObject();
                        jsonObject.put("domain_name","");
                        jsonObject.put("ip_whitelist","");
                        jsonObject.put("is_inside",1);
                        jsonObject.put("oid",this.selectedDepartmentId);
                        jsonObject.put("password",confirmPwd);
                        jsonObject.put("system_name","");
                        jsonObject.put("user_category",0);
                        jsonObject.put("user_id",userName);
                        jsonObject.put("user_name","");
                        jsonObject.put("phone", phone);
                        jsonObject.put("code", verifyCode);

                        // 转成字符串请求
                        getPresenter().registerUser(jsonObject.toString());
                    }catch (JSONException e) {
                        // On a JSONException no request is sent and only the stack trace is
                        // printed.
                        e.printStackTrace();
                    }
                    break;
                case 2: // 注册企业类型
                    String enterpriseName = this.register_edt_qymc.getText().toString();
                    if (TextUtils.isEmpty(enterpriseName)) {
                        ToastUtil.showToast(this, "请输入企业名称");
                        return;
                    }

                    String enterpriseTypeText = this.register_tv_government_qylx.getText()
                            .toString();
                    if (TextUtils.isEmpty(enterpriseTypeText)) {
                        ToastUtil.showToast(this, "请选择企业类型");
                        return;
                    }

                    String registeredTypeText = this.register_edt_xydm.getText()
                            .toString();
                    // The credit code must be non-empty and pass IdCardValidator.isValidIdNumber,
                    // and either failure shows the same toast.
                    if (TextUtils.isEmpty(registeredTypeText) || !IdCardValidator.isValidIdNumber(registeredTypeText)) {
                        ToastUtil.showToast(context, "统一社会信用代码不合法，请重新输入");
                        return;
                    }

                    try {
                        jsonObject = new JSONObject();
                        jsonObject.put("account_type",0);
                        jsonObject.put("enterprise_name",enterpriseName);
                        jsonObject.put("id_number","");
                        jsonObject.put("is_inside",1);
                        jsonObject.put("phone", phone);
                        jsonObject.put("code", verifyCode);
                        jsonObject.put("password",confirmPwd);
                        jsonObject.put("social_credit_code",registeredTypeText);
                        jsonObject.put("user_category",1);
                        jsonObject.put("user_id",userName);
                        jsonObject.put("user_name",userName);
                        // If no type row was picked this is null, and JSONObject.put with a null
                        // value removes the key, so enterprise_type is left out.
                        jsonObject.put("enterprise_type",this.enterpriseType);

                        getPresenter().registerUser(jsonObject.toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3: // 注册企业子账号类型
                    String enterpriseNameText = this.register_tv_enterprise_son_qymc.getText()
                            .toString();
                    // Only the label is checked; enterpriseSonId is sent as it stands, which is 0
                    // if the search screen returned no id.
                    if (TextUtils.isEmpty(enterpriseNameText)) {
                        ToastUtil.showToast(this, "请查找并选择企业名称");
                        return;
                    }

                    try {
                        jsonObject = new JSONObject();

                        jsonObject.put("account_type",1);
                        jsonObject.put("enterprise_id",this.enterpriseSonId);
                        jsonObject.put("id_number","");
                        jsonObject.put("is_inside",1);
                        jsonObject.put("phone", phone);
                        jsonObject.put("code", verifyCode);
                        jsonObject.put("password",confirmPwd);
                        jsonObject.put("user_category",1);
                        jsonObject.put("user_id",userName);
                        jsonObject.put("user_name","");

                        getPresenter().registerUser(jsonObject.toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 4: // 注册个人类型

                    // The personal kind needs no input beyond the shared checks above.
                    try {
                        jsonObject = new JSONObject();

                        jsonObject.put("id_number","");
                        jsonObject.put("is_inside",1);
                        jsonObject.put("password",confirmPwd);
                        jsonObject.put("phone", phone);
                        jsonObject.put("code", verifyCode);
                        jsonObject.put("user_category",2);
                        jsonObject.put("user_id",userName);
                        jsonObject.put("user_name","");

                        getPresenter().registerUser(jsonObject.toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置输入框弹出时，整个页面自动上移
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // setContentView must come before ButterKnife.bind, and bind before initHead and initView,
        // because initView reads the bound view fields.
        setContentView(R.layout.a_register);

        // 修改状态栏颜色为白色
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);

        ButterKnife.bind(this);
        initHead();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Appends each department's name and id at the same index, which keeps the two lists aligned;
     * the lists are created only in the type 1 branch of initView.
     */
    public void loadDepartments(List<DepartmentBean> departments) {
        for (DepartmentBean department : departments) {
            departmentNames.add(department.getDepartment_name());
            departmentIds.add(department.getDepartment_id());
        }
    }

    /**
     * On success it returns RESULT_OK with isLogin set to true to the caller and closes the
     * screen; on failure it shows the given message and keeps the form filled.
     */
    public void onRegisterResult(boolean success, String message) {
        if (success) {
            ToastUtil.showToast(this, "注册成功");
            Intent resultIntent = new Intent();
            resultIntent.putExtra("isLogin", true);
            setResult(Activity.RESULT_OK, resultIntent);
            finish();
        } else {
            ToastUtil.showToast(this, message);
        }
    }

    /**
     * A new timer is created for each successful send. It is given the get-code view and kept in
     * countDownTimer so onDestroy can cancel it.
     */
    public void onSendCodeResult(boolean isSuccess, String message) {
        if (isSuccess) {
            // 计时60s,每隔1s更新
            countDownTimer = new CodeCountDownTimer(register_tv_get_code, 60000L, 1000L);
            countDownTimer.start();
        } else {
            ToastUtil.showToast(this, message);
        }
    }

    public RegisterActivityPresenter getPresenter(){
        // Returns the callback LifecycleDispatcher holds for this activity. If none is held yet,
        // it registers RegisterActivityPresenter by class name and reads it back.
        RegisterActivityPresenter presenter = (RegisterActivityPresenter) LifecycleDispatcher.getActivityCallback(this);
        if(presenter == null){
            LifecycleDispatcher.registerActivityCallback(this,"com.evridex.datashopapp.presenter.activity.RegisterActivityPresenter");
            presenter = (RegisterActivityPresenter) LifecycleDispatcher.getActivityCallback(this);
        }
        return presenter;
    }
}
