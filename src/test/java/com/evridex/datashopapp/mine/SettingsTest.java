/*
 * Walks through the settings screens: password change, phone change with an SMS code, personal and
 * enterprise certification, about, development, the customer dial, logout, cache clearing and font
 * size. open is the common step: it taps a view, checks that the started intent names the expected
 * activity, and builds that activity with setup, so each chain of screens is built one link at a
 * time. Local input checks are read from the latest toast right away, while server answers are
 * awaited. Dialogs are confirmed through tapPositive. idNumber and creditCode produce checksummed
 * numbers, so a valid value and a value off by its last character can be made from any
 * 17-character prefix.
 */
package com.evridex.datashopapp.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.evridex.datashopapp.R;
import com.evridex.datashopapp.activity.MainActivity;
import com.evridex.datashopapp.activity.mall.DevelopmentActivity;
import com.evridex.datashopapp.activity.mine.SettingActivity;
import com.evridex.datashopapp.activity.mine.setting.AboutUsActivity;
import com.evridex.datashopapp.activity.mine.setting.AccountSecurityActivity;
import com.evridex.datashopapp.activity.mine.setting.CertificationActivity;
import com.evridex.datashopapp.activity.mine.setting.ChangePhoneActivity;
import com.evridex.datashopapp.activity.mine.setting.ChangePwActivity;
import com.evridex.datashopapp.activity.mine.setting.FontSizeActivity;
import com.evridex.datashopapp.activity.mine.setting.SubmitCertificationActivity;
import com.evridex.datashopapp.activity.mine.setting.UniversalActivity;
import com.evridex.datashopapp.utils.DataShopPrefs;
import com.evridex.datashopapp.utils.PrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends MineTestSupport {

    /** Taps a view of the activity and builds the activity it starts. */
    private static <T extends Activity> T open(Activity from, int id, Class<T> expected) {
        // buildActivity creates the expected class whatever the intent names, so the class-name
        // assertion is what proves the tap started that screen.
        tap(from.findViewById(id));
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The dialog's button listener is delivered through a handler message, so it has not run until
     * the main looper is idled.
     */
    private static void tapPositive() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void submitPassword(ChangePwActivity pw, String old, String now, String again) {
        type(pw, R.id.change_old_pwd, old);
        type(pw, R.id.change_new_pwd, now);
        type(pw, R.id.change_new_pwd_two, again);
        // All three fields are set before each submit, so every call replaces the values of the
        // one before.
        pw.getRightButton1().performClick();
    }

    /** A made-up 18-character code whose last character follows IdCardValidator's base-31 rule. */
    private static String creditCode(String first17) {
        String chars = "0123456789ABCDEFGHJKLMNPQRTUWXY";
        int[] weights = {1, 3, 9, 27, 19, 26, 16, 17, 20, 29, 25, 13, 8, 24, 10, 30, 28};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += chars.indexOf(first17.charAt(i)) * weights[i];
        // Worked example for 91000000MA0000000: the sum is 9 + 3 + 21×20 + 10×29 = 722, and 722
        // mod 31 is 9. (31 − 9) mod 31 is 22, which picks N. The outer mod maps a remainder of 0
        // to index 0 instead of 31, which would be out of range.
        return first17 + chars.charAt((31 - sum % 31) % 31);
    }

    /** Submits the number with a wrong last character (refused with the toast), then as it is (sent, screen closes). */
    private static void refusedThenSubmitted(SubmitCertificationActivity submit, String valid, String refusal) throws Exception {
        // Swapping the last character for 1 if it is 0, or for 0 otherwise, always changes it, so
        // the checksum fails.
        type(submit, R.id.submit_identity_number, valid.substring(0, 17) + (valid.charAt(17) == '0' ? '1' : '0'));
        // Idling runs anything the text change posted before the submit reads the field.
        shadowOf(Looper.getMainLooper()).idle();
        submit.findViewById(R.id.submit_certification).performClick();
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
        type(submit, R.id.submit_identity_number, valid);
        shadowOf(Looper.getMainLooper()).idle();
        submit.findViewById(R.id.submit_certification).performClick();
        assertTrue(MineTestSupport.await(submit::isFinishing));
    }

    @Test
    public void changesThePasswordFromSettings() throws Exception {
        MineTestSupport.login("zhangsan", "zhang123");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AccountSecurityActivity security = open(setting, R.id.tv_account_security, AccountSecurityActivity.class);
        ChangePwActivity pw = open(security, R.id.tv_change_password, ChangePwActivity.class);

        // New#pass9 meets the rules that newpass99 fails in the test below.
        submitPassword(pw, "zhang123", "New#pass9", "New#pass9");
        assertTrue(MineTestSupport.await(pw::isFinishing));
        assertEquals("修改密码成功，请重新登录", ShadowToast.getTextOfLatestToast());
        Intent main = shadowOf(pw).getNextStartedActivity();
        // After a successful change the screen starts the main screen with tokenInvalid set, and
        // signing in again with the new password shows that the server took it.
        assertTrue(main.getBooleanExtra("tokenInvalid", false));
        MineTestSupport.login("zhangsan", "New#pass9");
    }

    @Test
    public void thePasswordRulesAndAWrongOldPassword() throws Exception {
        MineTestSupport.login("zhangsan", "zhang123");
        ChangePwActivity pw = Robolectric.buildActivity(ChangePwActivity.class).setup().get();
        submitPassword(pw, "", "New#pass9", "New#pass9");
        assertEquals(pw.getString(R.string.old_pwd_no_null), ShadowToast.getTextOfLatestToast());
        // Old equal to new is refused even though New#pass9 is not the real old password, so this
        // check runs before any server call.
        submitPassword(pw, "New#pass9", "New#pass9", "New#pass9");
        assertEquals(pw.getString(R.string.old_new_equals), ShadowToast.getTextOfLatestToast());
        submitPassword(pw, "zhang123", "New#pass9", "New#pass8");
        assertEquals(pw.getString(R.string.two_pwd_inconsistent), ShadowToast.getTextOfLatestToast());
        // newpass99 has no capital letter or symbol, unlike New#pass9, and is refused with
        // prompt_pwd.
        submitPassword(pw, "zhang123", "newpass99", "newpass99");
        assertEquals(pw.getString(R.string.prompt_pwd), ShadowToast.getTextOfLatestToast());
        // Only a wrong old password gets as far as the server, so its toast is awaited rather than
        // read at once.
        submitPassword(pw, "wrong123", "New#pass9", "New#pass9");
        assertTrue(MineTestSupport.await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void changesThePhoneWithTheSentCode() throws Exception {
        MineTestSupport.login("zhangsan", "zhang123");
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        // settle lets the page's start-up work finish before its row is tapped.
        settle();
        ChangePhoneActivity phone = open(security, R.id.tv_change_phone, ChangePhoneActivity.class);
        assertTrue(((TextView) phone.findViewById(R.id.change_phone_text)).getText().toString().endsWith("13800000002"));

        // A 7-digit number is refused locally, so the toast is there without waiting.
        type(phone, R.id.change_phone, "1390000");
        phone.findViewById(R.id.phone_code).performClick();
        assertEquals("请输入正确的手机号格式", ShadowToast.getTextOfLatestToast());
        type(phone, R.id.change_phone, "13900000009");
        shadowOf(Looper.getMainLooper()).idle();
        phone.findViewById(R.id.phone_code).performClick();
        // server.smsCode gives the code the server sent to that number; waiting for it to be
        // non-null means the send request arrived.
        assertTrue(MineTestSupport.await(() -> server.smsCode("13900000009") != null));
        // Typing 111111 when the sent code is 000000, and 000000 otherwise, always gives a wrong
        // code.
        type(phone, R.id.change_phone_code, "000000".equals(server.smsCode("13900000009")) ? "111111" : "000000");
        phone.getRightButton1().performClick();
        assertTrue(MineTestSupport.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        type(phone, R.id.change_phone_code, server.smsCode("13900000009"));
        phone.getRightButton1().performClick();
        assertTrue(MineTestSupport.await(phone::isFinishing));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void certifiesAPersonWithAValidIdNumber() throws Exception {
        MineTestSupport.login("zhangsan", "zhang123");
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        settle();
        CertificationActivity certification = open(security, R.id.tv_certification, CertificationActivity.class);
        assertEquals("您未进行实名认证，请前往认证", ((TextView) certification.findViewById(R.id.certification_go_text)).getText().toString());
        SubmitCertificationActivity submit = open(certification, R.id.certification_go_text, SubmitCertificationActivity.class);

        // The name is checked before the number, so an empty form gets the name toast.
        submit.findViewById(R.id.submit_certification).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(submit, R.id.submit_identity_name, "张三");
        // For this prefix the sum is 108 and 108 mod 11 is 9, which picks 3, so the valid number
        // ends in 3 and the refused one ends in 0.
        refusedThenSubmitted(submit, MineTestSupport.idNumber("11010119900101002"), "身份证号码不合法，请重新输入");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // certificationState builds a fresh chain of screens, so the state shown comes from the
        // server and not from the submit screen.
        assertEquals("您已通过实名认证", certificationState().getText().toString());
    }

    /** The account-security page as a visit opens it: the certification page shows what the server keeps. */
    private TextView certificationState() {
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        settle();
        // The returned TextView still reaches the rest of its page through getRootView, as the
        // enterprise test uses.
        return open(security, R.id.tv_certification, CertificationActivity.class).findViewById(R.id.certification_go_text);
    }

    @Test
    public void aCertifiedEnterpriseSeesItsCertification() throws Exception {
        MineTestSupport.login("lisi", "lisi1234");
        TextView state = certificationState();
        assertEquals("您已通过实名认证", state.getText().toString());
        View page = state.getRootView();
        assertEquals("星河科技有限公司", ((TextView) page.findViewById(R.id.certification_user)).getText().toString());
        assertEquals("91520100MA6H7K2P3X", ((TextView) page.findViewById(R.id.certification_number)).getText().toString());
        // The button to go and certify is hidden once certification exists.
        assertEquals(View.GONE, page.findViewById(R.id.certification_go).getVisibility());
    }

    @Test
    public void certifiesAnEnterpriseWithAValidCreditCode() throws Exception {
        MineTestSupport.login("lisi", "lisi1234");
        // auth_type 2 switches the form to the enterprise fields, which the number label checked
        // next shows.
        SubmitCertificationActivity submit = Robolectric.buildActivity(SubmitCertificationActivity.class,
                new Intent().putExtra("auth_type", 2)).setup().get();
        assertEquals("统一社会信用代码", ((TextView) submit.findViewById(R.id.submit_number_text)).getText().toString());
        type(submit, R.id.submit_identity_name, "示例科技有限公司");
        // Z is not among the 31 characters creditCode uses, so it cannot be a valid check
        // character.
        type(submit, R.id.submit_identity_number, "91000000MA0000000Z");
        submit.findViewById(R.id.submit_certification).performClick();
        assertEquals("统一社会信用代码不合法，请重新输入", ShadowToast.getTextOfLatestToast());
        // creditCode gives a number ending in N; the refused variant ends in 0.
        refusedThenSubmitted(submit, creditCode("91000000MA0000000"), "统一社会信用代码不合法，请重新输入");
    }

    @Test
    public void opensAboutAndDevelopmentDialsAndLogsOut() throws Exception {
        MineTestSupport.login("zhangsan", "zhang123");
        // The stored password is set to x so that logout clearing it can be checked at the end.
        PrefsUtils.putString(org.robolectric.RuntimeEnvironment.getApplication(), "password", "x");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AboutUsActivity about = open(setting, R.id.tv_about_us, AboutUsActivity.class);
        assertTrue(((TextView) about.findViewById(R.id.about_us_version)).getText().toString().startsWith(about.getString(R.string.app_name) + " V"));
        // The development screen only has to open; the looper is idled before the next tap.
        open(setting, R.id.tv_development, DevelopmentActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        setting.findViewById(R.id.tv_consult_customer_service).performClick();
        tapPositive();
        Intent dial = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL with a tel: Uri of the customer service number opens the dialer, which needs
        // no call permission.
        assertEquals("tel:" + setting.getString(R.string.setting_customer_description), dial.getDataString());

        setting.findViewById(R.id.tv_logout_user).performClick();
        tapPositive();
        assertTrue(MineTestSupport.await(setting::isFinishing));
        // After logout the stored password is read back as an empty string.
        assertEquals("", PrefsUtils.getString2(setting, "password", null));
        assertEquals(MainActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clearsTheCacheAndStoresTheFontSizeMainActivityReads() throws Exception {
        // No sign-in here: cache clearing and font size are reached while signed out.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        UniversalActivity universal = open(setting, R.id.tv_universal, UniversalActivity.class);
        tap(universal.findViewById(R.id.universal_clear_cache));
        // The dialog is awaited first because tapPositive casts the latest dialog to AlertDialog.
        assertTrue(MineTestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        tapPositive();
        assertTrue(MineTestSupport.await(() -> "缓存清空成功".equals(ShadowToast.getTextOfLatestToast())));

        FontSizeActivity font = open(universal, R.id.universal_change_font_size, FontSizeActivity.class);
        View slider = font.findViewById(R.id.fsv_fontSize);
        long now = SystemClock.uptimeMillis();
        // A single down event at width minus 1, just inside the right edge, moves the slider to
        // its rightmost position; the checks only need a scale above 1.
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, slider.getWidth() - 1, 1, 0));
        findNavigation(font.getWindow().getDecorView()).performClick();
        // The default of 0 makes a missing save fail the check below.
        float scale = DataShopPrefs.getInstance(font).get("字体大小调整", 0f);
        assertTrue(scale > 1f);
        assertEquals(MainActivity.class.getName(), shadowOf(font).getNextStartedActivity().getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A new main screen applies the stored scale to its configuration; the 0.001 delta allows
        // for float rounding.
        assertEquals(scale, main.getResources().getConfiguration().fontScale, 0.001f);
    }

    /**
     * Searches depth-first and takes the first ImageButton child of a Toolbar as its navigation
     * button; a Toolbar without one is searched further as an ordinary ViewGroup.
     */
    private static View findNavigation(View view) {
        if (view instanceof Toolbar) {
            for (int i = 0; i < ((Toolbar) view).getChildCount(); i++) {
                if (((Toolbar) view).getChildAt(i) instanceof ImageButton) return ((Toolbar) view).getChildAt(i);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findNavigation(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
