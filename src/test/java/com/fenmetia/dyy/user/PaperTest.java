/*
 * Drives the invoice-title screens end to end under Robolectric, with the app talking to a backend
 * over HTTP. The first test opens the title list from the me tab and checks the edit form's
 * validation toasts in order. It then adds, edits and deletes one title, waiting on the list's
 * empty-state view and row count after each step. The second test seeds two titles and a paid
 * order through direct backend calls. It then walks from the order tab to the order detail, the
 * invoice screen and the title picker, and submits the request.
 */
package com.fenmetia.dyy.user;

import static com.fenmetia.dyy.user.Screens.click;
import static com.fenmetia.dyy.user.Screens.text;
import static com.fenmetia.dyy.user.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fenmetia.dyy.AppDriver;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.bean.UserPaperBean;
import com.fenmetia.dyy.pages.main.MainActivity;
import com.fenmetia.dyy.pages.main.MainOrderFragment;
import com.fenmetia.dyy.pages.order.OrderDetailActivity;
import com.fenmetia.dyy.pages.user.paper.PaperActivity;
import com.fenmetia.dyy.pages.user.paper.PaperEditActivity;
import com.fenmetia.dyy.pages.user.paper.PaperListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PaperTest {

    @Test
    public void addEditAndDeleteTitlesFromTheMeTabWithTheirChecks() {
        MainActivity main = Screens.me("13900000201");
        click(main, R.id.ll_bill);
        PaperListActivity list = AppDriver.open(PaperListActivity.class);
        // The new account has no titles yet, so the list first shows its rl_default view; the same
        // view returns after the only title is deleted.
        AppDriver.await(() -> list.findViewById(R.id.rl_default).getVisibility() == View.VISIBLE);

        click(list, R.id.tv_add);
        PaperEditActivity add = AppDriver.open(PaperEditActivity.class);
        // Each following click fills just enough to get past one check, so the toasts fix the
        // order of validation: incomplete fields first, then the missing taxpayer code, then the
        // mail format ("piao@jia" has no dot after the @ part and is refused).
        click(add, R.id.tv_add);
        Screens.awaitToast("请输入完整的信息");
        type(add, R.id.edit_title, "甲公司");
        type(add, R.id.edit_mobile, "13800000000");
        type(add, R.id.edit_mail, "piao@jia");
        click(add, R.id.tv_add);
        Screens.awaitToast("请输入纳税人识别号");
        type(add, R.id.edit_code, "91310000MA1234567X");
        click(add, R.id.tv_add);
        Screens.awaitToast("请输入正确的邮箱格式");
        type(add, R.id.edit_mail, "piao@jia.com");
        click(add, R.id.tv_add);
        Screens.awaitToast("新增发票抬头成功");
        // The list stays open under the editor and reloads; rows waits until it holds exactly one
        // row, since this list adds no extra rows to its titles.
        View row = Screens.rows(list, 1).get(0);
        assertEquals("91310000MA1234567X", text(row, R.id.tv_code));

        click(row.findViewById(R.id.rl_edit));
        PaperEditActivity edit = AppDriver.open(PaperEditActivity.class);
        // The editor opens prefilled with the tapped title's current values.
        assertEquals("甲公司", text(edit.getWindow().getDecorView(), R.id.edit_title));
        type(edit, R.id.edit_title, "甲股份公司");
        click(edit, R.id.tv_add);
        Screens.awaitToast("修改发票抬头成功");
        // Polls instead of asserting at once, because the new title reaches the list only after it
        // reloads.
        AppDriver.await(() -> text(Screens.rows(list, 1).get(0), R.id.tv_title).equals("甲股份公司"));

        click(Screens.rows(list, 1).get(0).findViewById(R.id.rl_delete));
        // Fails unless the latest dialog carries this delete prompt, then taps its confirming
        // button.
        Screens.confirm("确认删除此条发票抬头吗？");
        AppDriver.await(() -> list.findViewById(R.id.rl_default).getVisibility() == View.VISIBLE);
        // Called only for its wait until the adapter holds no rows; the returned list is empty and
        // unused.
        Screens.rows(list, 0);
    }

    @Test
    public void requestAnInvoiceForAPaidOrderFromItsDetail() {
        AppDriver.login("13900000202");
        // Saved in this order, the personal title ("00", not default) comes first and the company
        // title ("01", default "Y") second.
        title("00", "个人乙", "N");
        title("01", "甲公司", "Y");
        // One unit of one product with one SKU and its strategy, passed as a single order line.
        Map<String, Object> line = Map.of("productNo", "CP002-1", "buyNumber", 1,
                "skuInfoList", Collections.singletonList(Map.of("skuNo", "CP002-1-S", "strategyInfoId", "CP002-AUTO")));
        String orderNo = Screens.call("busi.orderGoods", "orderType", "PASS",
                "saveOrderInfoList", Collections.singletonList(line)).get("orderNo").getAsString();
        // Only a paid order is expected to offer the invoice entry, which the test waits for below
        // as tv_paper turning visible.
        assertTrue(BackendServer.markPaid(orderNo));

        MainActivity main = AppDriver.launch();
        click(main, R.id.main_order);
        View orders = Screens.page(main, MainOrderFragment.class);
        click(Screens.rows(orders, 1).get(0).findViewById(R.id.card));
        OrderDetailActivity detail = AppDriver.open(OrderDetailActivity.class);
        AppDriver.await(() -> detail.findViewById(R.id.tv_paper).getVisibility() == View.VISIBLE);
        click(detail, R.id.tv_paper);
        PaperActivity paper = AppDriver.open(PaperActivity.class);
        // The invoice screen starts with the default title, the company, already chosen.
        AppDriver.await(() -> text(paper.getWindow().getDecorView(), R.id.tv_paper).equals("甲公司"));

        click(paper, R.id.rl_paper);
        PaperListActivity pick = AppDriver.open(PaperListActivity.class);
        // Two rows in saved order. Only the second, the currently chosen default, shows its tick.
        List<View> rows = Screens.rows(pick, 2);
        assertEquals(View.GONE, rows.get(0).findViewById(R.id.tv_select).getVisibility());
        assertEquals(View.VISIBLE, rows.get(1).findViewById(R.id.tv_select).getVisibility());
        // Picking the first row closes the picker and hands the personal title back to the invoice
        // screen.
        click(rows.get(0).findViewById(R.id.rl_paper));
        assertTrue(pick.isFinishing());
        assertEquals("个人乙", text(paper.getWindow().getDecorView(), R.id.tv_paper));

        click(paper, R.id.tv_confirm);
        // getLatestDialog is null until a dialog has been shown, and the check for tv_confirm
        // makes the wait pass only for the success dialog.
        AppDriver.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        assertEquals("已成功提交开票申请 稍后请至邮箱查看", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_title));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // Confirming the success dialog also closes the invoice screen.
        assertTrue(paper.isFinishing());
    }

    /**
     * Saves a title through busi.saveInvoice with a fixed phone and mail; type and isDefault pass
     * through as given, and the bean becomes JSON by Gson in Screens.call.
     */
    private static void title(String type, String title, String isDefault) {
        UserPaperBean bean = new UserPaperBean();
        bean.setType(type);
        bean.setTitle(title);
        bean.setPhone("13800000000");
        bean.setEmail("piao@yi.com");
        bean.setIsDefault(isDefault);
        Screens.call("busi.saveInvoice", "invoiceInfo", bean);
    }
}
