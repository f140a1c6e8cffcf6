/*
 * Checks the address screens and the pickers an order uses. The first test runs from the me tab
 * through an empty list, the editor's checks one missing field at a time, a successful add that
 * closes the editor, an edit that opens prefilled, and a confirmed delete back to the empty
 * placeholder. The second seeds two addresses on the backend, one default, buys a city pass up to
 * the confirm page, then picks a pickup point and a delivery address there. Both wait on the list
 * and toasts, since each screen loads after its request returns.
 */
package com.fenmetia.dyy.user;

import static com.fenmetia.dyy.user.Screens.click;
import static com.fenmetia.dyy.user.Screens.text;
import static com.fenmetia.dyy.user.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.fenmetia.dyy.AppDriver;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.bean.UserAddressBean;
import com.fenmetia.dyy.pages.cityPass.CityPassDetailActivity;
import com.fenmetia.dyy.pages.main.MainActivity;
import com.fenmetia.dyy.pages.pay.PayConfirmActivity;
import com.fenmetia.dyy.pages.user.address.AddressEditActivity;
import com.fenmetia.dyy.pages.user.address.AddressListActivity;
import com.fenmetia.dyy.pages.user.net.NetListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Test
    public void addEditAndDeleteFromTheMeTabWithTheirChecks() {
        MainActivity main = Screens.me("13900000101");
        click(main, R.id.ll_address);
        AddressListActivity list = AppDriver.open(AddressListActivity.class);
        // The add flow starts from the empty placeholder.
        AppDriver.await(() -> list.findViewById(R.id.rl_default).getVisibility() == View.VISIBLE);

        click(list, R.id.tv_add);
        AddressEditActivity add = AppDriver.open(AddressEditActivity.class);
        assertEquals("新增地址", text(add.getWindow().getDecorView(), R.id.tv_title));
        // Each tap on add reports only the first missing field in a toast, so fields are filled in
        // the order the editor checks them: area, then name, then mobile.
        click(add, R.id.tv_add);
        Screens.awaitToast("地址不可为空");
        pickArea(add);
        click(add, R.id.tv_add);
        Screens.awaitToast("姓名不可为空");
        type(add, R.id.edit_name, "张三");
        type(add, R.id.edit_address, "人民路1号");
        click(add, R.id.tv_add);
        Screens.awaitToast("手机号不可为空");
        type(add, R.id.edit_mobile, "13800000000");
        click(add, R.id.tv_add);
        Screens.awaitToast("新增成功");
        // A successful save finishes the editor on its own.
        AppDriver.await(add::isFinishing);
        View row = Screens.rows(list, 2).get(0);
        // The area picker's first entries are joined with the street, separated by spaces.
        assertEquals("上海市 上海市 黄浦区 人民路1号", text(row, R.id.tv_address));
        // Opened from the me tab, rows show no selection mark; opened from an order, the default
        // row does, as checked further down.
        assertEquals(View.GONE, row.findViewById(R.id.tv_select).getVisibility());

        click(row.findViewById(R.id.rl_edit));
        AddressEditActivity edit = AppDriver.open(AddressEditActivity.class);
        assertEquals("上海市 上海市 黄浦区", text(edit.getWindow().getDecorView(), R.id.tv_area));
        type(edit, R.id.edit_address, "南京路2号");
        click(edit, R.id.tv_add);
        Screens.awaitToast("更新成功");
        // The list reloads after the editor saves, so the new street is awaited.
        AppDriver.await(() -> text(Screens.rows(list, 2).get(0), R.id.tv_address).endsWith("南京路2号"));

        click(Screens.rows(list, 2).get(0).findViewById(R.id.rl_delete));
        Screens.confirm("确认删除此条收货地址吗？");
        Screens.awaitToast("删除成功");
        Screens.rows(list, 1);
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_default).getVisibility());
    }

    @Test
    public void pickAnAddressAndAPickupPointForAnOrder() {
        // The two seeded addresses give the picker a default row and a second row to choose.
        PayConfirmActivity confirm = confirmOrder("13900000102");
        View item = Screens.rows(confirm, 1).get(0);
        click(item.findViewById(R.id.ll_self_content));
        NetListActivity nets = AppDriver.open(NetListActivity.class);
        View net = Screens.rows(nets, 1).get(0);
        assertEquals(View.GONE, net.findViewById(R.id.tv_select).getVisibility());
        // The name is read before the tap, since picking finishes the picker at once.
        String name = text(net, R.id.tv_name);
        click(net.findViewById(R.id.rl_paper));
        assertTrue(nets.isFinishing());
        AppDriver.await(() -> name.equals(text(Screens.rows(confirm, 1).get(0), R.id.tv_net)));

        // tv_trans switches the item to delivery, which shows the address content tapped next.
        click(Screens.rows(confirm, 1).get(0).findViewById(R.id.tv_trans));
        click(Screens.rows(confirm, 1).get(0).findViewById(R.id.ll_trans_content));
        AddressListActivity pick = AppDriver.open(AddressListActivity.class);
        List<View> rows = Screens.rows(pick, 3);
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.tv_select).getVisibility());
        assertEquals(View.GONE, rows.get(1).findViewById(R.id.tv_select).getVisibility());
        // Picking the non-default row closes the picker and the confirm row shows that receiver.
        click(rows.get(1).findViewById(R.id.rl_paper));
        assertTrue(pick.isFinishing());
        AppDriver.await(() -> text(Screens.rows(confirm, 1).get(0), R.id.tv_name).equals("李四"));
    }

    /** Two addresses on the backend, then from the start: home, a city pass with delivery and pickup, buy one. */
    private static PayConfirmActivity confirmOrder(String phone) {
        AppDriver.login(phone);
        // The two addresses differ only in name and in the default flag, "1" for the first and "0"
        // for the second.
        for (String name : new String[]{"王五", "李四"}) {
            UserAddressBean address = new UserAddressBean();
            address.setReceiverName(name);
            address.setReceiverPhone("13800000001");
            address.setProvince("江苏省");
            address.setCity("南京市");
            address.setArea("玄武区");
            address.setDeliveryAddress("中山路3号");
            address.setIsDefault(name.equals("王五") ? "1" : "0");
            Screens.call("busi.doUpdateReceiptReceiverData", "receiptReceiverData", address);
        }
        MainActivity main = AppDriver.launch();
        List<View> goods = Screens.rows(main, 4);
        // The loop does not stop at the match; it taps every card with that title.
        for (View g : goods) if (text(g, R.id.tv_title).equals("上海Pass 1日卡")) click(g.findViewById(R.id.card));
        CityPassDetailActivity detail = AppDriver.open(CityPassDetailActivity.class);
        // Buy is tapped again on each poll until the sheet appears, as the detail may still be
        // loading when it first shows.
        AppDriver.await(() -> {
            click(detail, R.id.tv_buy);
            return Screens.sheet(detail) != null;
        });
        click(Screens.sheet(detail).findViewById(R.id.rl_confirm));
        return AppDriver.open(PayConfirmActivity.class);
    }

    /** Opens the area picker once the asset is parsed and takes its first entries. */
    private static void pickArea(AddressEditActivity edit) {
        // The picker counts as open only when the latest dialog differs from the one seen before;
        // until the asset is parsed a tap brings up nothing, so the tap is repeated.
        Dialog before = ShadowDialog.getLatestDialog();
        AppDriver.await(() -> {
            click(edit, R.id.tv_area);
            return ShadowDialog.getLatestDialog() != before;
        });
        List<String> bar = new java.util.ArrayList<>();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppDriver.texts(picker, bar);
        // Index 1 of the picker's texts is its title.
        assertEquals("城市选择", bar.get(1));
        // Tapping every touchable confirm label keeps the picker's initial choice, its first
        // entries.
        for (View v : picker.getTouchables()) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) click(v);
        }
    }
}
