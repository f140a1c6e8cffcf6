package com.fenmetia.dyy.mvp.account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenmetia.dyy.application.DuuApplication;
import com.fenmetia.dyy.dao.User;
import com.fenmetia.dyy.mvp.account.sign.SignContract;
import com.fenmetia.dyy.mvp.account.sign.SignPresenter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.ScopeProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;

/** SMS login through SignPresenter, LoginPresenter and LoginModel against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private final Screen screen = new Screen();
    private final SignPresenter sign = new SignPresenter();
    private final LoginPresenter login = new LoginPresenter();

    @Before
    public void pointAppAtBackend() {
        System.setProperty("duu.baseUrl", BackendServer.start());
        sign.attachView(screen);
        login.attachView(screen);
    }

    @Test
    public void sentCodeLogsThePhoneInAndStoresTheUser() {
        String code = sendCode("13900000001");

        login.loginSign("13900000001", code);
        await(() -> screen.user != null);

        User stored = DuuApplication.getInstance().getUser_2();
        assertEquals("13900000001", stored.getLoginCode());
        assertEquals(screen.user.getUserCode(), stored.getUserCode());
        assertEquals("phone", stored.getLoginType());
    }

    @Test
    public void wrongCodeReachesOnErrorWithTheServersMessage() {
        String code = sendCode("13900000002");

        login.loginSign("13900000002", code.equals("000000") ? "111111" : "000000");
        await(() -> screen.error != null);

        assertEquals("验证码错误或已过期", screen.error.getMessage());
        assertNull(DuuApplication.getInstance().getUser_2());
    }

    private String sendCode(String phone) {
        sign.requestSms(phone);
        await(() -> screen.sent || screen.error != null);
        assertTrue("code sent", screen.sent);
        return BackendServer.smsCode(phone);
    }

    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static class Screen implements LoginContract.View, SignContract.View {
        User user;
        Throwable error;
        boolean sent;

        @Override
        public <T> AutoDisposeConverter<T> bindAutoDispose() {
            return AutoDispose.autoDisposable(ScopeProvider.UNBOUND);
        }

        @Override
        public void onLogin(User user) {
            this.user = user;
        }

        @Override
        public void onLoginWxBind(String openId) {
        }

        @Override
        public void onSmsSend() {
            sent = true;
        }

        @Override
        public void onError(Throwable e) {
            error = e;
        }
    }
}
