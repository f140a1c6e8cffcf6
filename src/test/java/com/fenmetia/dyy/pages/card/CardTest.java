/*
 * Seeds a new user's bindings directly on the backend replacement with call, then walks from the
 * main screen's me tab to the cards screen. It checks the first row of the city, delta and ETC
 * tabs. Along the way it checks the city row's end date and scene list, the delta row's masked ID
 * and booking link, and the add button's hidden or shown state per tab. The add button leads to a
 * bind hub without ETC. Because nothing is drawn, row measures and lays out each tab's list by
 * hand before reading its first child.
 */
package com.fenmetia.dyy.pages.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenmetia.dyy.AppDriver;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.base.BaseViewPagerAdapter;
import com.fenmetia.dyy.pages.bind.BindActivity;
import com.fenmetia.dyy.pages.bind.BindTest;
import com.fenmetia.dyy.pages.main.MainActivity;
import com.fenmetia.dyy.pages.scene.SceneActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** My cards: the city, delta and ETC tabs of CardActivity with the user's cards. */
@RunWith(RobolectricTestRunner.class)
public class CardTest {

    /** A doProc call to the backend replacement, as the app makes it. */
    private static void call(String base, String userCode, String serviceId, String... fields) throws Exception {
        // Builds the JSON body from serviceId, userCode and the extra fields. The extra fields are
        // read as name and value pairs, so an odd count throws at fields[i + 1].
        JsonObject body = new JsonObject();
        body.addProperty("serviceId", serviceId);
        body.addProperty("userCode", userCode);
        for (int i = 0; i < fields.length; i += 2) body.addProperty(fields[i], fields[i + 1]);
        // Posts synchronously to base + "doProc" and reads the whole reply as a string.
        String reply = new OkHttpClient().newCall(new Request.Builder().url(base + "doProc")
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build()).execute().body().string();
        // Success is recognised by the retCode "00" appearing anywhere in the reply. The reply is
        // the assertion message, so a failure prints what the backend said.
        assertTrue(reply, reply.contains("\"retCode\":\"00\""));
    }

    private static View row(CardActivity cards, int page) {
        // The tab's view comes from the fragment the pager adapter holds for that page. This works
        // only once the adapter is set, which the test awaits first.
        View tab = ((BaseViewPagerAdapter) ((ViewPager) cards.findViewById(R.id.vp_card)).getAdapter()).getItem(page).getView();
        RecyclerView list = tab.findViewById(R.id.recycler);
        // With no drawing pass, the RecyclerView has no children until it is measured and laid
        // out. A fixed 1080 by 4000 box is enough for the first row, child 0, to exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(0);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void myCardsListsCityDeltaAndEtcCardsWithTheirScenesAndUsage() throws Exception {
        AppDriver.clicksOn();
        String base = AppDriver.useBackend();
        String user = AppDriver.login("13710100031").getUserCode();
        // Three bindings give each tab one card: a city card bound by number, a delta card
        // obtained by activating an exchange code, and a twenty-digit ETC number.
        call(base, user, "right.doBingRightInfo", "rightCode", "31000007", "holderName", "张三", "holderIcno", "11010519491231002X");
        call(base, user, "doActivate", "exchangeCode", "CSJA0004", "holderName", "王五", "holderIcno", "11010519491231002X",
                "idType", "idcard", "headImgUrl", "resServer/photo.jpg");
        call(base, user, "right.doBingRightInfo", "rightCode", "31011900000000000006", "holderName", "李四", "holderIcno", "11010519491231002X");
        MainActivity main = AppDriver.launch();
        BindTest.click(main, R.id.main_me);
        BindTest.click(main, R.id.ll_card);
        CardActivity cards = AppDriver.open(CardActivity.class);
        AppDriver.await(() -> ((ViewPager) cards.findViewById(R.id.vp_card)).getAdapter() != null);

        assertEquals("上海Pass(1)", BindTest.text(cards, R.id.tv_city));
        assertEquals("长三角Pass(1)", BindTest.text(cards, R.id.tv_delta));
        assertEquals("ETC(1)", BindTest.text(cards, R.id.tv_etc));

        View city = row(cards, 0);
        assertEquals("上海Pass 2日卡", text(city, R.id.tv_name));
        assertEquals("2日  未激活", text(city, R.id.tv_status));
        assertEquals("31000007", text(city, R.id.tv_card_no));
        // The unactivated two-day card's last date is tomorrow. A run on the 10th of a month
        // expects the 11th, in yyyy-MM-dd form.
        Calendar last = Calendar.getInstance();
        last.add(Calendar.DATE, 1);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(last.getTime()), text(city, R.id.tv_date));
        // Tapping rl_next expands the row's scene list. The row is fetched again after a fresh
        // layout, because the old child view may no longer be the one shown.
        city.findViewById(R.id.rl_next).performClick();
        city = row(cards, 0);
        RecyclerView scenes = city.findViewById(R.id.recycler);
        assertEquals(View.VISIBLE, scenes.getVisibility());
        assertEquals(3, scenes.getAdapter().getItemCount());
        scenes.getChildAt(0).performClick();
        // Tapping a scene row opens a dialog, which is the latest dialog Robolectric has seen.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        View delta = row(cards, 1);
        assertEquals("长三角Pass 3日卡", text(delta, R.id.tv_name));
        assertEquals("已激活", text(delta, R.id.tv_status));
        // The holder's 18-character ID keeps its first four and last four characters, with ten
        // asterisks between them.
        assertEquals("1101**********002X", text(delta, R.id.tv_card));
        assertEquals("预约", text(delta, R.id.tv_book));
        delta.findViewById(R.id.tv_book).performClick();
        // Booking opens SceneActivity with 32000004, the right code the backend gave the card
        // activated from the exchange code, not the code itself.
        assertEquals("32000004", AppDriver.nextStarted(SceneActivity.class).getStringExtra(SceneActivity.Key_Intent_Right_Code));

        // The add button is hidden on the ETC tab and shown again on the delta tab, where it opens
        // the bind hub.
        BindTest.click(cards, R.id.rl_etc);
        assertEquals(View.GONE, cards.findViewById(R.id.rl_add).getVisibility());
        BindTest.click(cards, R.id.rl_delta);
        BindTest.click(cards, R.id.rl_add);
        BindActivity hub = AppDriver.open(BindActivity.class);
        AppDriver.await(() -> ((ViewPager) hub.findViewById(R.id.vp_bind)).getAdapter() != null);
        // The hub opened from the delta tab has only two pages, hides its ETC entry and starts on
        // page 1, the delta page the user came from.
        assertEquals(2, ((ViewPager) hub.findViewById(R.id.vp_bind)).getAdapter().getCount());
        assertEquals(View.GONE, hub.findViewById(R.id.rl_etc).getVisibility());
        assertEquals(1, ((ViewPager) hub.findViewById(R.id.vp_bind)).getCurrentItem());

        BindTest.click(cards, R.id.rl_back);
        assertTrue(cards.isFinishing());
    }
}
