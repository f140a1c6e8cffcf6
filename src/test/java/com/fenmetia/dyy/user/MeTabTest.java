/*
 * Checks the me tab logged out and logged in. Logged out, it sends the user to login and the pager
 * stays on its first page; logged in, the header shows the backend nickname with its leading "00"
 * dropped, each entry starts its screen with the expected int extra, and the about page shows the
 * version, dials a number, copies an account and opens an outside app. Started activities are not
 * launched here, so the me page stays in front between taps.
 */
package com.fenmetia.dyy.user;

import static com.fenmetia.dyy.user.Screens.click;
import static com.fenmetia.dyy.user.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenmetia.dyy.AppDriver;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.pages.card.CardActivity;
import com.fenmetia.dyy.pages.login.LoginActivity;
import com.fenmetia.dyy.pages.main.MainActivity;
import com.fenmetia.dyy.pages.main.MainMeFragment;
import com.fenmetia.dyy.pages.user.about.AboutActivity;
import com.fenmetia.dyy.pages.user.address.AddressListActivity;
import com.fenmetia.dyy.pages.user.appointment.AppointmentListActivity;
import com.fenmetia.dyy.pages.user.edit.EditActivity;
import com.fenmetia.dyy.pages.user.paper.PaperListActivity;
import com.fenmetia.dyy.pages.user.setting.SettingActivity;
import com.fenmetia.dyy.pages.user.traveller.TravellerListActivity;
import com.fenmetia.dyy.pages.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    @Test
    public void loggedOutTheMeTabLeadsToLogin() {
        MainActivity main = Screens.me(null);
        AppDriver.nextStarted(LoginActivity.class);
        // Page 0 of the main pager is the home page.
        assertEquals(0, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.main_vp)).getCurrentItem());
    }

    @Test
    public void headerShowsTheBackendsNicknameWithoutItsDoubleZeroPrefix() {
        AppDriver.login("13900000501");
        // The nickname is set on the backend before the app starts, so the header gets it on its
        // first load; only the leading "00" is removed, the trailing one stays.
        Screens.call("busi.updateUser", "userInfo", Map.of("userData", Map.of("nickName", "00小明00")));
        MainActivity main = Screens.me(null);
        View page = Screens.page(main, MainMeFragment.class);
        AppDriver.await(() -> text(page, R.id.tv_name).equals("小明00"));
    }

    @Test
    public void eachEntryOpensItsScreen() {
        MainActivity main = Screens.me("13900000502");
        View page = Screens.page(main, MainMeFragment.class);
        // Each entry holds the view to tap, the activity it must start and the expected
        // "Key_Intent" int extra; getIntExtra falls back to 0, so a 0 entry also passes when the
        // extra is missing.
        Object[][] entries = {{R.id.rl_edit, EditActivity.class, 0}, {R.id.ll_card, CardActivity.class, 0},
                {R.id.ll_coupon, WebActivity.class, 0}, {R.id.ll_appointment, AppointmentListActivity.class, 0},
                {R.id.ll_set, SettingActivity.class, 0}, {R.id.ll_traveller, TravellerListActivity.class, 1},
                {R.id.ll_address, AddressListActivity.class, 1}, {R.id.ll_bill, PaperListActivity.class, 1}};
        for (Object[] entry : entries) {
            click(page.findViewById((Integer) entry[0]));
            @SuppressWarnings("unchecked")
            Intent started = AppDriver.nextStarted((Class<? extends Activity>) entry[1]);
            assertEquals(entry[2], started.getIntExtra("Key_Intent", 0));
        }
    }

    @Test
    public void aboutShowsTheVersionDialsAndCopiesTheAccount() {
        MainActivity main = Screens.me("13900000503");
        click(Screens.page(main, MainMeFragment.class).findViewById(R.id.ll_set));
        SettingActivity setting = AppDriver.open(SettingActivity.class);
        click(setting, R.id.ll_about);
        AboutActivity about = AppDriver.open(AboutActivity.class);
        assertEquals("版本V1.0.0", text(about.getWindow().getDecorView(), R.id.tv_version));

        click(about, R.id.rl_mobile);
        View sheet = Screens.sheet(about).getWindow().getDecorView();
        assertEquals("请选择联系方式", text(sheet, R.id.tv_notice));
        // The contact sheet has two rows and the second one dials.
        click(Screens.rows(sheet, 2).get(1).findViewById(R.id.ll_content));
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:962020", dial.getDataString());

        click(about, R.id.tv_wechat);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text must equal the wechat_account string resource exactly.
        assertEquals(about.getString(R.string.wechat_account), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("公众号已复制", ShadowToast.getTextOfLatestToast());
        assertEquals("com.tencent.mm.ui.LauncherUI", shadowOf(about).getNextStartedActivity().getComponent().getClassName());

        // The back button finishes the about page.
        click(about, R.id.rl_back);
        assertTrue(about.isFinishing());
    }
}
