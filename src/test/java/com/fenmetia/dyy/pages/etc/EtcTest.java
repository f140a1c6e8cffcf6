/*
 * Exercises the ETC area reached from the home tab: add-on goods, search, detail and buying,
 * sharing, the right's scenes, the right goods for users without a card, and paid orders. openArea
 * logs in a fixed user, buys the ETC right for their card only when the backend lists none, and
 * stores userCode and card for later steps. Because every test but one reuses this user, orders
 * and rights persist between tests, and the order test is written for any existing count. goods,
 * titles, search and openFirstGoods locate the add-on list within CardEtcFragment.
 */
package com.fenmetia.dyy.pages.etc;

import static com.fenmetia.dyy.pages.Fixtures.click;
import static com.fenmetia.dyy.pages.Fixtures.row;
import static com.fenmetia.dyy.pages.Fixtures.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmetia.dyy.AppDriver;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.pages.Fixtures;
import com.fenmetia.dyy.pages.bind.BindActivity;
import com.fenmetia.dyy.pages.bind.etc.BindEtcFragment;
import com.fenmetia.dyy.pages.card.CardEtcFragment;
import com.fenmetia.dyy.pages.main.MainActivity;
import com.fenmetia.dyy.pages.order.OrderDetailActivity;
import com.fenmetia.dyy.pages.pay.PayConfirmActivity;
import com.fenmetia.dyy.pages.user.paper.PaperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The ETC area, its add-on goods, its rights and its orders, from the home tab's ETC entry. */
@RunWith(RobolectricTestRunner.class)
public class EtcTest {

    /**
     * Shared by every test except the one without a card. Backend state left by one test is seen
     * by the next.
     */
    private static final String PHONE = "13912000001";
    private String userCode;
    /**
     * Filled by openArea and null until it runs. The card is the user's ETC right code, expected
     * again in the payment extras.
     */
    private String card;

    /** Logs in the user whose ETC card holds the ETC right, launches the app and taps ETC. */
    private EtcActivity openArea() {
        userCode = AppDriver.login(PHONE).getUserCode();
        card = Fixtures.card(userCode, "ETC");
        // Buys the right through a paid order only when the right list is empty, so repeated runs
        // for the same user don't add a second right.
        if (Fixtures.call("serviceId", "right.doGetEtcRightInfo", "userCode", userCode)
                .getAsJsonArray("productInfoList").size() == 0) {
            Fixtures.paidOrder(userCode, "busi.orderGoods", "ETC_RIGHT", "ETC001-1", card, null);
        }
        MainActivity main = AppDriver.launch();
        RecyclerView cards = main.findViewById(R.id.recycler_cards);
        // Waits until the home carousel holds the user's cards before tapping ETC. Without a known
        // ETC card the shortcut opens the bind hub instead of EtcActivity, as the cardless test
        // shows.
        AppDriver.await(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 0);
        click(main.findViewById(R.id.rl_etc));
        return AppDriver.open(EtcActivity.class);
    }

    /** The add-on goods list of the area, not the scene grid of the right's card above it. */
    private static RecyclerView goods(EtcActivity etc) {
        View page = Fixtures.fragment(etc, CardEtcFragment.class).getView();
        // The fragment has more than one view with the id recycler, including the right card's
        // scene grid. The goods list is found as the sibling of ll_empty under their common
        // parent.
        RecyclerView list = ((View) page.findViewById(R.id.ll_empty).getParent()).findViewById(R.id.recycler);
        AppDriver.await(() -> list.getAdapter() != null);
        return list;
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // The adapter always holds one trailing item beyond the goods, so the last index is
        // skipped. Two goods give a count of 3, one gives 2, and none gives 1.
        for (int i = 0; i < list.getAdapter().getItemCount() - 1; i++) titles.add(text(row(list, i), R.id.tv_title));
        return titles;
    }

    private static void search(EtcActivity etc, String name) {
        EditText edit = Fixtures.fragment(etc, CardEtcFragment.class).getView().findViewById(R.id.et_search);
        edit.setText(name);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private EtcDetailActivity openFirstGoods(EtcActivity etc) {
        RecyclerView list = goods(etc);
        click(row(list, 0).findViewById(R.id.scene));
        EtcDetailActivity detail = AppDriver.open(EtcDetailActivity.class);
        RecyclerView products = detail.findViewById(R.id.recycler);
        AppDriver.await(() -> products.getAdapter() != null);
        return detail;
    }

    @Test
    public void homeEtcOpensTheCardsAreaWithItsGoodsExplanationAndBack() {
        EtcActivity etc = openArea();
        RecyclerView list = goods(etc);
        assertEquals("[朱家角古镇门票, 七宝老街游船]", titles(list).toString());
        // The list label has two spaces before the rating, while the detail's label at the next
        // step has one, so the two are built differently.
        assertEquals("热门 特惠  4A", text(row(list, 0), R.id.tv_label));
        assertEquals("60.00", text(row(list, 0), R.id.tv_price));

        click(etc.findViewById(R.id.tv_explain));
        EtcExplainActivity explain = AppDriver.open(EtcExplainActivity.class);
        click(explain.findViewById(R.id.rl_back));
        assertTrue(explain.isFinishing());
        click(etc.findViewById(R.id.rl_back));
        assertTrue(etc.isFinishing());
    }

    @Test
    public void searchNarrowsTheGoodsAnEmptyResultShowsTheEmptyViewAndNoNameBringsAllBack() {
        EtcActivity etc = openArea();
        RecyclerView list = goods(etc);
        View empty = Fixtures.fragment(etc, CardEtcFragment.class).getView().findViewById(R.id.ll_empty);
        AppDriver.await(() -> list.getAdapter() != null);

        search(etc, "七宝");
        // The counts include the trailing item. A count of 2 means one match, 1 means none, with
        // the empty view shown, and 3 means both goods are back.
        AppDriver.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("[七宝老街游船]", titles(list).toString());

        search(etc, "长城");
        AppDriver.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, empty.getVisibility());

        search(etc, "");
        AppDriver.await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void addOnGoodsDetailBuysTheChosenQuantityForTheCard() {
        EtcDetailActivity detail = openFirstGoods(openArea());
        View screen = detail.getWindow().getDecorView();
        assertEquals("朱家角古镇门票", text(screen, R.id.tv_title));
        assertEquals("热门 特惠 4A", text(screen, R.id.tv_label));
        assertEquals("上海市青浦区朱家角镇", text(screen, R.id.tv_address));
        assertEquals("08:30-16:30", text(screen, R.id.tv_open_time));
        RecyclerView products = detail.findViewById(R.id.recycler);
        assertEquals("朱家角古镇成人票", text(row(products, 0), R.id.tv_title));
        assertEquals("80.00", text(row(products, 0), R.id.tv_price));

        click(row(products, 0).findViewById(R.id.rl_buy));
        // Lets the dialog fragment's transaction commit, so it can be found by its tag.
        AppDriver.idleFor(100);
        View dialog = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("OrderSelectDialog")).getView();
        click(dialog.findViewById(R.id.rl_add));
        click(dialog.findViewById(R.id.rl_confirm));
        Bundle pay = AppDriver.nextStarted(PayConfirmActivity.class).getExtras();
        assertEquals("ETC", pay.getString("Key_Intent_Type"));
        assertEquals("SC001", pay.getString("Key_Intent_Goods_No"));
        assertEquals("SC001-1", pay.getString("Key_Intent_Product_No"));
        assertEquals(2, pay.getInt("Key_Intent_Num"));
        // An add-on purchase carries the card as its right code and E01 as the right detail code,
        // besides the goods, product and quantity of 2.
        assertEquals(card, pay.getString("Key_Intent_Right_Code"));
        assertEquals("E01", pay.getString("Key_Intent_Right_Dtl_Code"));
    }

    @Test
    public void shareToAFriendOrAGroupReachesWeChatWhichSaysItIsNotInstalled() {
        EtcDetailActivity detail = openFirstGoods(openArea());
        // Each pass reopens the share dialog, because choosing an option dismisses it, as the
        // assertion inside the loop checks.
        for (int option : new int[]{R.id.ll_share, R.id.ll_group}) {
        click(detail.findViewById(R.id.rl_share));
            AppDriver.idleFor(100);
            DialogFragment share = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("ShareDialog");
        click(share.getView().findViewById(option));
            AppDriver.idleFor(100);
            assertTrue(share.isRemoving() || !share.isAdded());
        }
        // Each share option should produce one "sendReq failed" line under a tag starting with
        // MicroMsg, two in all, and no toast.
        AppDriver.await(() -> sendFailures() == 2);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    private static long sendFailures() {
        return ShadowLog.getLogs().stream().filter(l -> l.tag.startsWith("MicroMsg") && l.msg.startsWith("sendReq failed")).count();
    }

    @Test
    public void rightCardShowsThreeOfItsScenesAndOpensThemAll() {
        EtcActivity etc = openArea();
        // The right card shows three scenes, but the full scene screen opened from it lists four,
        // numbered from "1." so index 3 reads "4.".
        View right = Fixtures.fragment(etc, EtcRightFragment.class).getView();
        assertEquals("ETC畅游权益包", text(right, R.id.tv_title));
        RecyclerView scenes = right.findViewById(R.id.recycler);
        assertEquals(3, scenes.getAdapter().getItemCount());
        assertEquals("七宝老街", text(row(scenes, 1), R.id.tv_address));

        click(right.findViewById(R.id.ll_content));
        EtcSceneActivity all = AppDriver.open(EtcSceneActivity.class);
        assertEquals("ETC畅游权益包", text(all.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView grid = all.findViewById(R.id.recycler);
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals("4.", text(row(grid, 3), R.id.tv_num));
        assertEquals("上海博物馆", text(row(grid, 3), R.id.tv_address));
    }

    @Test
    public void withoutACardEtcOpensBindingWhoseRightGoodsListOpensTheDetailThatBuysOne() {
        // This user has no ETC card. The one-second idle lets the home tab finish loading cards,
        // so the ETC shortcut opens the bind hub.
        AppDriver.login("13912000002");
        MainActivity main = AppDriver.launch();
        AppDriver.idleFor(1000);
        click(main.findViewById(R.id.rl_etc));
        BindActivity bind = AppDriver.open(BindActivity.class);
        View right = Fixtures.fragment(bind, BindEtcFragment.class).getView().findViewById(R.id.ll_right);
        // The right entry on the bind fragment becomes visible only once its goods have loaded.
        AppDriver.await(() -> right.getVisibility() == View.VISIBLE);
        click(right);

        EtcRightActivity rights = AppDriver.open(EtcRightActivity.class);
        RecyclerView list = rights.findViewById(R.id.recycler);
        AppDriver.await(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("ETC畅游权益包", text(row(list, 0), R.id.tv_title));
        assertEquals("199.00", text(row(list, 0), R.id.tv_price));

        click(row(list, 0).findViewById(R.id.scene));
        EtcRightDetailActivity detail = AppDriver.open(EtcRightDetailActivity.class);
        AppDriver.await(() -> text(detail.getWindow().getDecorView(), R.id.tv_price).equals("¥199.00"));
        assertEquals("ETC畅游权益包", text(detail.getWindow().getDecorView(), R.id.tv_title));
        // The WebView's context is the activity itself, not a wrapper around it.
        assertSame(detail, detail.findViewById(R.id.web).getContext());
        // Buying the right skips the quantity dialog and goes straight to payment with a quantity
        // of 1.
        click(detail.findViewById(R.id.rl_buy));
        Bundle pay = AppDriver.nextStarted(PayConfirmActivity.class).getExtras();
        assertEquals("ETC_RIGHT", pay.getString("Key_Intent_Type"));
        assertEquals("ETC001", pay.getString("Key_Intent_Goods_No"));
        assertEquals("ETC001-1", pay.getString("Key_Intent_Product_No"));
        assertEquals(1, pay.getInt("Key_Intent_Num"));
    }

    @Test
    public void paidAddOnOrdersListPageByPageWithTheirActions() {
        EtcActivity etc = openArea();
        // Ten orders for one product and then one for another make sure at least eleven paid
        // orders exist, with the last one newest.
        for (int i = 0; i < 10; i++) Fixtures.paidOrder(userCode, "right.doAddPurchase", "ETC", "SC001-1", card, "E01");
        String orderNo = Fixtures.paidOrder(userCode, "right.doAddPurchase", "ETC", "SC002-1", card, "E01");
        // paid counts all paid ETC orders, capped at 20, so the expected pages are 10 plus the
        // rest, at most two pages. With 35 orders it is 20, giving "[10+10]". With 15 orders it is
        // "[10+5]".
        int paid = Math.min(20, Fixtures.call("serviceId", "busi.getOrderList", "userCode", userCode, "orderType", "ETC",
                "status", "04", "pageSize", 1000).getAsJsonArray("orderInfoList").size());
        click(etc.findViewById(R.id.tv_order));
        EtcOrderActivity orders = AppDriver.open(EtcOrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.recycler);
        AppDriver.await(() -> list.getAdapter() != null);
        View row = row(list, 0);
        // The newest order is listed first: the last one placed, for the boat ticket at 30.00,
        // with its code view hidden.
        assertEquals(orderNo, text(row, R.id.tv_order_no));
        assertEquals("七宝老街游船票", text(row, R.id.tv_title));
        assertEquals("已付款", text(row, R.id.tv_status));
        assertEquals("¥30.00", text(row, R.id.tv_total));
        assertEquals(View.GONE, row.findViewById(R.id.tv_code).getVisibility());
        assertEquals("[10+" + (paid - 10) + "]", AppDriver.nextPageAfterAFailure(list, paid).toString());

        // Paging rebinds the list's views, so the first row is fetched again before its buttons
        // are tapped.
        row = row(list, 0);
        click(row.findViewById(R.id.tv_buy));
        assertEquals("暂不支持重新购买", ShadowToast.getTextOfLatestToast());
        click(row.findViewById(R.id.tv_paper));
        Intent paper = AppDriver.nextStarted(PaperActivity.class);
        assertEquals(orderNo, paper.getStringExtra("Key_Intent_Order_No"));
        // The receipt screen gets the order number and, as the item number, the order number
        // followed by "01".
        assertEquals(orderNo + "01", paper.getStringExtra("Key_Intent_Order_Item_No"));
        click(row.findViewById(R.id.card));
        assertEquals(orderNo, AppDriver.nextStarted(OrderDetailActivity.class).getStringExtra("Key_Intent_Order_No"));

        click(row.findViewById(R.id.tv_refund));
        // The refund dialog's left button confirms. The success toast arrives after the backend
        // replies, so it is awaited.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_left));
        AppDriver.await(() -> "申请退款成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
