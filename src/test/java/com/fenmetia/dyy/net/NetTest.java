/*
 * Robolectric tests of the app's network layer against a local MockWebServer. Before each test the
 * server starts and the duu.baseUrl system property is pointed at it, and after each test the
 * property is cleared. The first test checks three things: the user code joins form posts and GET
 * queries only once a User row exists in the DAO, every exchange is logged under
 * PublicParamInterceptor.TAG, and no reply content appears in those logs. The second test drives
 * LoginPresenter through a failed reply and checks that the view gets one error carrying the
 * reply's retMsg, and that no current user is left.
 */
package com.fenmetia.dyy.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenmetia.dyy.application.DuuApplication;
import com.fenmetia.dyy.dao.User;
import com.fenmetia.dyy.mvp.account.login.LoginContract;
import com.fenmetia.dyy.mvp.account.login.LoginPresenter;
import com.fenmetia.dyy.mvp.account.sign.SignModel;
import com.fenmetia.dyy.mvp.banner.BannerModel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.ScopeProvider;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws Exception {
        server.start();
        // The property is set after start() so the URL carries the bound port. The /app/ prefix is
        // why the GET below is expected at /app/doProc.
        System.setProperty("duu.baseUrl", server.url("/app/").toString());
    }

    @After
    public void stopServer() throws Exception {
        // The property is cleared before shutdown, so nothing after this test can pick up the
        // address of a stopped server.
        System.clearProperty("duu.baseUrl");
        server.shutdown();
    }

    @Test
    public void userCodeJoinsFormPostsAndGetQueriesOnlyWhenLoggedIn() throws Exception {
        // Four identical success replies, one for each request made below; MockWebServer serves
        // them in the order they were enqueued.
        for (int i = 0; i < 4; i++) {
            server.enqueue(new MockResponse().setBody("{\"retCode\":\"00\",\"token\":\"T-SECRET\"}"));
        }
        // blockingFirst waits for each reply, so the banner POST always reaches the server before
        // the SMS GET, and takeRequest returns them in that order.
        new BannerModel().fetchBanner().blockingFirst();
        new SignModel().sendSms("13800000000").blockingFirst();
        // With no User row yet, neither the form body nor the query may carry userCode.
        assertFalse(server.takeRequest().getBody().readUtf8().contains("userCode"));
        assertNull(server.takeRequest().getRequestUrl().queryParameter("userCode"));

        User user = new User();
        user.setUserCode("U1");
        // A stored User row is what makes the requests count as logged in, so from here on both
        // requests must carry U1.
        DuuApplication.getInstance().getDaoSession().getUserDao().insert(user);
        new BannerModel().fetchBanner().blockingFirst();
        new SignModel().sendSms("13800000000").blockingFirst();
        // Comparing the whole body pins the banner call's own fields and shows that userCode is
        // appended at the end.
        assertEquals("serviceId=busi.getGoodsList&goodsTagNoList=6666&isQueryProduct=Y&isHomePage=Y&userCode=U1",
                server.takeRequest().getBody().readUtf8());
        HttpUrl get = server.takeRequest().getRequestUrl();
        // The SMS call is a GET to doProc, with the phone carried in the query string next to the
        // user code.
        assertEquals("/app/doProc", get.encodedPath());
        assertEquals("13800000000", get.queryParameter("phone"));
        assertEquals("U1", get.queryParameter("userCode"));
        // Each exchange is logged, without the reply's content.
        assertEquals(4, ShadowLog.getLogsForTag(PublicParamInterceptor.TAG).size());
        assertTrue(ShadowLog.getLogsForTag(PublicParamInterceptor.TAG).stream().noneMatch(l -> l.msg.contains("T-SECRET")));
    }

    @Test
    public void aFailedReplyReachesTheViewAsItsRetMsg() throws Exception {
        // retCode 01 marks a failure, and its retMsg is the text the view must receive.
        server.enqueue(new MockResponse().setBody("{\"retCode\":\"01\",\"retMsg\":\"密码错误\"}"));
        List<Throwable> errors = new ArrayList<>();
        LoginPresenter presenter = new LoginPresenter();
        presenter.attachView(new LoginContract.View() {
            @Override
            public void onLogin(User user) {
                fail("logged in on a failed reply");
            }

            @Override
            public void onLoginWxBind(String openId) {
                fail("asked to bind on a failed reply");
            }

            @Override
            public void onError(Throwable throwable) {
                errors.add(throwable);
            }

            @Override
            public <T> AutoDisposeConverter<T> bindAutoDispose() {
                // The UNBOUND scope never disposes, so the login subscription stays alive until
                // the reply comes.
                return AutoDispose.autoDisposable(ScopeProvider.UNBOUND);
            }
        });
        presenter.loginPwd("13800000000", "secret");
        // The loop polls for up to 500 × 10 ms, about 5 s. Each turn it idles the main looper so
        // that results posted to the main thread are delivered, and it stops as soon as an error
        // has arrived.
        for (int i = 0; i < 500 && errors.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, errors.size());
        assertEquals("密码错误", errors.get(0).getMessage());
        // A failed login must leave no current user behind.
        assertNull(DuuApplication.getInstance().getCurrentUser());
    }
}
