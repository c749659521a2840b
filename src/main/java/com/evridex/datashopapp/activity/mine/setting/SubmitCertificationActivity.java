/*
 * Collects a name and an identification number for certification and passes them, along with the
 * auth type from the launching intent, to a presenter once both fields pass local checks. The
 * presenter is fetched from LifecycleDispatcher and registered by class name if the lookup finds
 * none. attachBaseContext triggers that lookup before onCreate runs. onCreate binds the views and
 * sets up the header, then initView reads the auth type and relabels the form. onClick validates
 * the input and then submits it.
 */
package com.evridex.datashopapp.activity.mine.setting;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evridex.component.app.LifecycleDispatcher;
import com.evridex.component.base.BaseActivity;
import com.evridex.datashopapp.R;
import com.evridex.datashopapp.config.RequestCodes;
import com.evridex.datashopapp.presenter.activity.SubmitCertificationActivityPresenter;
import com.evridex.datashopapp.utils.IdCardValidator;
import com.evridex.datashopapp.utils.MaskTransformationMethod;
import com.evridex.datashopapp.utils.PasswordUtil;
import com.evridex.datashopapp.utils.StatusBarUtils;
import com.renvolia.filedeal.ToastUtil;

public class SubmitCertificationActivity extends BaseActivity {
    @BindView(R.id.submit_identity_name)
    EditText submitIdentityName;
    @BindView(R.id.submit_identity_number)
    EditText submitIdentityNumber;
    @BindView(R.id.submit_certification)
    AppCompatButton submitCertification;
    @BindView(R.id.submit_name_text)
    TextView submitNameText;
    @BindView(R.id.submit_number_text)
    TextView submitNumberText;
    /**
     * Boxed from the "auth_type" extra in initView and compared by equals against
     * RequestCodes.TAB_CATEGORY_ALIAS; that single test chooses the labels, the empty-name hint
     * and which number validator runs.
     */
    private Integer authType;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // attachBaseContext runs before onCreate, so the presenter is already registered when the
        // screen is built and when the button is first clicked.
        getPresenter();
    }

    /**
     * Reads the callback bound to this activity; only when that read returns null does it register
     * the presenter class by name and read again, so repeated calls do not register twice.
     */
    public SubmitCertificationActivityPresenter getPresenter() {
        SubmitCertificationActivityPresenter presenter = (SubmitCertificationActivityPresenter)
                LifecycleDispatcher.getActivityCallback(this);
        if (presenter == null) {
            LifecycleDispatcher.registerActivityCallback(this, "com.evridex.datashopapp.presenter.activity.SubmitCertificationActivityPresenter");
            presenter = (SubmitCertificationActivityPresenter)
                    LifecycleDispatcher.getActivityCallback(this);
        }
        return presenter;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        setContentView(R.layout.activity_submit_certification);
        ButterKnife.bind(this);
        initHead();
        initView();
    }

    @Override
    protected void initHead() {
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.tool_bar_back));
        getCenterTextView().setTextColor(Color.BLACK);
        getCenterTextView().setText(R.string.confirm_information);
        setLeftNavigationIcon(R.mipmap.back_img);
    }

    @Override
    protected void initView() {
        // Falls back to 0 when the extra is absent, and 0 is then treated like any other value
        // that is not TAB_CATEGORY_ALIAS.
        authType = getIntent().getIntExtra("auth_type",0);
        // A transformation method only changes what is drawn, so onClick still reads and submits
        // the unmasked text from getText.
        submitIdentityNumber.setTransformationMethod(new MaskTransformationMethod());
        // For every auth type other than TAB_CATEGORY_ALIAS the labels and hints switch to
        // enterprise name and unified social credit code; otherwise the layout's own texts stay.
        if (!RequestCodes.TAB_CATEGORY_ALIAS.equals(authType)){
            submitNameText.setText("企业名称");
            submitNumberText.setText("统一社会信用代码");
            submitIdentityName.setHint("请输入企业名称");
            submitIdentityNumber.setHint("请输入统一社会信用代码");
        }
    }

    @OnClick(R.id.submit_certification)
    public void onClick() {
        // An empty name stops submission; the toast asks for a company name unless the auth type
        // is TAB_CATEGORY_ALIAS, in which case it asks for a person's name.
        if (TextUtils.isEmpty(submitIdentityName.getText().toString())){
            String hint = "请输入公司名称";
            if (RequestCodes.TAB_CATEGORY_ALIAS.equals(authType)){
                hint = "请输入姓名";
            }
            ToastUtil.showToast(context, hint);
            return;
        }
        // The empty check comes first, so neither validator is handed an empty string; for
        // TAB_CATEGORY_ALIAS, checkIdCard must return exactly "YES", and any other result rejects
        // the number.
        if (RequestCodes.TAB_CATEGORY_ALIAS.equals(authType)){
            if (TextUtils.isEmpty(submitIdentityNumber.getText().toString())
                    || !PasswordUtil.checkIdCard(submitIdentityNumber.getText().toString()).equals("YES")) {
                ToastUtil.showToast(context,"身份证号码不合法，请重新输入");
                return;
            }
        }else {
            if (TextUtils.isEmpty(submitIdentityNumber.getText().toString())
                    || !IdCardValidator.isValidIdNumber(submitIdentityNumber.getText().toString())){
                ToastUtil.showToast(context,"统一社会信用代码不合法，请重新输入");
                return;
            }
        }
        // Reached only after both checks pass; the texts are read again here and sent untrimmed,
        // exactly as typed.
        getPresenter().submitCertification(authType,submitIdentityName.getText().toString(),submitIdentityNumber.getText().toString());
    }
}
