/*
 * Drives the real login, account and settings screens by clicking and typing against the backend
 * replacement, and reads the SMS codes from it with smsCode. Each screen is built through screen,
 * which keeps its controller so that closeScreens can take it down after the test; main holds the
 * MainActivity of the latest launch. Steps run on the main looper: click idles 10 ms after each
 * click, and awaitToast or AppDriver.await wait for replies from io threads. AccountActivity shows
 * its steps as fragments, and top gives the view of the one in front.
 */
package com.fenmetia.dyy.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.fenmetia.dyy.AppDriver;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.application.DuuApplication;
import com.fenmetia.dyy.dao.User;
import com.fenmetia.dyy.pages.account.AccountActivity;
import com.fenmetia.dyy.pages.login.LoginActivity;
import com.fenmetia.dyy.pages.logo.LogoActivity;
import com.fenmetia.dyy.pages.main.MainActivity;
import com.fenmetia.dyy.pages.tip.TipActivity;
import com.fenmetia.dyy.pages.user.about.AboutActivity;
import com.fenmetia.dyy.pages.user.safety.SafetyActivity;
import com.fenmetia.dyy.pages.user.setting.SettingActivity;
import com.fenmetia.dyy.pages.web.WebActivity;
import com.fenmetia.dyy.view.ExtendViewPager;
import com.fenmetia.dyy.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer;

/** The login and account jobs from the app's start, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /** Every screen the test makes, destroyed after it so none stays on the shared EventBus. */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * Set by launch; the tests click its tabs and read its pager's current item.
     */
    private MainActivity main;
    /**
     * Kept so that a test can destroy the login screen itself before it opens another one.
     */
    private ActivityController<LoginActivity> loginScreen;

    @After
    public void closeScreens() {
        // Screens are closed newest first, each only through the steps its state still needs; for
        // example, a screen already destroyed is below CREATED and is skipped, and a stopped one
        // is only destroyed.
        for (int i = screens.size() - 1; i >= 0; i--) {
            ActivityController<?> screen = screens.get(i);
            Lifecycle.State state = ((LifecycleOwner) screen.get()).getLifecycle().getCurrentState();
            if (state.isAtLeast(Lifecycle.State.RESUMED)) screen.pause();
            if (state.isAtLeast(Lifecycle.State.STARTED)) screen.stop();
            if (state.isAtLeast(Lifecycle.State.CREATED)) screen.destroy();
        }
    }

    @Test
    public void smsLoginStoresTheUserAndOpensTheTabsThatNeedIt() {
        LoginActivity login = openLogin();
        type(login, R.id.edit_mobile, "13911110001");
        click(login, R.id.tv_sign);
        awaitToast("验证码已发送");
        // The countdown starts at 60, shown as 60 followed by the sign_second string.
        assertEquals("60" + login.getString(R.string.sign_second), text(login, R.id.tv_sign));
        type(login, R.id.edit_sign, BackendServer.smsCode("13911110001"));
        click(login, R.id.tv_login);
        // A successful login finishes the login screen, which is why its finishing is awaited.
        AppDriver.await(login::isFinishing);
        assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13911110001", user().getLoginCode());
        click(main, R.id.main_me);
        // Once the user is logged in, the me tab opens; its page is index 3 of the main pager.
        assertEquals(3, ((ExtendViewPager) main.findViewById(R.id.main_vp)).getCurrentItem());
    }

    @Test
    public void countryCodeFromTheBackendPrefixesThePhone() {
        LoginActivity login = openLogin();
        // Clicks again until a picker is shown, because the options only exist once the backend
        // has sent them.
        AppDriver.await(() -> {
            click(login, R.id.tv_country_code);
            return picker() != null;
        });
        pick(picker(), "852");
        assertEquals("+852", text(login, R.id.tv_country_code));
        type(login, R.id.edit_mobile, "61110002");
        click(login, R.id.tv_sign);
        awaitToast("验证码已发送");
        // The country code joins the number as 00 + 852 + 61110002, giving 0085261110002, which is
        // also the login code stored for the user.
        type(login, R.id.edit_sign, BackendServer.smsCode("0085261110002"));
        click(login, R.id.tv_login);
        AppDriver.await(login::isFinishing);
        assertEquals("0085261110002", user().getLoginCode());
    }

    @Test
    public void wechatCodeOfAnUnboundAccountBindsAPhoneThenLogsInAtOnce() {
        LoginActivity login = openLogin();
        click(login, R.id.ll_wechat);
        // Without a WeChat client the button only shows this toast, so the reply is then fed to
        // WXEntryActivity by hand.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        wechatReplies("t3");
        // The code t3 has no phone bound yet, so once the backend answers, the app starts
        // AccountActivity to bind one.
        AccountActivity account = awaitOpen(AccountActivity.class);
        type(account, R.id.edit_mobile, "13911110003");
        click(account, R.id.tv_next);
        awaitToast("已发送");
        // After the code is sent, the step in front shows the phone with the +86 prefix.
        assertEquals("+8613911110003", text(top(account), R.id.tv_mobile));
        countdownEndsAfterAnAbsence(account);
        code(account, BackendServer.smsCode("13911110003"));
        click(top(account), R.id.tv_confirm);
        // Confirming binds the phone and logs in, and both the account screen and the login screen
        // finish.
        AppDriver.await(() -> account.isFinishing() && login.isFinishing());
        assertEquals("13911110003", user().getLoginCode());

        // Second round: with the login screen gone and the stored user deleted, the same WeChat
        // code logs straight in on a fresh login screen, as the account now has a phone.
        loginScreen.destroy();
        DuuApplication.getInstance().getDaoSession().getUserDao().deleteAll();
        LoginActivity again = screen(LoginActivity.class, null).get();
        wechatReplies("t3");
        AppDriver.await(again::isFinishing);
        assertEquals("13911110003", user().getLoginCode());
    }

    @Test
    public void forgottenPasswordIsSetAndLogsInInPasswordMode() {
        // Logging in once makes the phone known to the backend; deleting the stored user then
        // leaves the app logged out.
        AppDriver.login("13911110004");
        DuuApplication.getInstance().getDaoSession().getUserDao().deleteAll();
        LoginActivity login = openLogin();
        click(login, R.id.tv_switch);
        // After the switch to password mode, the forgotten-password link shows.
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_forget).getVisibility());
        click(login, R.id.ll_forget);
        AccountActivity account = open(AccountActivity.class);
        type(account, R.id.edit_mobile, "13911110004");
        click(account, R.id.tv_next);
        awaitToast("验证码已发送");
        countdownEndsAfterAnAbsence(account);
        code(account, BackendServer.smsCode("13911110004"));
        // A correct code moves on to the password step, which is then in front.
        click(top(account), R.id.tv_next);
        type(top(account), R.id.edit_password, "secret1");
        type(top(account), R.id.edit_confirm, "secret1");
        click(top(account), R.id.tv_confirm);
        AppDriver.await(account::isFinishing);
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());

        // The login screen is still open and still in password mode, so it logs in with the new
        // password.
        type(login, R.id.edit_mobile, "13911110004");
        type(login, R.id.edit_password, "secret1");
        click(login, R.id.tv_login);
        AppDriver.await(login::isFinishing);
        assertEquals("13911110004", user().getLoginCode());
    }

    @Test
    public void securityShowsTheMaskedPhoneAndChangesIt() {
        ActivityController<SafetyActivity> screen = openSafety("13911110005");
        SafetyActivity safety = screen.get();
        // The stored phone is masked to its first three and last four digits, so 13911110005
        // becomes 139****0005.
        assertEquals("139****0005", text(safety, R.id.tv_phone));
        click(safety, R.id.tv_rebind);
        AccountActivity account = open(AccountActivity.class);
        type(account, R.id.edit_mobile, "13911110055");
        click(account, R.id.tv_next);
        awaitToast("验证码已发送");
        countdownEndsAfterAnAbsence(account);
        code(account, BackendServer.smsCode("13911110055"));
        click(top(account), R.id.tv_confirm);
        AppDriver.await(account::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13911110055", user().getLoginCode());
        // Pausing and resuming makes the screen read the phone again, which is now the new one.
        screen.pause().resume();
        assertEquals("139****0055", text(safety, R.id.tv_phone));
    }

    @Test
    public void passwordIsResetWithACodeSentToTheStoredPhone() {
        SafetyActivity safety = openSafety("13911110006").get();
        click(safety, R.id.tv_reset);
        AccountActivity account = open(AccountActivity.class);
        // The code goes to the stored phone without the phone being typed, so the toast is awaited
        // right after the screen opens.
        awaitToast("验证码已发送");
        assertEquals("+8613911110006", text(account, R.id.tv_mobile));
        countdownEndsAfterAnAbsence(account);
        code(account, BackendServer.smsCode("13911110006"));
        click(top(account), R.id.tv_next);
        type(top(account), R.id.edit_password, "secret2");
        type(top(account), R.id.edit_confirm, "secret2");
        click(top(account), R.id.tv_confirm);
        AppDriver.await(account::isFinishing);
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
        // The new password is kept on the stored user.
        assertEquals("secret2", user().getPassword());
    }

    @Test
    public void settingsShowTheVersionOpenThePagesAndLogOut() {
        AppDriver.login("13911110007");
        SettingActivity setting = openSetting();
        assertEquals("版本1.0.0", text(setting, R.id.tv_version));
        click(setting, R.id.ll_privacy);
        // Each entry starts its screen with an extra: Key_Intent_Url holds the privacy page's
        // address, and Key_Intent_Type is 2 for orders and 1 for questions.
        assertEquals("http://app.example/share/privacy.html", AppDriver.nextStarted(WebActivity.class).getStringExtra("Key_Intent_Url"));
        click(setting, R.id.ll_order);
        assertEquals(2, AppDriver.nextStarted(TipActivity.class).getIntExtra("Key_Intent_Type", -1));
        click(setting, R.id.ll_question);
        assertEquals(1, AppDriver.nextStarted(TipActivity.class).getIntExtra("Key_Intent_Type", -1));
        click(setting, R.id.ll_about);
        AppDriver.nextStarted(AboutActivity.class);
        click(setting, R.id.ll_contact);
        // The contact entry asks for confirmation first; only then does it start a dial intent,
        // which leaves the number in the dialer instead of calling it.
        confirm("确认将拨打客服电话\n12319");
        Intent dial = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:12319", dial.getDataString());

        click(setting, R.id.tv_logout);
        confirm("确认退出登录吗？");
        // Logging out deletes the current user, finishes the settings screen and turns the main
        // pager back to the home tab.
        assertNull(DuuApplication.getInstance().getCurrentUser());
        assertTrue(setting.isFinishing());
        assertEquals(0, ((ExtendViewPager) main.findViewById(R.id.main_vp)).getCurrentItem());
    }

    @Test
    public void loginChecksItsInputAndShowsTheBackendsRefusal() {
        LoginActivity login = openLogin();
        // The checks run in order (phone, then code, then code length), and each click shows the
        // first check that fails.
        click(login, R.id.tv_sign);
        assertEquals("请先填写手机号", ShadowToast.getTextOfLatestToast());
        click(login, R.id.tv_login);
        assertEquals("请先输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edit_mobile, "13911110008");
        click(login, R.id.tv_login);
        assertEquals("请先输入验证码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edit_sign, "12345");
        click(login, R.id.tv_login);
        assertEquals("请输入合法的6位有效验证码", ShadowToast.getTextOfLatestToast());
        click(login, R.id.tv_sign);
        awaitToast("验证码已发送");
        // A code that is sure to be wrong: 000000, or 111111 when the real code happens to be
        // 000000.
        type(login, R.id.edit_sign, BackendServer.smsCode("13911110008").equals("000000") ? "111111" : "000000");
        click(login, R.id.tv_login);
        awaitToast("验证码错误或已过期");
        assertNull(DuuApplication.getInstance().getCurrentUser());
        // A refused code leaves the user logged out and the screen open.
        assertFalse(login.isFinishing());

        // In password mode the password is checked instead, and 12345 is too short for the 6 to 18
        // range.
        click(login, R.id.tv_switch);
        click(login, R.id.tv_login);
        assertEquals("请先输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edit_password, "12345");
        click(login, R.id.tv_login);
        assertEquals("请输入合法的6~18位密码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void accountStepsCheckTheCodeAndPasswordsAndShowTheBackendsRefusal() {
        LoginActivity login = openLogin();
        click(login, R.id.tv_switch);
        click(login, R.id.ll_forget);
        AccountActivity account = open(AccountActivity.class);
        click(account, R.id.tv_next);
        assertEquals("请先填写手机号", ShadowToast.getTextOfLatestToast());
        // Makes the phone known to the backend, then logs the app out again, as in the
        // forgotten-password test.
        AppDriver.login("13911110009");
        DuuApplication.getInstance().getDaoSession().getUserDao().deleteAll();
        type(account, R.id.edit_mobile, "13911110009");
        click(account, R.id.tv_next);
        awaitToast("验证码已发送");
        click(top(account), R.id.tv_next);
        assertEquals("请先输入验证码", ShadowToast.getTextOfLatestToast());
        code(account, "12345");
        click(top(account), R.id.tv_next);
        assertEquals("请输入合法的六位验证码", ShadowToast.getTextOfLatestToast());
        code(account, BackendServer.smsCode("13911110009").equals("000000") ? "111111" : "000000");
        // A wrong code passes the step's own six-digit check and brings up the password step; the
        // backend refuses it only on confirm, below.
        click(top(account), R.id.tv_next);
        // The password step stays in front for the rest of the test, so its view is taken only
        // once.
        View confirm = top(account);
        type(confirm, R.id.edit_password, "12345");
        click(confirm, R.id.tv_confirm);
        assertEquals("请输入6~18位有效密码", ShadowToast.getTextOfLatestToast());
        type(confirm, R.id.edit_password, "secret3");
        type(confirm, R.id.edit_confirm, "secret4");
        click(confirm, R.id.tv_confirm);
        assertEquals("密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(confirm, R.id.edit_confirm, "secret3");
        click(confirm, R.id.tv_confirm);
        awaitToast("验证码错误或已过期");
        assertFalse(account.isFinishing());
    }

    /**
     * With no user stored, the me tab starts LoginActivity, and its controller is kept in
     * loginScreen.
     */
    private LoginActivity openLogin() {
        launch();
        click(main, R.id.main_me);
        loginScreen = screen(LoginActivity.class, AppDriver.nextStarted(LoginActivity.class));
        return loginScreen.get();
    }

    /**
     * Goes through the me tab and the settings row, then builds the SettingActivity that the click
     * started.
     */
    private SettingActivity openSetting() {
        launch();
        click(main, R.id.main_me);
        click(main, R.id.ll_set);
        return open(SettingActivity.class);
    }

    /**
     * Logs the phone in before launch, so the me tab shows the logged-in page with its settings
     * row.
     */
    private ActivityController<SafetyActivity> openSafety(String phone) {
        AppDriver.login(phone);
        click(openSetting(), R.id.ll_safety);
        return screen(SafetyActivity.class, AppDriver.nextStarted(SafetyActivity.class));
    }

    /** The app's start as AppDriver.launch makes it, with each screen kept for closeScreens. */
    private void launch() {
        AppDriver.useBackend();
        screen(LogoActivity.class, null);
        AppDriver.idleFor(1500);
        main = open(MainActivity.class);
    }

    /**
     * setup creates, starts and resumes the activity; with a null intent, Robolectric uses a
     * default one.
     */
    private <T extends Activity> ActivityController<T> screen(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen;
    }

    /**
     * Takes the next queued intent of that class, failing if there is none, and builds the screen
     * from it.
     */
    private <T extends Activity> T open(Class<T> type) {
        return screen(type, AppDriver.nextStarted(type)).get();
    }

    /** WeChat hands WXEntryActivity a successful auth reply with the code. */
    private void wechatReplies(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        WXEntryActivity entry = screen(WXEntryActivity.class, null).get();
        entry.onResp(resp);
        // The entry screen finishes once it has handed the reply on.
        assertTrue(entry.isFinishing());
    }

    /**
     * Fails the test unless a user is stored, so every check of a login also checks that a login
     * happened.
     */
    private static User user() {
        User user = DuuApplication.getInstance().getCurrentUser();
        assertNotNull(user);
        return user;
    }

    private <T extends Activity> T awaitOpen(Class<T> type) {
        AppDriver.await(() -> {
            // peek leaves the intent in the queue, so open below can still take it.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && next.getComponent() != null && type.getName().equals(next.getComponent().getClassName());
        });
        return open(type);
    }

    /**
     * The user leaves the code step during its countdown, e.g. to read the SMS, and comes back:
     * the countdown goes on to its end, so a new code can be asked for.
     */
    private void countdownEndsAfterAnAbsence(AccountActivity account) {
        ActivityController<?> screen = screens.stream().filter(s -> s.get() == account).findFirst().get();
        // 61 s is one second more than the 60 s countdown: the first wait passes while the screen
        // is stopped, the second after it is shown again, and the button must then read 获取验证码 once
        // more.
        screen.pause().stop();
        AppDriver.idleFor(61000);
        screen.restart().resume();
        AppDriver.idleFor(61000);
        assertEquals("获取验证码", text(top(account), R.id.tv_sign));
    }

    /** The view of the step on top of an AccountActivity. */
    private static View top(FragmentActivity activity) {
        // The last fragment in the manager's list is taken as the step in front; with no fragment,
        // this throws.
        List<Fragment> steps = activity.getSupportFragmentManager().getFragments();
        return steps.get(steps.size() - 1).getView();
    }

    /**
     * The code field is the second child of the step's R.id.code group, and it is an EditText.
     */
    private static void code(FragmentActivity account, String code) {
        ((EditText) ((ViewGroup) top(account).findViewById(R.id.code)).getChildAt(1)).setText(code);
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        type(a.getWindow().getDecorView(), id, text);
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    /**
     * The 10 ms of looper time runs posted work, such as ButterKnife turning clicks on again, so
     * the next click is not swallowed.
     */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        AppDriver.idleFor(10);
    }

    private static void awaitToast(String text) {
        // Waits for this exact text on the latest toast; an earlier toast with the same text
        // satisfies it at once.
        AppDriver.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Checks the title of the newest dialog and confirms it with its right-hand button.
     */
    private static void confirm(String title) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(title, text(root, R.id.tv_title));
        click(root, R.id.tv_right);
    }

    /** The shown options picker; the home tab's pop-up may be shown too. */
    private static Dialog picker() {
        // Only a dialog that is still showing and holds a NumberPicker counts, and the first such
        // dialog is returned.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), NumberPicker.class, null) != null) {
                return dialog;
            }
        }
        return null;
    }

    private static void pick(Dialog dialog, String option) {
        View root = dialog.getWindow().getDecorView();
        NumberPicker wheel = find(root, NumberPicker.class, null);
        // Sets the wheel to the option's index among its displayed values, then presses the
        // dialog's 确定 text.
        wheel.setValue(java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(option));
        find(root, TextView.class, "确定").performClick();
    }

    /**
     * A depth-first search that returns the first view of the given type in child order; when text
     * is given, the view is read as a TextView and must show exactly that text.
     */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
