/*
 * Tests the home tab and the scene tab of MainActivity against the backend replacement that
 * @Before turns on. launch sets main and home and waits for both goods lists. Guests are sent to
 * login by most entries, and LoginEvent posts stand in for the login screen telling the tabs.
 * reloads checks that login, pull to refresh and logout each fetch banners and goods again.
 * Helpers find the banner page or centred card by layout position, and pull plays the refresh
 * gesture. bind claims a free card number per kind on the shared backend.
 */
package com.fenmetia.dyy.pages.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenmetia.dyy.AppDriver;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.application.DuuApplication;
import com.fenmetia.dyy.dao.User;
import com.fenmetia.dyy.dialog.Main99CityDialog;
import com.fenmetia.dyy.event.LoginEvent;
import com.fenmetia.dyy.pages.bind.BindActivity;
import com.fenmetia.dyy.pages.card.CardActivity;
import com.fenmetia.dyy.pages.cityPass.CityPassActivity;
import com.fenmetia.dyy.pages.cityPass.CityPassDetailActivity;
import com.fenmetia.dyy.pages.etc.EtcActivity;
import com.fenmetia.dyy.pages.login.LoginActivity;
import com.fenmetia.dyy.pages.user.setting.SettingActivity;
import com.fenmetia.dyy.pages.web.WebActivity;
import com.fenmetia.dyy.view.ExtendViewPager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The home tab: banners and the pop-up, goods, my cards, shortcuts, reloads; and the scene tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /**
     * A format with two %s slots, the jump data ("001" or "Event") and the user code. Shortcut and
     * scene tab URLs are compared against it.
     */
    private static final String MALL = "https://mall.example/mall/toProc?serviceId=busi.toJumpView"
            + "&jumpPage=pages/duuPrd/goods_list1&jumpData=%s&type=lyk&userCode=%s";

    private String base;
    private MainActivity main;
    private View home;

    @Before
    public void enableClicks() {
        AppDriver.clicksOn();
        base = AppDriver.useBackend();
    }

    @Test
    public void bannersAndPopUpLeadToGoodsOrAfterLoginToTheirPages() {
        launch();
        ViewGroup top = home.findViewById(R.id.banner);
        // the banners come on their own request, apart from the goods that launch waits for
        AppDriver.await(() -> ((ViewGroup) top.findViewById(R.id.indicator_ll)).getChildCount() == 2);
        // The middle banner appears once the banners have loaded.
        assertEquals(View.VISIBLE, home.findViewById(R.id.banner_mid).getVisibility());
        // For a guest the pop-up's image leads to login and the dialog stays open. Only iv_cancel
        // closes it.
        Main99CityDialog dialog = (Main99CityDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        AppDriver.await(() -> ((ImageView) dialog.findViewById(R.id.iv_dialog)).getDrawable() != null);
        dialog.findViewById(R.id.iv_dialog).performClick();
        AppDriver.nextStarted(LoginActivity.class);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.iv_cancel).performClick();
        assertFalse(dialog.isShowing());

        // Banner 0 opens goods detail without login, while banner 1 and the middle banner need
        // login first.
        page(top, 0).performClick();
        assertEquals("CP001", AppDriver.nextStarted(CityPassDetailActivity.class).getStringExtra("Key_Intent_GoodsNo"));
        page(top, 1).performClick();
        AppDriver.nextStarted(LoginActivity.class);
        page(home.findViewById(R.id.banner_mid), 0).performClick();
        AppDriver.nextStarted(LoginActivity.class);

        // logged in, as the login screen tells the tabs: the pop-up shows again and leads to the page
        User user = AppDriver.login("13800008101");
        EventBus.getDefault().post(new LoginEvent(0));
        // The login event makes the tab show a new pop-up instance, recognised by being a
        // different dialog from the guest's.
        AppDriver.await(() -> ShadowDialog.getLatestDialog() != dialog);
        Main99CityDialog again = (Main99CityDialog) ShadowDialog.getLatestDialog();
        // The pop-up and both login-only banners all open this same ad page, built from the
        // backend base, a static path and the user code.
        String page = base + "resServer/static/_0_0_adPage.zip/adPage.html?userCode=" + user.getUserCode();
        again.findViewById(R.id.iv_dialog).performClick();
        assertEquals(page, web(AppDriver.nextStarted(WebActivity.class)));
        assertFalse(again.isShowing());
        page(top, 1).performClick();
        assertEquals(page, web(AppDriver.nextStarted(WebActivity.class)));
        page(home.findViewById(R.id.banner_mid), 0).performClick();
        assertEquals(page, web(AppDriver.nextStarted(WebActivity.class)));
    }

    @Test
    public void goodsListsOpenCityAndDeltaPassesAndRefuseOtherKinds() {
        launch();
        // Laid out at full height so every row exists as a child before items reads them.
        RecyclerView hot = layout(home.findViewById(R.id.recycler_hot));
        RecyclerView recommended = layout(home.findViewById(R.id.recycler));
        assertEquals("[上海Pass 1日卡 99.00, 长三角Pass 3日卡 299.00]", items(hot, R.id.tv_title, R.id.tv_price));
        assertEquals("[上海Pass 1日卡 一日畅游上海热门景点 99.00, 上海Pass 2日卡 两日畅游上海，电子卡号即买即用 169.00, "
                + "长三角Pass 3日卡 苏杭宁锡名胜三日通行 299.00, ETC畅游权益包 ETC车主专享景区权益 199.00]",
                items(recommended, R.id.tv_title, R.id.tv_desc, R.id.tv_price));

        // Hot row 1 opens the delta goods CSJ001, and recommended row 1 opens CP002. Recommended
        // row 3, the ETC right, is a kind the home tab refuses with a toast.
        hot.getChildAt(1).findViewById(R.id.card).performClick();
        assertEquals("CSJ001", AppDriver.nextStarted(CityPassDetailActivity.class).getStringExtra("Key_Intent_GoodsNo"));
        recommended.getChildAt(1).findViewById(R.id.card).performClick();
        assertEquals("CP002", AppDriver.nextStarted(CityPassDetailActivity.class).getStringExtra("Key_Intent_GoodsNo"));
        recommended.getChildAt(3).findViewById(R.id.card).performClick();
        assertEquals("暂未支持的类型", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myCardsShowEachKindAndOpenItsTab() {
        User user = AppDriver.login("13800008102");
        // bind returns whichever number was still free on the shared backend. The city title
        // checked later depends on which of the two it got.
        String city = bind(user, "31000002", "31000001");
        bind(user, "32000003", "32000002", "32000001");
        String etc = bind(user, "31011900000000000003", "31011900000000000002", "31011900000000000001");
        launch();
        View cards = home.findViewById(R.id.ll_cards);
        AppDriver.await(() -> cards.getVisibility() == View.VISIBLE);
        RecyclerView carousel = home.findViewById(R.id.recycler_cards);
        AppDriver.idleFor(100);
        assertEquals("（3）", text(R.id.tv_card_num));
        // with more than two cards the second is centred: the delta pass, due the day before its end
        Calendar due = Calendar.getInstance();
        // The three-day delta card is due on the day before its end, today plus 3 − 1 days. Run on
        // the 10th, it expects the 12th, in yyyy.MM.dd form.
        due.add(Calendar.DAY_OF_MONTH, 3 - 1);
        assertEquals("长三角Pass 3日卡", text(R.id.tv_card_title));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_card_other).getVisibility());
        assertEquals(new SimpleDateFormat("yyyy.MM.dd").format(due.getTime()), text(R.id.tv_card_end_time));
        centre(carousel).findViewById(R.id.image).performClick();
        // The tab index passed to CardActivity follows the centred card's kind: 0 for city, 1 for
        // delta and 2 for ETC.
        assertEquals(1, AppDriver.nextStarted(CardActivity.class).getIntExtra("Key_Intent_Type", -1));

        // Scrolling left by one card width centres the city card. The idle lets the smooth scroll
        // settle before the labels are read.
        carousel.smoothScrollBy(-centre(carousel).getWidth(), 0);
        AppDriver.idleFor(1000);
        assertEquals(city.equals("31000002") ? "上海Pass 2日卡" : "上海Pass 1日卡", text(R.id.tv_card_title));
        assertEquals(city.equals("31000002") ? "2日" : "1日", text(R.id.tv_card_day));
        assertEquals("未激活", text(R.id.tv_card_status));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_card_city).getVisibility());
        centre(carousel).findViewById(R.id.image).performClick();
        assertEquals(0, AppDriver.nextStarted(CardActivity.class).getIntExtra("Key_Intent_Type", -1));

        // an ETC card without goods shows its number
        carousel.smoothScrollBy(2 * centre(carousel).getWidth(), 0);
        AppDriver.idleFor(1000);
        assertEquals(etc, text(R.id.tv_card_title));
        // The city details become INVISIBLE rather than GONE, so the card's layout keeps its size.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.ll_card_city).getVisibility());
        centre(carousel).findViewById(R.id.image).performClick();
        assertEquals(2, AppDriver.nextStarted(CardActivity.class).getIntExtra("Key_Intent_Type", -1));
        // with an ETC card the ETC shortcut opens the ETC area
        AppDriver.idleFor(10);
        home.findViewById(R.id.rl_etc).performClick();
        AppDriver.nextStarted(EtcActivity.class);
    }

    @Test
    public void aLostSessionLogsTheUserOut() {
        // A stored user whose code the backend does not know. After launch the app drops the
        // current user, hides the cards and sends the me tab to login.
        User gone = new User();
        gone.setUserCode("U-unknown");
        DuuApplication.getInstance().getDaoSession().getUserDao().insert(gone);
        launch();
        AppDriver.await(() -> DuuApplication.getInstance().getCurrentUser() == null);
        AppDriver.idleFor(100);
        assertEquals(View.GONE, home.findViewById(R.id.ll_cards).getVisibility());
        main.findViewById(R.id.main_me).performClick();
        AppDriver.nextStarted(LoginActivity.class);
    }

    @Test
    public void shortcutsOpenTheirScreensOnceLoggedIn() {
        launch();
        // As a guest the city pass shortcut leads to login. After login the same shortcut opens
        // the list.
        home.findViewById(R.id.rl_city_pass).performClick();
        AppDriver.nextStarted(LoginActivity.class);

        User user = AppDriver.login("13800008103");
        home.findViewById(R.id.ll_bind).performClick();
        // Without any card, both the bind entry and the ETC shortcut open BindActivity: the first
        // on page 0 and the ETC one on page 2.
        assertEquals(0, AppDriver.nextStarted(BindActivity.class).getIntExtra("Key_Intent", -1));
        home.findViewById(R.id.rl_delta_pass).performClick();
        assertEquals(1, AppDriver.nextStarted(CityPassActivity.class).getIntExtra("Key_Intent_Type", -1));
        home.findViewById(R.id.rl_city_pass).performClick();
        assertEquals(0, AppDriver.nextStarted(CityPassActivity.class).getIntExtra("Key_Intent_Type", -1));
        home.findViewById(R.id.rl_etc).performClick();
        assertEquals(2, AppDriver.nextStarted(BindActivity.class).getIntExtra("Key_Intent", -1));
        home.findViewById(R.id.rl_scene).performClick();
        Intent scenic = AppDriver.nextStarted(WebActivity.class);
        assertEquals("景点门票", scenic.getStringExtra("Key_Intent_Title"));
        // The scenic shortcut opens WebActivity on the mall URL with jump data "001" and marks it
        // as a mall page.
        assertEquals(String.format(MALL, "001", user.getUserCode()), web(scenic));
        assertTrue(scenic.getBooleanExtra("Key_Intent_Mall", false));
        home.findViewById(R.id.rl_game).performClick();
        Intent events = AppDriver.nextStarted(WebActivity.class);
        assertEquals("赛事套票", events.getStringExtra("Key_Intent_Title"));
        assertEquals(String.format(MALL, "Event", user.getUserCode()), web(events));
    }

    @Test
    public void loginPullToRefreshAndLogoutReloadTheHomeTab() throws ReflectiveOperationException {
        launch();
        RecyclerView hot = home.findViewById(R.id.recycler_hot);
        View cards = home.findViewById(R.id.ll_cards);
        User user = AppDriver.login("13800008104");
        reloads(hot, () -> EventBus.getDefault().post(new LoginEvent(0)));
        // The user has no cards yet, so the login reload leaves the cards hidden.
        assertEquals(View.GONE, cards.getVisibility());

        // Binds one ETC number, so the next pull to refresh has one card to show.
        bind(user, "31011900000000000001", "31011900000000000002", "31011900000000000003");
        SwipeRefreshLayout refresh = home.findViewById(R.id.refresh);
        reloads(hot, () -> pull(refresh));
        AppDriver.await(() -> cards.getVisibility() == View.VISIBLE);
        assertEquals("（1）", text(R.id.tv_card_num));
        assertFalse(refresh.isRefreshing());

        // logging out in the settings hides the cards and returns to the home tab
        main.findViewById(R.id.main_me).performClick();
        AppDriver.idleFor(10);
        main.findViewById(R.id.ll_set).performClick();
        SettingActivity setting = AppDriver.open(SettingActivity.class);
        setting.findViewById(R.id.tv_logout).performClick();
        // Confirming the logout dialog with tv_right clears the user, reloads the home tab and
        // returns the pager to index 0.
        reloads(hot, () -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick());
        assertEquals(View.GONE, cards.getVisibility());
        assertNull(DuuApplication.getInstance().getCurrentUser());
        assertEquals(0, ((ExtendViewPager) main.findViewById(R.id.main_vp)).getCurrentItem());
    }

    /** Does the step and waits until the home tab has asked for its banners and goods again. */
    private static void reloads(RecyclerView hot, Step step) throws ReflectiveOperationException {
        // A reload is recognised by identity: a new hot adapter and a new latest dialog. The check
        // relies on the home tab making both afresh on every load, and a step that changes neither
        // would wait until await gives up.
        RecyclerView.Adapter<?> shown = hot.getAdapter();
        Dialog popUp = ShadowDialog.getLatestDialog();
        step.run();
        AppDriver.await(() -> hot.getAdapter() != shown && ShadowDialog.getLatestDialog() != popUp);
        AppDriver.idleFor(100);
    }

    /**
     * A step may throw reflective exceptions, which pull can. Runnable cannot throw checked
     * exceptions.
     */
    private interface Step {
        void run() throws ReflectiveOperationException;
    }

    @Test
    public void sceneTabLoadsTheMallWithItsRefererAndGoesBackInThePage() {
        launch();
        WebView web = fragment(MainSceneFragment.class).findViewById(R.id.web_scene);
        ShadowWebView page = shadowOf(web);
        // Nothing is loaded in the scene tab's WebView before a login event.
        assertNull(page.getLastLoadedUrl());
        User user = AppDriver.login("13800008105");
        EventBus.getDefault().post(new LoginEvent(0));
        AppDriver.idleFor(10);
        main.findViewById(R.id.main_scene).performClick();
        assertEquals(1, ((ExtendViewPager) main.findViewById(R.id.main_vp)).getCurrentItem());
        String mall = String.format(MALL, "001", user.getUserCode());
        assertEquals(mall, page.getLastLoadedUrl());
        // The mall is loaded with a Referer header set to its own origin, and followed links keep
        // it.
        assertEquals("http://mall.example", page.getLastAdditionalHttpHeaders().get("Referer"));

        // the user follows a link in the page, then goes back
        page.pushEntryToHistory(mall);
        WebViewClient client = page.getWebViewClient();
        // The client takes over every link, returning true and loading the URL itself with the
        // same header.
        assertTrue(client.shouldOverrideUrlLoading(web, "http://mall.example/mall/goods?id=1"));
        assertEquals("http://mall.example/mall/goods?id=1", page.getLastLoadedUrl());
        assertEquals("http://mall.example", page.getLastAdditionalHttpHeaders().get("Referer"));
        page.pushEntryToHistory("http://mall.example/mall/goods?id=1");
        // Once the page finishes with more than one history entry, the back button shows. Going
        // back returns to the mall, and finishing that page hides the button again.
        client.onPageFinished(web, "http://mall.example/mall/goods?id=1");
        View back = fragment(MainSceneFragment.class).findViewById(R.id.rl_back);
        assertEquals(View.VISIBLE, back.getVisibility());
        AppDriver.idleFor(10);
        back.performClick();
        assertEquals(mall, web.getUrl());
        client.onPageFinished(web, mall);
        assertEquals(View.GONE, back.getVisibility());
    }

    @Test
    public void aFailedReloadStopsRefreshingAndSaysTheNetworkIsDown() throws ReflectiveOperationException {
        launch();
        // The app sees no network, and its base URL is pointed at a local address. The finally
        // block restores the real base so later tests in the same sandbox reach the backend again.
        shadowOf(main.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        System.setProperty("duu.baseUrl", "http://127.0.0.1:9/app/");
        SwipeRefreshLayout refresh = home.findViewById(R.id.refresh);
        try {
            pull(refresh);
            AppDriver.await(() -> main.getString(R.string.error_net).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("duu.baseUrl", base);
        }
        // A failed reload must still stop the spinner as well as show the network error toast.
        assertFalse(refresh.isRefreshing());
    }

    private void launch() {
        main = AppDriver.launch();
        home = fragment(MainHomeFragment.class);
        // Both goods lists have adapters only after the first load returns, so no test reads the
        // home tab before that.
        AppDriver.await(() -> ((RecyclerView) home.findViewById(R.id.recycler)).getAdapter() != null
                && ((RecyclerView) home.findViewById(R.id.recycler_hot)).getAdapter() != null);
        AppDriver.idleFor(100);
    }

    private View fragment(Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Returns the view of the first attached fragment of that type. The search is over
            // main's fragment manager only.
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /** Each row's texts of the given views. */
    private static String items(RecyclerView list, int... ids) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            for (int id : ids) {
                row.append(row.length() > 0 ? " " : "").append(((TextView) list.getChildAt(i).findViewById(id)).getText());
            }
            rows.add(row.toString());
        }
        return rows.toString();
    }

    private static String web(Intent intent) {
        return intent.getStringExtra("Key_Intent_Url");
    }

    /** The banner's page offset pages right of the one shown. */
    private static View page(View banner, int offset) {
        ViewGroup pager = banner.findViewById(R.id.banner_vp);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // A page sits offset widths right of the scroll position. With a width of 1080 and
            // scrollX 0, offset 1 is the child whose left is 1080.
            if (page.getLeft() == pager.getScrollX() + offset * pager.getWidth()) return page;
        }
        throw new AssertionError("no page " + offset);
    }

    /** The carousel's centred card. */
    private static View centre(RecyclerView carousel) {
        for (int i = 0; i < carousel.getChildCount(); i++) {
            View item = carousel.getChildAt(i);
            // Centred means the item's midpoint is within 2 px of the carousel's. In a 1080-wide
            // carousel, an item at left 240 and 600 wide has its midpoint at 540.
            if (Math.abs(item.getLeft() + item.getWidth() / 2 - carousel.getWidth() / 2) < 2) return item;
        }
        throw new AssertionError("no centred card");
    }

    /** Lays a wrap-content list out at full height, as scrolling through it would. */
    private static RecyclerView layout(RecyclerView list) {
        // A height spec of 0 is UNSPECIFIED, so the wrap-content list measures every row. The list
        // is then laid out in a fixed 4000-high box.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** Drags down from the top of the list far enough to refresh. */
    private static void pull(SwipeRefreshLayout refresh) throws ReflectiveOperationException {
        long t = SystemClock.uptimeMillis();
        // One down at y 10, moves in 30 px steps to 900, then up, all with the same timestamp. The
        // drag is long enough to pass the refresh threshold.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 30; y <= 900; y += 30) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 900, 0));
        assertTrue(refresh.isRefreshing());
        // no frames are drawn here, so the end of the spinner's move, which calls the listener, is played by hand
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }

    /** Binds the first of the given cards that nobody holds to the user, as the bind screens do. */
    private String bind(User user, String... numbers) {
        for (String number : numbers) {
            FormBody body = new FormBody.Builder().add("serviceId", "right.doBingRightInfo")
                    .add("userCode", user.getUserCode()).add("rightCode", number)
                    .add("holderName", "张三").add("holderIcno", "11010119900307001X").build();
            try {
                String reply = new OkHttpClient().newCall(new Request.Builder().url(base + "doProc").post(body).build())
                        .execute().body().string();
                JsonObject json = new JsonParser().parse(reply).getAsJsonObject();
                // Any retCode other than "00" means the number is taken, and the next one is
                // tried. A network failure fails the test at once.
                if ("00".equals(json.get("retCode").getAsString())) return number;
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
        // Reached only when every number was refused, and the message lists them all.
        throw new AssertionError("all taken: " + String.join(", ", numbers));
    }
}
