/*
 * Covers the traveller screens from the me tab. The first test checks the form's validation order
 * and then adds, edits and deletes a traveller. In this list the row counts hold one row beyond
 * the travellers. The second test starts the list with no extras, where a tick marks the chosen
 * traveller and moves to the row that is tapped.
 */
package com.fenmetia.dyy.user;

import static com.fenmetia.dyy.user.Screens.click;
import static com.fenmetia.dyy.user.Screens.text;
import static com.fenmetia.dyy.user.Screens.type;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.fenmetia.dyy.AppDriver;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.pages.main.MainActivity;
import com.fenmetia.dyy.pages.user.traveller.TravellerEditActivity;
import com.fenmetia.dyy.pages.user.traveller.TravellerListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TravellerTest {

    @Test
    public void addEditAndDeleteFromTheMeTabWithTheirChecks() {
        MainActivity main = Screens.me("13900000301");
        click(main, R.id.ll_traveller);
        TravellerListActivity list = AppDriver.open(TravellerListActivity.class);
        // A new account starts with the rl_default view showing and no travellers.
        AppDriver.await(() -> list.findViewById(R.id.rl_default).getVisibility() == View.VISIBLE);

        click(list, R.id.tv_add);
        TravellerEditActivity add = AppDriver.open(TravellerEditActivity.class);
        assertEquals("新增游客信息", text(add.getWindow().getDecorView(), R.id.tv_title));
        // The toasts fix the order of checks: name, then mobile, then the ID number.
        click(add, R.id.tv_add);
        Screens.awaitToast("姓名不可为空");
        type(add, R.id.edit_name, "王五");
        click(add, R.id.tv_add);
        Screens.awaitToast("手机号不可为空");
        type(add, R.id.edit_mobile, "13800000002");
        // This number fails the check digit; the same number ending in x passes, as UtilTest also
        // shows.
        type(add, R.id.edit_code, "110105194912310021");
        click(add, R.id.tv_add);
        Screens.awaitToast("请输入有效身份证号");
        type(add, R.id.edit_code, "11010519491231002x");
        click(add, R.id.tv_add);
        Screens.awaitToast("新增成功");
        // Two rows: the new traveller and the one extra row this list always holds.
        View row = Screens.rows(list, 2).get(0);
        assertEquals("王五", text(row, R.id.tv_name));
        // Opened from the me tab, rows show no tick.
        assertEquals(View.GONE, row.findViewById(R.id.tv_select).getVisibility());

        click(row.findViewById(R.id.rl_edit));
        TravellerEditActivity edit = AppDriver.open(TravellerEditActivity.class);
        // The lowercase x typed at creation comes back uppercase.
        assertEquals("11010519491231002X", text(edit.getWindow().getDecorView(), R.id.edit_code));
        type(edit, R.id.edit_mobile, "13800000003");
        click(edit, R.id.tv_add);
        Screens.awaitToast("更新成功");
        AppDriver.await(() -> text(Screens.rows(list, 2).get(0), R.id.tv_mobile).equals("13800000003"));

        click(Screens.rows(list, 2).get(0).findViewById(R.id.rl_delete));
        Screens.confirm("确认删除此条游客信息吗？");
        Screens.awaitToast("删除成功");
        Screens.rows(list, 1);
        // After the delete only the extra row is left and the empty-state view shows again.
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_default).getVisibility());
    }

    @Test
    public void inSelectionModeTheTickFollowsTheTappedTraveller() {
        AppDriver.login("13900000302");
        // Two travellers seeded directly; with the extra row the list then holds three.
        Screens.call("busi.doUpdateTravelerReceiverData", "userReceiverData", Map.of("receiverName", "赵六", "receiverPhone", "13800000005"));
        Screens.call("busi.doUpdateTravelerReceiverData", "userReceiverData", Map.of("receiverName", "孙七", "receiverPhone", "13800000006"));
        // Started with no intent extras, the list ticks its first row, unlike the me-tab entry
        // above.
        TravellerListActivity list = Robolectric.buildActivity(TravellerListActivity.class).setup().get();
        assertEquals(View.VISIBLE, Screens.rows(list, 3).get(0).findViewById(R.id.tv_select).getVisibility());
        // Tapping the second traveller moves the single tick from the first row to it.
        click(Screens.rows(list, 3).get(1).findViewById(R.id.rl_paper));
        assertEquals(View.GONE, Screens.rows(list, 3).get(0).findViewById(R.id.tv_select).getVisibility());
        assertEquals(View.VISIBLE, Screens.rows(list, 3).get(1).findViewById(R.id.tv_select).getVisibility());
    }
}
