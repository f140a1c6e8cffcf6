/*
 * Robolectric tests for the order detail screen. Each test creates its order directly through
 * Shop.order, marks it paid on the stub backend where needed, and opens it from the orders tab.
 * detail() returns only once the status text has loaded, so the assertions that follow see the
 * filled-in screen. The tests cover an unpaid order, a paid pickup order, a paid pass with codes,
 * and an ETC holder order with its add-on.
 */
package com.fenmetia.dyy.pay;

import static com.fenmetia.dyy.pay.Shop.awaitToast;
import static com.fenmetia.dyy.pay.Shop.click;
import static com.fenmetia.dyy.pay.Shop.open;
import static com.fenmetia.dyy.pay.Shop.page;
import static com.fenmetia.dyy.pay.Shop.row;
import static com.fenmetia.dyy.pay.Shop.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenmetia.dyy.AppDriver;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.dao.User;
import com.fenmetia.dyy.dialog.ShareDialog;
import com.fenmetia.dyy.pages.bind.BindActivity;
import com.fenmetia.dyy.pages.cityPass.CityPassDetailActivity;
import com.fenmetia.dyy.pages.main.MainOrderFragment;
import com.fenmetia.dyy.pages.order.OrderDetailActivity;
import com.fenmetia.dyy.pages.pay.PayMethodActivity;
import com.fenmetia.dyy.pages.text.TextActivity;
import com.fenmetia.dyy.pages.user.paper.PaperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;

/** The order detail from the orders tab: status, goods, delivery, holder, codes, QR, cancel, invoice and share. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    /** Starts the app for the user, opens the orders tab and the order's detail. */
    private static OrderDetailActivity detail(String orderNo) {
        com.fenmetia.dyy.pages.main.MainActivity main = AppDriver.launch();
        click(main.findViewById(R.id.main_order));
        // The orders tab is opened first, and the order's row is picked by its number.
        click(row(page(main, MainOrderFragment.class).findViewById(R.id.recycler), orderNo).findViewById(R.id.card));
        OrderDetailActivity detail = open(OrderDetailActivity.class);
        TextView status = detail.findViewById(R.id.tv_status);
        // The detail loads asynchronously; a non-empty status marks it as ready.
        AppDriver.await(() -> status.getText().length() > 0);
        return detail;
    }

    @Test
    public void unpaidOrderCountsDownPaysCancelsAfterConfirmingAndShares() {
        User user = AppDriver.login("13911300001");
        // No pay channel is given, so the order stays unpaid.
        String orderNo = Shop.order(user, "PASS", "CP002-1", "CP002-AUTO", "", null);
        OrderDetailActivity detail = detail(orderNo);
        // The pay button ends with a two-digit minutes and seconds countdown, matched by pattern
        // since its value changes.
        assertTrue(text(detail), text(detail).matches(".*待付款, 上海Pass 2日卡, ¥169.00, x1, 实付款：, ¥169.00, 订单编号, " + orderNo
                + ".*取消订单, 去支付 \\d\\d:\\d\\d]"));
        click(detail.findViewById(R.id.tv_pay));
        // Paying from the detail flags the method screen as coming from an existing order.
        assertTrue(open(PayMethodActivity.class).getIntent().getBooleanExtra("Key_Intent_Is_From_Order", false));

        click(detail.findViewById(R.id.rl_share));
        ShareDialog share = (ShareDialog) detail.getSupportFragmentManager().findFragmentByTag("ShareDialog");
        click(share.getView().findViewById(R.id.ll_share));
        // The idle lets the share sheet finish closing before checking that it is gone.
        AppDriver.idleFor(500);
        assertFalse(share.isAdded());

        click(detail.findViewById(R.id.tv_cancel));
        // The left button of the confirmation dialog confirms the cancel.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_left));
        awaitToast("取消订单成功");
        assertTrue(text(detail), text(detail).contains("已取消") && text(detail).endsWith("再次购买]"));
        // The cancel is saved on the server as status "05", not only shown on screen.
        assertTrue(Shop.detail(user, orderNo).contains("\"status\":\"05\""));
        click(detail.findViewById(R.id.tv_buy));
        assertEquals("CP002", Shop.started(CityPassDetailActivity.class).getIntent().getStringExtra("Key_Intent_GoodsNo"));
    }

    @Test
    public void paidPickupOrderShowsThePointItsQrCodeThePayChannelAndOpensTheInvoice() {
        User user = AppDriver.login("13911300002");
        String orderNo = Shop.order(user, "PASS", "CP001-1", "CP001-NET1", "", "ali");
        // The order is marked paid on the stub backend before the detail is opened, so it opens as
        // paid.
        assertTrue(BackendServer.markPaid(orderNo));
        OrderDetailActivity detail = detail(orderNo);
        assertTrue(text(detail), text(detail).contains("已付款, 上海Pass 1日卡, ¥99.00, x1, 自提, 实付款：, ¥99.00")
                && text(detail).contains("自提网点, 人民广场服务点, 网点地址, 上海市黄浦区人民大道1号, 营业时间, 09:00-18:00, 支付信息, 支付方式, 支付宝, 开发票, 再次购买]"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_qr).getVisibility());
        assertNotNull(((ImageView) detail.findViewById(R.id.image_qr_code)).getDrawable());

        click(detail.findViewById(R.id.tv_paper));
        Intent paper = Shop.started(PaperActivity.class).getIntent();
        // The order item number is the order number with "01" appended.
        assertEquals("上海Pass 1日卡 ¥99.00 " + orderNo + " " + orderNo + "01", paper.getStringExtra("Key_Intent_Title") + " "
                + paper.getStringExtra("Key_Intent_Price") + " " + paper.getStringExtra("Key_Intent_Order_No") + " "
                + paper.getStringExtra("Key_Intent_Order_Item_No"));
    }

    @Test
    public void paidDeltaPassOrderListsItsCodesToCopyAndActivate() {
        User user = AppDriver.login("13911300003");
        String orderNo = Shop.order(user, "CSJ_PASS", "CSJ001-1", "CSJ001-AUTO", "", "UnionPay");
        assertTrue(BackendServer.markPaid(orderNo));
        OrderDetailActivity detail = detail(orderNo);
        String code = ((TextView) detail.findViewById(R.id.ll_auto_content).findViewById(R.id.tv_code)).getText().toString();
        // The copy code is read from the screen, so later checks compare against the value
        // actually shown.
        assertTrue(code, code.startsWith("CSJA"));
        assertTrue(text(detail), text(detail).contains("请复制下方券码，到“绑定卡片-长三角Pass”中激活")
                && text(detail).contains("券码, " + code + ", 复制, 支付信息, 支付方式, 银联, 去激活"));
        click(detail.findViewById(R.id.tv_copy));
        awaitToast("已复制");
        // The clipboard must hold exactly the shown code.
        assertEquals(code, ((ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
        click(detail.findViewById(R.id.tv_bind));
        assertEquals(1, Shop.started(BindActivity.class).getIntent().getIntExtra("Key_Intent", 0));
    }

    @Test
    public void holderIsShownMaskedAndEtcAddOnsOpenTheirRefundText() {
        User user = AppDriver.login("13911300004");
        String holder = Shop.holderOrder(user, "wx");
        assertTrue(BackendServer.markPaid(holder));
        // The holder order is paid first. A free card is then bound to a holder, and an add-on is
        // bought against that card.
        String card = Shop.freeCard(user, "31011900000000000007", "31011900000000000003", "31011900000000000002");
        Shop.call(user, "right.doBingRightInfo", ",\"rightCode\":\"" + card + "\",\"holderName\":\"李四\",\"holderIcno\":\"11010519491231002X\"");
        String addOn = Shop.order(user, "right.doAddPurchase", ",\"orderType\":\"ETC\",\"rightCode\":\"" + card + "\",\"rightDtlCode\":\"E01\"",
                "SC001-1", "SC001-AUTO", "", null);
        OrderDetailActivity detail = detail(holder);
        // The id number is masked, keeping its first six and last four characters around eight
        // asterisks.
        assertTrue(text(detail), text(detail).contains("使用信息, 姓名, 李四, ETC卡号, 31011900000000009999, 身份证号, 110105********002X, 支付信息, 支付方式, 微信"));
        // The holder order has no refund text; only the add-on opens one.
        assertTrue(text(detail), !text(detail).contains("退改说明"));

        detail = detail(addOn);
        click(detail.findViewById(R.id.tv_refund));
        Intent refund = Shop.started(TextActivity.class).getIntent();
        assertEquals("退改说明: 使用前可全额退款，过期不退", refund.getStringExtra("Key_Intent_Title") + ": " + refund.getStringExtra("Key_Intent_Text"));
    }
}
