/*
 * Drives the app under Robolectric against the stub backend to check payment and the orders tab.
 * The first test buys through the confirm and pay method screens into the web cashier, which hands
 * a wallet link to an outside activity; after a pause and resume it shows a notice whose finish
 * button opens the order detail and leaves the main screen on the orders tab. The other tests seed
 * orders straight on the backend through Shop, then check paging, the unpaid countdown and the
 * status tabs, each row action against the backend status, and a recycled row holder. Each test
 * logs in its own phone number.
 */
package com.fenmetia.dyy.pay;

import static com.fenmetia.dyy.pay.Shop.awaitToast;
import static com.fenmetia.dyy.pay.Shop.click;
import static com.fenmetia.dyy.pay.Shop.open;
import static com.fenmetia.dyy.pay.Shop.page;
import static com.fenmetia.dyy.pay.Shop.row;
import static com.fenmetia.dyy.pay.Shop.text;
import static com.fenmetia.dyy.pay.Shop.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmetia.dyy.AppDriver;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.dao.User;
import com.fenmetia.dyy.pages.cityPass.CityPassDetailActivity;
import com.fenmetia.dyy.pages.main.MainActivity;
import com.fenmetia.dyy.pages.main.MainOrderFragment;
import com.fenmetia.dyy.pages.order.OrderDetailActivity;
import com.fenmetia.dyy.pages.pay.PayConfirmActivity;
import com.fenmetia.dyy.pages.pay.PayMethodActivity;
import com.fenmetia.dyy.pages.pay.PayResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer;

/** The cashier page and its hand-off, and the orders tab: status tabs, paging, countdown and row actions. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * Taps the orders entry first, because page() looks the fragment up among the attached ones
     * and throws if it is not there yet.
     */
    private static RecyclerView orders(MainActivity main) {
        click(main.findViewById(R.id.main_order));
        return page(main, MainOrderFragment.class).findViewById(R.id.recycler);
    }

    @Test
    public void cashierPageHandsOffToTheWalletAndItsButtonLeadsToTheOrder() {
        MainActivity main = Shop.start("13911200001");
        PayConfirmActivity confirm = Shop.confirm(main, "上海Pass 2日卡", 1);
        // text() joins every visible label in view-tree order with ", ", so this substring holds
        // only while these labels sit next to each other on the confirm page.
        assertTrue(text(confirm), text(confirm).contains("无需配送，支付后自动发放, 合计：, ¥169.00"));
        click(confirm.findViewById(R.id.rl_confirm));
        PayMethodActivity method = open(PayMethodActivity.class);
        // The order number travels in this extra; the cashier URL, the wallet link and the detail
        // page are all checked against it.
        String orderNo = method.getIntent().getStringExtra("Key_Intent_Order_No");
        click(method.findViewById(R.id.rl_confirm));

        // started() rather than open() keeps the controller, which the pause and resume below
        // need.
        ActivityController<PayResultActivity> cashier = Shop.started(PayResultActivity.class);
        WebView web = cashier.get().findViewById(R.id.web);
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        assertEquals(BackendServer.start() + "cashier?orderNo=" + orderNo, shadowOf(web).getLastLoadedUrl());
        assertEquals("http://app.example", shadowOf(web).getLastAdditionalHttpHeaders().get("Referer"));
        // Robolectric's WebView only records loads and renders nothing, so the same URL is fetched
        // with a plain GET to check what the cashier page would show.
        assertTrue(Shop.get(shadowOf(web).getLastLoadedUrl()).contains("支付方式 wx"));
        // The client is called directly with a wallet-scheme link; true means the WebView does not
        // load it itself, and the activity is expected to start an intent instead.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wap/pay?orderNo=" + orderNo));
        Intent wallet = shadowOf(cashier.get()).getNextStartedActivity();
        assertEquals(Uri.parse("weixin://wap/pay?orderNo=" + orderNo), wallet.getData());
        // Both the browsable category and the new-task flag must be set on the hand-off intent.
        assertTrue(wallet.hasCategory(Intent.CATEGORY_BROWSABLE) && (wallet.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Pausing and resuming stands for coming back from the wallet; the notice and the hidden
        // back bar are checked after this round trip.
        cashier.pause().resume();
        assertEquals("[请确认支付是否已完成, 已完成支付, 支付遇到问题]", texts(cashier.get().findViewById(R.id.ll_notice)).toString());
        assertEquals(View.GONE, cashier.get().findViewById(R.id.rl_back).getVisibility());

        click(cashier.get().findViewById(R.id.tv_finish));
        OrderDetailActivity detail = open(OrderDetailActivity.class);
        TextView status = detail.findViewById(R.id.tv_status);
        // The detail fills in after its request returns, so the test waits for a status text
        // before reading the page.
        AppDriver.await(() -> status.getText().length() > 0);
        assertTrue(text(detail), text(detail).contains("待付款, 上海Pass 2日卡") && text(detail).contains(orderNo));
        // Index 2 of the main pager is the orders page that orders() opens.
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.main_vp)).getCurrentItem());
        assertTrue(texts(row(page(main, MainOrderFragment.class).findViewById(R.id.recycler), orderNo)).contains("待付款"));
        click(detail.findViewById(R.id.rl_back));
        // Leaving the detail must make the app start MainActivity again; started() fails to find
        // it otherwise.
        Shop.started(MainActivity.class);
    }

    @Test
    public void listPagesFiltersByStatusAndCountsTheUnpaidDown() {
        User user = AppDriver.login("13911200002");
        List<String> unpaid = new ArrayList<>();
        // A null issue skips the pay call, so these eleven stay unpaid; with the paid one that
        // makes twelve, more than the first page of ten.
        for (int i = 0; i < 11; i++) unpaid.add(Shop.order(user, "PASS", "CP002-1", "CP002-AUTO", "", null));
        String paid = Shop.holderOrder(user, "wx");
        assertTrue(BackendServer.markPaid(paid));
        MainActivity main = AppDriver.launch();
        RecyclerView list = orders(main);
        View tab = page(main, MainOrderFragment.class);
        AppDriver.await(() -> list.getAdapter().getItemCount() == 10);
        // The paid order, created last, is in the first laid-out row, with its number followed by
        // its status label.
        assertEquals("[" + paid + ", 已付款]", texts(row(list, null)).subList(0, 2).toString());
        assertTrue(texts(row(list, paid)).containsAll(java.util.Arrays.asList("申请退款", "开发票", "再次购买")));
        // The newest unpaid order, still on the first page, carries a countdown on its pay button
        // in mm:ss form.
        TextView pay = row(list, unpaid.get(10)).findViewById(R.id.tv_pay);
        String left = pay.getText().toString();
        assertTrue(left, left.matches("去支付 \\d\\d:\\d\\d"));
        // A real sleep moves the wall clock past a second, and the idle below lets the countdown
        // tick; an interrupt fails the test instead of going on with no time passed.
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        AppDriver.idleFor(1000);
        // The fields are zero-padded, so a smaller string means less time left: "去支付 01:59"
        // compares below "去支付 02:00" at the first differing digit.
        assertTrue(pay.getText() + " after " + left, pay.getText().toString().compareTo(left) < 0);

        // Twelve is the number of orders this test created.
        assertEquals("[10+2]", AppDriver.nextPageAfterAFailure(list, 12).toString());
        // The oldest unpaid order lay beyond the first ten rows, so finding it shows the second
        // page was added.
        assertTrue(texts(row(list, unpaid.get(0))).contains("待付款"));

        // The three status tabs filter the same list: one paid order, then nothing with the empty
        // placeholder shown, then the ten unpaid rows with it hidden again.
        click(tab.findViewById(R.id.ll_pay));
        AppDriver.await(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(list, null)).contains(paid));
        click(tab.findViewById(R.id.ll_refund));
        AppDriver.await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.rl_default).getVisibility());
        click(tab.findViewById(R.id.ll_wait));
        AppDriver.await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(View.GONE, tab.findViewById(R.id.rl_default).getVisibility());
    }

    @Test
    public void rowsCancelAfterConfirmingRefundPayAndBuyAgain() {
        User user = AppDriver.login("13911200003");
        String unpaid = Shop.order(user, "PASS", "CP002-1", "CP002-AUTO", "", null);
        // A paid holder order gives the row refund, invoice and buy-again actions next to the
        // unpaid order's pay and cancel.
        String paid = Shop.holderOrder(user, "ali");
        assertTrue(BackendServer.markPaid(paid));
        MainActivity main = AppDriver.launch();
        RecyclerView list = orders(main);

        click(row(list, unpaid).findViewById(R.id.tv_pay));
        PayMethodActivity method = open(PayMethodActivity.class);
        assertTrue(method.getIntent().getBooleanExtra("Key_Intent_Is_From_Order", false));
        // The pay method page loads its choices after opening, so the test waits for all three.
        AppDriver.await(() -> text(method).contains("微信, 支付宝, 银联"));

        click(row(list, unpaid).findViewById(R.id.tv_cancel));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("[确认取消订单吗？, 确认, 再看看]", texts(ask.getWindow().getDecorView()).toString());
        // The right button only closes the dialog: the row stays unpaid and the backend status
        // stays "06"; the idle gives any request time to finish before that is checked.
        click(ask.findViewById(R.id.tv_right));
        AppDriver.idleFor(500);
        assertTrue(texts(row(list, unpaid)).contains("待付款"));
        assertTrue(Shop.detail(user, unpaid).contains("\"status\":\"06\""));
        click(row(list, unpaid).findViewById(R.id.tv_cancel));
        // The left button confirms; after the toast the row shows the cancelled label and a rebuy
        // action, and the backend status is "05".
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_left));
        awaitToast("取消订单成功");
        assertTrue(texts(row(list, unpaid)).containsAll(java.util.Arrays.asList("已取消", "重新购买")));
        assertTrue(Shop.detail(user, unpaid).contains("\"status\":\"05\""));
        click(row(list, unpaid).findViewById(R.id.tv_cancel_buy));
        // Rebuy opens the goods detail with goods number CP002, the prefix of the product CP002-1
        // the order was saved with.
        assertEquals("CP002", Shop.started(CityPassDetailActivity.class).getIntent().getStringExtra("Key_Intent_GoodsNo"));

        click(row(list, paid).findViewById(R.id.tv_buy));
        awaitToast("暂不支持重新购买");
        click(row(list, paid).findViewById(R.id.tv_refund));
        assertEquals("确认要退款吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_left));
        awaitToast("申请退款成功");
        assertTrue(Shop.detail(user, paid).contains("\"status\":\"02\""));
        // The backend is at "02" right after the refund; tapping the all-orders tab reloads the
        // list so the row picks up the refund label and loses its action bar.
        click(page(main, MainOrderFragment.class).findViewById(R.id.ll_total));
        AppDriver.await(() -> texts(row(list, paid)).contains("退款中"));
        assertEquals(View.GONE, row(list, paid).findViewById(R.id.rl_bottom).getVisibility());
    }

    /**
     * The cast is needed to call createViewHolder and bindViewHolder with a plain ViewHolder on an
     * adapter of unknown holder type.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void aRowThatShowedADeltaPassCodeShowsNoneWhenItIsReusedForACityPass() {
        User user = AppDriver.login("13911200004");
        assertTrue(BackendServer.markPaid(Shop.order(user, "CSJ_PASS", "CSJ001-1", "CSJ001-AUTO", "", null)));
        assertTrue(BackendServer.markPaid(Shop.order(user, "PASS", "CP002-1", "CP002-AUTO", "", null)));
        RecyclerView list = orders(AppDriver.launch());
        AppDriver.await(() -> list.getAdapter().getItemCount() == 2);
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // The holder is made outside the RecyclerView and bound twice by hand: first to position
        // 1, the order created first here, which shows a code line, then to position 0, which must
        // hide that line rather than keep it visible.
        RecyclerView.ViewHolder reused = rows.createViewHolder(list, rows.getItemViewType(1));
        rows.bindViewHolder(reused, 1);
        assertTrue(((TextView) reused.itemView.findViewById(R.id.tv_code)).getText().toString().startsWith("激活码CSJA"));
        assertEquals(View.VISIBLE, reused.itemView.findViewById(R.id.tv_code).getVisibility());
        rows.bindViewHolder(reused, 0);
        assertEquals(View.GONE, reused.itemView.findViewById(R.id.tv_code).getVisibility());
    }
}
