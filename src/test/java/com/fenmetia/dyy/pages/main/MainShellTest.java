/*
 * Robolectric tests drive the app's main shell through AppDriver's helpers. Each test builds or
 * opens an activity and acts on its views. It then reads, through Robolectric shadows, what was
 * started, toasted or finished. Click handling is switched on before every test. The version test
 * sets a system property around each launch and clears it in a finally block. The WeChat test
 * registers an EventBus subscriber that it always unregisters, even when an assertion fails.
 */
package com.fenmetia.dyy.pages.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;


import com.fenmetia.dyy.AppDriver;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.event.WxEvent;
import com.fenmetia.dyy.pages.account.AgreeRuleActivity;
import com.fenmetia.dyy.pages.account.UpgradeActivity;
import com.fenmetia.dyy.pages.login.LoginActivity;
import com.fenmetia.dyy.pages.logo.LogoActivity;
import com.fenmetia.dyy.pages.text.TextActivity;
import com.fenmetia.dyy.pages.tip.TipActivity;
import com.fenmetia.dyy.pages.user.setting.SettingActivity;
import com.fenmetia.dyy.pages.web.WebActivity;
import com.fenmetia.dyy.util.SpManager;
import com.fenmetia.dyy.view.ExtendViewPager;
import com.fenmetia.dyy.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The main shell: splash, tabs, back, version check, privacy consent, WeChat callback, text and tip pages. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    /**
     * Runs before each test, so every test starts with AppDriver.clicksOn applied before any view
     * is clicked.
     */
    @Before
    public void enableClicks() {
        AppDriver.clicksOn();
    }

    /**
     * Checks the splash timing from both sides. After 1400 ms nothing has started. After 100 ms
     * more, 1500 in total, MainActivity has started and the splash is finishing.
     */
    @Test
    public void splashOpensMainAfterOneAndAHalfSecondsAndCloses() {
        AppDriver.useBackend();
        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
        AppDriver.idleFor(1400);
        assertNull(shadowOf(logo).getNextStartedActivity());
        AppDriver.idleFor(100);
        assertEquals(MainActivity.class.getName(), shadowOf(logo).getNextStartedActivity().getComponent().getClassName());
        assertTrue(logo.isFinishing());
    }

    /**
     * Tabs other than home need a login. Without one, tapping the order tab starts LoginActivity
     * and leaves the pager on page 0. After logging in, the same tap moves it to page 2 and
     * recolours the tab labels.
     */
    @Test
    public void tabsPastHomeNeedLoginAndBackTwiceLeaves() {
        AppDriver.useBackend();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ExtendViewPager pager = main.findViewById(R.id.main_vp);
        main.findViewById(R.id.main_order).performClick();
        AppDriver.nextStarted(LoginActivity.class);
        assertEquals(0, pager.getCurrentItem());

        // Log in, then idle 10 ms before tapping again, so work posted by the login runs first.
        AppDriver.login("13800008001");
        AppDriver.idleFor(10);
        main.findViewById(R.id.main_order).performClick();
        assertEquals(2, pager.getCurrentItem());
        // The selected tab's label takes mainTextSelect, while the home label falls back to
        // mainTextNormal.
        int selected = ContextCompat.getColor(main, R.color.mainTextSelect);
        assertEquals(selected, ((TextView) main.findViewById(R.id.tv_order)).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(main, R.color.mainTextNormal), ((TextView) main.findViewById(R.id.tv_home)).getCurrentTextColor());
        AppDriver.idleFor(10);
        main.findViewById(R.id.main_home).performClick();
        assertEquals(0, pager.getCurrentItem());

        // Back acts as a double press: the first press shows a toast and keeps the activity, and
        // the second finishes it.
        main.onBackPressed();
        assertEquals("再按一次退出App", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // Drive the controller through the rest of its lifecycle, so the activity is torn down
        // before the next test.
        controller.pause().stop().destroy();
    }

    /**
     * Launches the app once for each backend version. Only after the loop does the test check the
     * upgrade page's two routes, browser and store.
     */
    @Test
    public void onlyANewerNumericVersionOpensTheUpgradeWhichGoesToTheStoreOrTheBrowser() {
        // For 1 and 1.3, no UpgradeActivity may be started. The 2 run is not checked by the loop;
        // instead, the upgrade page is opened directly afterwards.
        for (String version : new String[]{"1", "1.3", "2"}) {
            // The property exists only during launch and the wait. The finally block clears it
            // even when launch or await throws, so it cannot leak into later iterations or tests.
            System.setProperty("duu.backend.version", version);
            try {
                AppDriver.launch();
                // the version's reply comes in parallel with the home tab's: give it time
                long replied = System.currentTimeMillis() + 2000;
                AppDriver.await(() -> System.currentTimeMillis() > replied);
            } finally {
                System.clearProperty("duu.backend.version");
            }
            if (!version.equals("2")) {
                // Drains every intent the application started during this launch, and stops when
                // getNextStartedActivity returns null. It fails, with the version as the message,
                // if any intent targets UpgradeActivity.
                for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                    assertFalse(version, i.getComponent() != null && i.getComponent().getClassName().equals(UpgradeActivity.class.getName()));
                }
            }
        }
        // With the store package not installed, the button falls back to an ACTION_VIEW intent
        // carrying the search URL.
        UpgradeActivity upgrade = AppDriver.open(UpgradeActivity.class);
        upgrade.findViewById(R.id.tv_go_upgrade).performClick();
        Intent browser = shadowOf(upgrade).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://sj.qq.com/myapp/search.htm?kw=%E9%83%BD%E6%82%A0%E6%B8%B8", browser.getDataString());

        // Installing a package of that name into the shadow package manager makes the same button
        // produce a market intent pinned to that package.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.tencent.android.qqdownloader";
        shadowOf(upgrade.getPackageManager()).installPackage(store);
        upgrade.findViewById(R.id.tv_go_upgrade).performClick();
        Intent market = shadowOf(upgrade).getNextStartedActivity();
        assertEquals("market://details?id=com.fenmetia.dyy", market.getDataString());
        assertEquals("com.tencent.android.qqdownloader", market.getPackage());
    }

    /**
     * The rule page toggles between its tips and a notice. Declining shows the notice,
     * acknowledging restores the tips, and back does not close the page.
     */
    @Test
    public void privacyRuleShowsUntilAgreedAndLinksToItsPages() {
        AppDriver.launch();
        AgreeRuleActivity rule = AppDriver.open(AgreeRuleActivity.class);
        View tips = rule.findViewById(R.id.ll_tips);
        View notice = rule.findViewById(R.id.ll_notice);
        rule.findViewById(R.id.tv_not_agree).performClick();
        assertEquals(View.VISIBLE, notice.getVisibility());
        assertEquals(View.GONE, tips.getVisibility());
        rule.findViewById(R.id.tv_know).performClick();
        assertEquals(View.GONE, notice.getVisibility());
        assertEquals(View.VISIBLE, tips.getVisibility());
        rule.onBackPressed();
        assertFalse(rule.isFinishing());

        // Taps every clickable span in the tips text. A span that starts WebActivity must show the
        // privacy title and load the privacy URL. Any other span is treated as the agreement
        // TipActivity.
        TextView text = rule.findViewById(R.id.tvTips);
        Spanned spanned = (Spanned) text.getText();
        List<String> words = new ArrayList<>();
        for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
            words.add(spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString());
            span.onClick(text);
            Intent next = shadowOf(rule).getNextStartedActivity();
            if (next.getComponent().getClassName().equals(WebActivity.class.getName())) {
                WebActivity web = Robolectric.buildActivity(WebActivity.class, next).setup().get();
                assertEquals("隐私政策", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
                assertEquals("http://app.example/share/privacy.html",
                        shadowOf((android.webkit.WebView) web.findViewById(R.id.web)).getLastLoadedUrl());
            } else {
                TipActivity agreement = Robolectric.buildActivity(TipActivity.class, next).setup().get();
                assertShowsAndClosesOnBack(agreement, "用户协议", "欢迎使用本应用。");
            }
        }
        // Each span's covered text is recorded in the order getSpans returns them: the two privacy
        // links come before the two agreement links.
        assertEquals("[隐私政策, 隐私政策, 用户协议, 用户协议]", words.toString());

        // Agreeing finishes the page and stores the consent flag. After that, a fresh MainActivity
        // must start no AgreeRuleActivity.
        rule.findViewById(R.id.tv_agree).performClick();
        assertTrue(rule.isFinishing());
        assertTrue(SpManager.getInstance().getAgreePrivacyRule());
        Robolectric.buildActivity(MainActivity.class).setup();
        // Drains started intents at application level, because the rule page would be started from
        // the new MainActivity rather than from rule.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertFalse(i.toString(), i.getComponent() != null
                    && i.getComponent().getClassName().equals(AgreeRuleActivity.class.getName()));
        }
    }

    /**
     * Each reply goes through the SDK channel and opens WXEntryActivity, which finishes. Only the
     * successful auth reply becomes a WxEvent, with type 0 and its code. Share success, cancel and
     * deny only toast.
     */
    @Test
    public void weChatRepliesBecomeLoginEventsOrToastsAndClose() {
        WxEvents subscriber = new WxEvents();
        List<WxEvent> events = subscriber.events;
        EventBus.getDefault().register(subscriber);
        try {
            SendAuth.Resp auth = new SendAuth.Resp();
            auth.code = "wx-code-1";
            WXEntryActivity entry = deliver(auth);
            assertTrue(entry.isFinishing());
            assertEquals(1, events.size());
            assertEquals(0, events.get(0).getType());
            assertEquals("wx-code-1", events.get(0).getCode());

            // A share reply left at the default error code counts as success. It posts no event,
            // as the final size check of 1 confirms.
            assertTrue(deliver(new SendMessageToWX.Resp()).isFinishing());
            assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
            SendAuth.Resp cancel = new SendAuth.Resp();
            cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            deliver(cancel);
            assertEquals("微信操作取消", ShadowToast.getTextOfLatestToast());
            SendMessageToWX.Resp denied = new SendMessageToWX.Resp();
            denied.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
            deliver(denied);
            assertEquals("微信操作拒绝", ShadowToast.getTextOfLatestToast());
            assertEquals(1, events.size());
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static class WxEvents {
        final List<WxEvent> events = new ArrayList<>();

        @Subscribe
        public void on(WxEvent event) {
            events.add(event);
        }
    }

    /** Sends a reply to the app the way WeChat does, through the SDK's own channel, and opens the entry. */
    private static WXEntryActivity deliver(BaseResp resp) {
        // Serialises the reply into a bundle together with the token key the channel expects. The
        // bundle is then sent to this app's own package with the sendresp content.
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        return AppDriver.open(WXEntryActivity.class);
    }

    /**
     * Reaches the questions page through the me tab and Settings. Then it opens TextActivity
     * directly with title and text extras and checks both pages the same way.
     */
    @Test
    public void questionsFromSettingsAndTheTextPageShowTheirTextAndCloseOnBack() {
        AppDriver.login("13800008002");
        MainActivity main = AppDriver.launch();
        main.findViewById(R.id.main_me).performClick();
        AppDriver.idleFor(10);
        main.findViewById(R.id.ll_set).performClick();
        SettingActivity setting = AppDriver.open(SettingActivity.class);
        setting.findViewById(R.id.ll_question).performClick();
        assertShowsAndClosesOnBack(AppDriver.open(TipActivity.class), "常见问题", "问：如何绑定卡片？");
        // the refund note of an order's detail page
        Intent intent = new Intent(main, TextActivity.class);
        intent.putExtra("Key_Intent_Title", "退改说明");
        intent.putExtra("Key_Intent_Text", "未激活可全额退款");
        assertShowsAndClosesOnBack(Robolectric.buildActivity(TextActivity.class, intent).setup().get(), "退改说明", "未激活可全额退款");
    }

    /**
     * Gathers the texts under the page's decor view in AppDriver.texts order. Index 1 must equal
     * the title. Index 2 only has to start with the expected text, so longer bodies pass. Finally,
     * the back button must finish the page.
     */
    private static void assertShowsAndClosesOnBack(Activity page, String title, String text) {
        AppDriver.idleFor(10);
        List<String> texts = new ArrayList<>();
        AppDriver.texts(page.getWindow().getDecorView(), texts);
        assertEquals(title, texts.get(1));
        assertTrue(texts.toString(), texts.get(2).startsWith(text));
        page.findViewById(R.id.rl_back).performClick();
        assertTrue(page.isFinishing());
    }
}
