/*
 * Robolectric purchase tests that drive the app through Shop helpers. Each test starts as its own
 * phone number so orders never mix between tests. A purchase runs from the quantity sheet to
 * PayConfirmActivity, where a pickup point, address or existing card is chosen, and on to
 * PayMethodActivity. The order number is read from that activity's intent and passed to
 * Shop.detail, which fetches the saved order text for field checks. The holder flow reaches the
 * confirmation through the ETC tile, BindActivity and the ETC rights screens instead of the sheet.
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmetia.dyy.AppDriver;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.dao.User;
import com.fenmetia.dyy.pages.bind.BindActivity;
import com.fenmetia.dyy.pages.bind.city.BindCityConfirmActivity;
import com.fenmetia.dyy.pages.bind.city.BindCityInputActivity;
import com.fenmetia.dyy.pages.bind.city.BindCityPassFragment;
import com.fenmetia.dyy.pages.bind.etc.BindEtcFragment;
import com.fenmetia.dyy.pages.etc.EtcRightActivity;
import com.fenmetia.dyy.pages.etc.EtcRightDetailActivity;
import com.fenmetia.dyy.pages.main.MainActivity;
import com.fenmetia.dyy.pages.main.MainHomeFragment;
import com.fenmetia.dyy.pages.pay.PayCardActivity;
import com.fenmetia.dyy.pages.pay.PayConfirmActivity;
import com.fenmetia.dyy.pages.pay.PayMethodActivity;
import com.fenmetia.dyy.pages.pay.PayResultActivity;
import com.fenmetia.dyy.pages.user.address.AddressListActivity;
import com.fenmetia.dyy.pages.user.net.NetListActivity;
import com.fenmetia.dyy.view.OrderSelectDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Buying from the start: the quantity sheet, the order confirmation, empty cards and the pay channel. */
@RunWith(RobolectricTestRunner.class)
public class BuyTest {

    @Test
    public void quantitySheetNeverGoesBelowOneAndCarriesTheCountOn() {
        // Shop.sheet opens the quantity sheet for the named goods on the started home screen.
        OrderSelectDialog sheet = Shop.sheet(Shop.start("13911100001"), "上海Pass 1日卡");
        TextView num = sheet.getView().findViewById(R.id.tv_num);
        assertEquals("[上海Pass 1日卡, 99.00, 购买数量, －, 1, ＋, 确定]", texts(sheet.getView()).toString());
        // Decreasing at 1 leaves 1. Then +1, +1, -1 goes from 1 to 2.
        click(sheet.getView().findViewById(R.id.rl_delete));
        assertEquals("1", num.getText().toString());
        click(sheet.getView().findViewById(R.id.rl_add));
        click(sheet.getView().findViewById(R.id.rl_add));
        click(sheet.getView().findViewById(R.id.rl_delete));
        assertEquals("2", num.getText().toString());

        click(sheet.getView().findViewById(R.id.rl_confirm));
        Intent next = Shop.started(PayConfirmActivity.class).getIntent();
        // The four extras are joined into one string so a single assertion checks type, goods,
        // product and count together.
        assertEquals("PASS CP001 CP001-1 2", next.getStringExtra("Key_Intent_Type") + " " + next.getStringExtra("Key_Intent_Goods_No")
                + " " + next.getStringExtra("Key_Intent_Product_No") + " " + next.getIntExtra("Key_Intent_Num", 0));
        assertFalse(sheet.isAdded());
    }

    /**
     * Returns the resource the choice mark was drawn from, so pay_s marks the chosen channel and
     * pay_n an unchosen one.
     */
    private static int ticked(RecyclerView channels, String name) {
        return shadowOf(row(channels, name).findViewById(R.id.tv_choice).getBackground()).getCreatedFromResId();
    }

    @Test
    public void pickupOrderIsSavedWithThePointChosenAndPaidThroughTheChosenChannel() {
        MainActivity main = Shop.start("13911100002");
        PayConfirmActivity confirm = Shop.confirm(main, "上海Pass 1日卡", 2);
        RecyclerView items = confirm.findViewById(R.id.recycler);
        // Two items at 99.00 give a total of 198.00.
        assertTrue(text(confirm), text(confirm).contains("上海Pass 1日卡, ¥99.00, X2, 领取方式, 自提, 快递, 现有卡片, 请选择自提网点 >, 合计：, ¥198.00"));

        click(row(items, null).findViewById(R.id.ll_self_content));
        NetListActivity points = open(NetListActivity.class);
        click(row(points.findViewById(R.id.recycler), "人民广场服务点").findViewById(R.id.rl_paper));
        // Picking a point finishes the point list, and the confirmation row then shows the chosen
        // point.
        assertTrue(points.isFinishing());
        assertEquals("[人民广场服务点]", texts(row(items, null).findViewById(R.id.rl_self_s)).toString());
        click(confirm.findViewById(R.id.rl_confirm));

        PayMethodActivity method = open(PayMethodActivity.class);
        String orderNo = method.getIntent().getStringExtra("Key_Intent_Order_No");
        String saved = Shop.detail(Shop.user(), orderNo);
        // The amount is saved in hundredths, so ¥198.00 is stored as 19800. The expressWayCode
        // carries the chosen point's code.
        assertTrue(saved, saved.contains("\"status\":\"06\"") && saved.contains("\"amount\":19800") && saved.contains("\"expressWayCode\":\"CP001-NET1\""));
        RecyclerView channels = method.findViewById(R.id.recycler);
        // The first channel is ticked by default and the others are not.
        assertEquals(Arrays.asList(R.mipmap.pay_s, R.mipmap.pay_n, R.mipmap.pay_n), Arrays.asList(ticked(channels, "微信"), ticked(channels, "支付宝"), ticked(channels, "银联")));
        click(row(channels, "银联").findViewById(R.id.ll_content));
        // Picking another channel moves the single tick to it.
        assertEquals(Arrays.asList(R.mipmap.pay_n, R.mipmap.pay_s), Arrays.asList(ticked(channels, "微信"), ticked(channels, "银联")));
        click(method.findViewById(R.id.rl_confirm));

        String cashier = Shop.open(PayResultActivity.class).getIntent().getStringExtra(PayResultActivity.Key_Intent_Url);
        // The cashier URL from the result screen is fetched; its page must name this order and the
        // channel picked above.
        assertTrue(cashier, Shop.get(cashier).contains(orderNo) && Shop.get(cashier).contains("支付方式 UnionPay"));
    }

    @Test
    public void courierOrderTakesTheDefaultAddressOrTheOneChosenAndAddsShipping() {
        User user = AppDriver.login("13911100003");
        Shop.call(user, "busi.doUpdateReceiptReceiverData", ",\"receiptReceiverData\":{\"receiverName\":\"张三\",\"receiverPhone\":"
                + "\"13800000000\",\"province\":\"上海市\",\"city\":\"上海市\",\"area\":\"黄浦区\",\"deliveryAddress\":\"南京东路1号\",\"isDefault\":\"0\"}");
        // The second address is sent with isDefault "1", so switching to courier should pick it
        // without any choice made.
        Shop.call(user, "busi.doUpdateReceiptReceiverData", ",\"receiptReceiverData\":{\"receiverName\":\"王五\",\"receiverPhone\":"
                + "\"13700000000\",\"province\":\"上海市\",\"city\":\"上海市\",\"area\":\"静安区\",\"deliveryAddress\":\"人民路2号\",\"isDefault\":\"1\"}");
        PayConfirmActivity confirm = Shop.confirm(AppDriver.launch(), "上海Pass 1日卡", 1);
        RecyclerView items = confirm.findViewById(R.id.recycler);
        click(row(items, null).findViewById(R.id.tv_trans));
        assertEquals("[王五, 13700000000, 上海市上海市静安区 人民路2号, 运费：, 10.00元]", texts(row(items, null).findViewById(R.id.ll_trans)).toString());
        // Courier adds 10.00 shipping, so one item at 99.00 totals 109.00.
        assertTrue(text(confirm), text(confirm).contains("¥99.00    +    ¥10.00, X1") && text(confirm).contains("合计：, ¥109.00"));

        click(row(items, null).findViewById(R.id.ll_trans_content));
        AddressListActivity addresses = open(AddressListActivity.class);
        // Choosing the other address in the list replaces the default on the confirmation.
        click(row(addresses.findViewById(R.id.recycler), "张三").findViewById(R.id.rl_paper));
        assertTrue(addresses.isFinishing());
        assertTrue(texts(row(items, null)).contains("上海市上海市黄浦区 南京东路1号"));
        click(confirm.findViewById(R.id.rl_confirm));

        String saved = Shop.detail(user, open(PayMethodActivity.class).getIntent().getStringExtra("Key_Intent_Order_No"));
        // 109.00 is stored as 10900, and the saved address joins province, city, area and street
        // as shown.
        assertTrue(saved, saved.contains("\"amount\":10900") && saved.contains("\"receiverName\":\"张三\"")
                && saved.contains("\"deliveryAddress\":\"上海市上海市黄浦区 南京东路1号\""));
    }

    /** Home, the ETC tile (no ETC card yet), the ETC rights list and a right's detail, then buying it. */
    private static PayConfirmActivity holderConfirm(String phone) {
        MainActivity main = Shop.start(phone);
        row(page(main, MainHomeFragment.class).findViewById(R.id.recycler), null);
        click(page(main, MainHomeFragment.class).getRootView().findViewById(R.id.rl_etc));
        BindActivity bind = open(BindActivity.class);
        // The ETC page is read only once BindActivity holds more than two fragments, since the
        // pages load asynchronously.
        AppDriver.await(() -> bind.getSupportFragmentManager().getFragments().size() > 2);
        click(page(bind, BindEtcFragment.class).findViewById(R.id.ll_right));
        click(row(open(EtcRightActivity.class).findViewById(R.id.recycler), "ETC畅游权益包").findViewById(R.id.scene));
        EtcRightDetailActivity right = open(EtcRightDetailActivity.class);
        TextView title = right.findViewById(R.id.tv_title);
        // The right's detail fills in asynchronously; its title is awaited before buying.
        AppDriver.await(() -> title.getText().length() > 0);
        click(right.findViewById(R.id.rl_buy));
        PayConfirmActivity confirm = open(PayConfirmActivity.class);
        row(confirm.findViewById(R.id.recycler), null);
        return confirm;
    }

    /**
     * Fills the holder form on the first confirmation row, then submits; an empty phone is passed
     * through as typed.
     */
    private static void fill(PayConfirmActivity confirm, String etcCard, String name, String id, String phone) {
        View form = row(confirm.findViewById(R.id.recycler), null);
        ((EditText) form.findViewById(R.id.edit_etc_code)).setText(etcCard);
        ((EditText) form.findViewById(R.id.edit_name)).setText(name);
        ((EditText) form.findViewById(R.id.edit_id)).setText(id);
        ((EditText) form.findViewById(R.id.edit_mobile)).setText(phone);
        click(confirm.findViewById(R.id.rl_confirm));
    }

    @Test
    public void holderOrderIsSavedWithTheHoldersNameIdAndEtcCard() {
        PayConfirmActivity confirm = holderConfirm("13911100004");
        assertTrue(text(confirm), text(confirm).contains("ETC畅游权益包, ¥199.00, X1, 使用信息"));
        // The id ends in a lowercase x here, and the saved order holds it uppercased.
        fill(confirm, "31011900000000009999", "李四", "11010519491231002x", "");

        String saved = Shop.detail(Shop.user(), open(PayMethodActivity.class).getIntent().getStringExtra("Key_Intent_Order_No"));
        assertTrue(saved, saved.contains("\"orderType\":\"ETC_RIGHT\"") && saved.contains(
                "\"useManInfo\":[{\"id\":\"11010519491231002X\",\"name\":\"李四\",\"etcCardNo\":\"31011900000000009999\",\"phone\":\"\"}]"));
    }

    @Test
    public void holderDetailsAreCheckedBeforeSaving() {
        PayConfirmActivity confirm = holderConfirm("13911100005");
        fill(confirm, "31011900000000009999", "", "11010519491231002X", "");
        awaitToast("请填写使用信息");
        fill(confirm, "3101190000000000999", "李四", "11010519491231002X", "");
        awaitToast("请填写正确的20位ETC卡号");
        fill(confirm, "31011900000000009999", "李四", "11010519491231002", "");
        awaitToast("请填写正确的18位身份证号");
        fill(confirm, "31011900000000009999", "李四", "110105194912310021", "");
        awaitToast("身份证校验不合法");
        assertTrue(Shop.call(Shop.user(), "busi.getOrderList", "").contains("\"orderInfoList\":[]"));
    }

    @Test
    public void missingPickupPointAddressOrCardStopsTheOrder() {
        PayConfirmActivity confirm = Shop.confirm(Shop.start("13911100006"), "上海Pass 1日卡", 1);
        RecyclerView items = confirm.findViewById(R.id.recycler);
        click(confirm.findViewById(R.id.rl_confirm));
        awaitToast("请先选择自提网点");
        click(row(items, null).findViewById(R.id.tv_trans));
        assertEquals("[请选择收货地址 >, 运费：]", texts(row(items, null).findViewById(R.id.ll_trans)).toString());
        click(confirm.findViewById(R.id.rl_confirm));
        awaitToast("请先选择收货地址");
        click(row(items, null).findViewById(R.id.tv_card));
        click(confirm.findViewById(R.id.rl_confirm));
        awaitToast("请先选择现有卡片");
        // The idle gives any late request time to land before the test proves no order was saved
        // and no screen was started.
        AppDriver.idleFor(500);
        assertTrue(Shop.call(Shop.user(), "busi.getOrderList", "").contains("\"orderInfoList\":[]"));
        assertNull(shadowOf(confirm).getNextStartedActivity());
    }

    @Test
    public void emptyCardsAreChosenForThePurchaseAndANewOneIsBoundOnTheWay() {
        User user = AppDriver.login("13911100007");
        // Two free cards are taken. The first is bound to a holder through the server, and the
        // second stays unbound so the UI can bind it later.
        String held = Shop.freeCard(user, "31000010", "31000005", "31000004", "31000003");
        Shop.call(user, "right.doBingRightInfo", ",\"rightCode\":\"" + held + "\",\"holderName\":\"张三\",\"holderIcno\":\"11010519491231002X\"");
        String card = Shop.freeCard(user, "31000010", "31000005", "31000004", "31000003");
        PayConfirmActivity confirm = Shop.confirm(AppDriver.launch(), "上海Pass 1日卡", 1);
        RecyclerView items = confirm.findViewById(R.id.recycler);
        click(row(items, null).findViewById(R.id.tv_card));
        click(row(items, null).findViewById(R.id.ll_card));
        PayCardActivity cards = open(PayCardActivity.class);
        RecyclerView list = cards.findViewById(R.id.recycler);
        View confirmCards = cards.findViewById(R.id.rl_confirm);
        // Confirming in the card list stays disabled until a card is selected.
        assertFalse(confirmCards.isEnabled());
        click(row(list, held).findViewById(R.id.rl_select));
        assertTrue(confirmCards.isEnabled());

        click(cards.findViewById(R.id.iv_add));
        BindActivity bind = open(BindActivity.class);
        AppDriver.await(() -> bind.getSupportFragmentManager().getFragments().size() > 1);
        click(page(bind, BindCityPassFragment.class).findViewById(R.id.rl_input));
        BindCityInputActivity input = open(BindCityInputActivity.class);
        ((EditText) input.findViewById(R.id.et_card_no)).setText(card);
        click(input.findViewById(R.id.rl_next));
        BindCityConfirmActivity holder = open(BindCityConfirmActivity.class);
        ((EditText) holder.findViewById(R.id.et_name)).setText("张三");
        ((EditText) holder.findViewById(R.id.et_identity_id)).setText("11010519491231002X");
        click(holder.findViewById(R.id.rl_confirm));
        awaitToast("绑定成功");
        Shop.started(PayCardActivity.class);
        // After binding, the card list reloads to two cards and the earlier selection is dropped,
        // so confirming is disabled again.
        AppDriver.await(() -> list.getAdapter().getItemCount() == 2);
        assertFalse(confirmCards.isEnabled());

        click(row(list, card).findViewById(R.id.rl_select));
        assertTrue(confirmCards.isEnabled());
        click(cards.findViewById(R.id.rl_confirm));
        String saved = Shop.detail(user, open(PayMethodActivity.class).getIntent().getStringExtra("Key_Intent_Order_No"));
        // Paying with existing cards saves the card delivery code.
        assertTrue(saved, saved.contains("\"expressWayCode\":\"CP001-CARD\""));
    }
}
