/*
 * Robolectric tests follow a delta-pass holder from the card page's book button to the spots
 * screen. From there they book a local spot through the calendar screen and its result page.
 * openSpots sets up the user's data through Fixtures, logs in, launches the main screen and taps
 * through the card and the delta list, awaiting each adapter before reading rows. The spots and
 * act helpers find spots by city and name and tap a spot dialog's action. day finds a calendar
 * cell on the pager's current page. Every test starts again from openSpots.
 */
package com.fenmetia.dyy.pages.scene;

import static com.fenmetia.dyy.pages.Fixtures.click;
import static com.fenmetia.dyy.pages.Fixtures.row;
import static com.fenmetia.dyy.pages.Fixtures.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenmetia.dyy.AppDriver;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.pages.Fixtures;
import com.fenmetia.dyy.pages.card.CardActivity;
import com.fenmetia.dyy.pages.card.CardDeltaFragment;
import com.fenmetia.dyy.pages.main.MainActivity;
import com.fenmetia.dyy.pages.user.appointment.AppointmentListActivity;
import com.fenmetia.dyy.pages.web.WebActivity;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.DayView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** A delta pass's scenic spots, from the card page's book button, and booking a local spot. */
@RunWith(RobolectricTestRunner.class)
public class SceneTest {

    /** The delta pass holder's spots screen, with the pass's local spot free to book. */
    static SceneActivity openSpots() {
        // The login's user code keys the fixture calls: give the user the pass card and cancel
        // earlier bookings, so the local spot starts unbooked.
        String userCode = AppDriver.login(Fixtures.DELTA_PHONE).getUserCode();
        Fixtures.card(userCode, "CSJ_PASS");
        Fixtures.cancelBooked(userCode);
        MainActivity main = AppDriver.launch();
        RecyclerView cards = main.findViewById(R.id.recycler_cards);
        // Rows are read only once the adapter exists and has items, since the list fills after
        // launch.
        AppDriver.await(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 0);
        click(row(cards, 0).findViewById(R.id.image));
        CardActivity card = AppDriver.open(CardActivity.class);
        // The delta fragment is found inside CardActivity, and its list is awaited the same way
        // before the first row's book button is tapped.
        RecyclerView delta = Fixtures.fragment(card, CardDeltaFragment.class).getView().findViewById(R.id.recycler);
        AppDriver.await(() -> delta.getAdapter() != null && delta.getAdapter().getItemCount() > 0);
        click(row(delta, 0).findViewById(R.id.tv_book));
        return AppDriver.open(SceneActivity.class);
    }

    static List<SceneFragment> pages(SceneActivity scene) {
        return Fixtures.fragments(scene, SceneFragment.class);
    }

    /** A page's spots by "city:spot", in the order shown. */
    private static Map<String, View> spots(SceneFragment page) {
        // The LinkedHashMap keeps insertion order, so keys follow group order, then spot order. A
        // repeated city:spot key would replace the earlier view but keep its position.
        Map<String, View> spots = new LinkedHashMap<>();
        RecyclerView groups = page.getView().findViewById(R.id.recycler);
        for (int g = 0; g < groups.getAdapter().getItemCount(); g++) {
            RecyclerView inner = row(groups, g).findViewById(R.id.re);
            for (int i = 0; i < inner.getAdapter().getItemCount(); i++) {
                // The key joins the group's city with the inner row's address; for example, 苏州 and
                // 拙政园 give 苏州:拙政园.
                spots.put(text(row(groups, g), R.id.tv_city) + ":" + text(row(inner, i), R.id.tv_address), row(inner, i));
            }
        }
        return spots;
    }

    private static View spot(SceneFragment page, String name) {
        // Matches only the part after the colon, so the first spot of that name in any city wins.
        // get throws NoSuchElementException when nothing matches.
        return spots(page).entrySet().stream().filter(e -> e.getKey().endsWith(":" + name)).findFirst().get().getValue();
    }

    /** Taps a spot and its dialog's action; gives the dialog's action text. */
    private static String act(SceneFragment page, String name) {
        click(spot(page, name).findViewById(R.id.ll_scene));
        // The action text is read before the click, so the returned text is what the dialog showed
        // when tapped.
        TextView action = ShadowDialog.getLatestDialog().findViewById(R.id.tv_appointment);
        String text = action.getText().toString();
        click(action);
        return text;
    }

    private static String get(String url) throws Exception {
        // Blocking GET with a fresh OkHttp client; the whole body is read as a string.
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
    }

    /**
     * The cell of a day of the month shown by the booking screen's calendar: a grid starts with
     * at most the last six days of the month before and ends with at most 14 of the next.
     */
    private static View day(AppointmentActivity booking, int day) {
        ViewPager pager = booking.findViewById(R.id.calendar_view);
        // ViewPager keeps neighbouring pages as children, so only the child whose tag equals the
        // current item index is searched.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (!Integer.valueOf(pager.getCurrentItem()).equals(page.getTag())) continue;
            ArrayList<View> found = new ArrayList<>();
            page.findViewsWithText(found, String.valueOf(day), View.FIND_VIEWS_WITH_TEXT);
            // FIND_VIEWS_WITH_TEXT matches substrings, so 15 would also match a search for 5. The
            // filter keeps exact matches only.
            found.removeIf(v -> !((TextView) v).getText().toString().equals(String.valueOf(day)));
            // A number can appear twice: once in this month and once in an overflow row. Given at
            // most six leading and 14 trailing days, days from 15 up take the last match and
            // smaller days take the first. For example, 28 may also lead the grid, and 3 may also
            // trail it.
            View cell = found.get(day >= 15 ? found.size() - 1 : 0);
            while (!(cell instanceof DayView)) cell = (View) cell.getParent();
            return cell;
        }
        // Reached only when no child carries the current item's tag.
        throw new AssertionError("day " + day + " not shown");
    }

    private static AppointmentActivity openBooking(SceneActivity scene) {
        // The first tab's 拙政园 dialog must offer 立即预约. Its click starts the booking screen for a
        // result, and that intent builds the AppointmentActivity.
        assertEquals("立即预约", act(pages(scene).get(0), "拙政园"));
        return Robolectric.buildActivity(AppointmentActivity.class,
                shadowOf(scene).getNextStartedActivityForResult().intent).setup().get();
    }

    @Test
    public void bookButtonOpensTheSpotsOfTheCardByTabAndMyAppointments() {
        SceneActivity scene = openSpots();
        List<SceneFragment> pages = pages(scene);
        // Four pages, one per tab. The third shows its empty view instead of spots.
        assertEquals(4, pages.size());
        assertEquals(View.VISIBLE, scene.findViewById(R.id.rl_more).getVisibility());
        assertTrue(spots(pages.get(0)).keySet().containsAll(List.of("苏州:拙政园", "南京:中山陵")));
        assertEquals("[杭州:西湖游船]", spots(pages.get(1)).keySet().toString());
        assertEquals(View.VISIBLE, pages.get(2).getView().findViewById(R.id.rl_no_scene3).getVisibility());
        assertEquals("[无锡:灵山胜境]", spots(pages.get(3)).keySet().toString());

        ViewPager pager = scene.findViewById(R.id.vp_scene);
        // Each tab click moves the pager to the page after it, wrapping: rl_free goes to 1,
        // rl_legal_right to 2, rl_more to 3 and rl_order back to 0, which is (i + 1) % 4.
        int[] tabs = {R.id.rl_free, R.id.rl_legal_right, R.id.rl_more, R.id.rl_order};
        for (int i = 0; i < tabs.length; i++) {
            click(scene.findViewById(tabs[i]));
            assertEquals((i + 1) % 4, pager.getCurrentItem());
        }
        click(scene.findViewById(R.id.tv_my_appointment));
        AppDriver.nextStarted(AppointmentListActivity.class);
    }

    @Test
    public void spotsOpenThePartnerPagesWithTheirEncryptedInfoOrTokenAndLocalOnesTheBooking() throws Exception {
        SceneActivity scene = openSpots();
        List<SceneFragment> pages = pages(scene);

        assertEquals("景点入园次数查询", act(pages.get(3), "灵山胜境"));
        Intent info = Fixtures.started(WebActivity.class);
        // The URL is fetched directly and its body checked, without loading it in a WebView.
        assertTrue(get(info.getStringExtra("Key_Intent_Url")).contains("32000008 / 无锡_灵山胜境 / WX01 / 张三"));

        assertEquals("立即预约", act(pages.get(0), "中山陵"));
        Intent token = Fixtures.started(WebActivity.class);
        assertEquals("景点预订", token.getStringExtra("Key_Intent_Title"));
        assertTrue(get(token.getStringExtra("Key_Intent_Url")).contains("凭证有效"));

        AppointmentActivity booking = openBooking(scene);
        View screen = booking.getWindow().getDecorView();
        assertEquals("拙政园", text(screen, R.id.tv_scene));
        assertEquals("游客姓名：张三", text(screen, R.id.tv_tourist_name));
        assertEquals("证件类型：身份证", text(screen, R.id.tv_cert_type));
        assertEquals("证件号码：" + Fixtures.ID, text(screen, R.id.tv_cert_num));
    }

    @Test
    public void bookingADateShowsTheResultAndMarksTheSpotBooked() {
        SceneActivity scene = openSpots();
        AppointmentActivity booking = openBooking(scene);
        click(booking.findViewById(R.id.iv_next_month));
        // The expected month is today's date plus one month, which matches the screen after one
        // tap on next month.
        CalendarDate next = new CalendarDate().modifyMonth(1);
        assertEquals(next.getMonth() + "月", text(booking.getWindow().getDecorView(), R.id.tv_month));
        // Day 15 is picked from next month's own cells, so it is always a future date.
        click(day(booking, 15));
        click(booking.findViewById(R.id.tv_submit));
        Dialog confirm = ShadowDialog.getLatestDialog();
        String time = next.getYear() + "年" + next.getMonth() + "月15日";
        assertEquals(time, text(confirm.getWindow().getDecorView(), R.id.tv_time));
        click(confirm.findViewById(R.id.tv_confirm));
        // Booking completes after a request, so the test waits for the success toast before
        // reading the started result page.
        AppDriver.await(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));

        Intent resultIntent = shadowOf(booking).getNextStartedActivityForResult().intent;
        AppointmentResultActivity result = Robolectric.buildActivity(AppointmentResultActivity.class, resultIntent).setup().get();
        assertEquals("拙政园", text(result.getWindow().getDecorView(), R.id.tv_scene));
        assertEquals(time, text(result.getWindow().getDecorView(), R.id.tv_time));
        click(result.findViewById(R.id.tv_check));
        AppDriver.nextStarted(AppointmentListActivity.class);
        // A second result page is built from the same intent to test continue, because the first
        // one is kept for the back button.
        AppointmentResultActivity again = Robolectric.buildActivity(AppointmentResultActivity.class, resultIntent).setup().get();
        click(again.findViewById(R.id.tv_continue));
        assertTrue(again.isFinishing());
        click(result.findViewById(R.id.rl_back));
        assertTrue(result.isFinishing());
        // Back from the result page finishes it with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(result).getResultCode());

        // Feeding that result to the booking screen finishes it. Its own result is then passed to
        // the spots screen, which must redraw the spot with the booked dot and the booked dialog
        // text.
        shadowOf(booking).receiveResult(resultIntent, Activity.RESULT_OK, null);
        assertTrue(booking.isFinishing());
        shadowOf(scene).receiveResult(booking.getIntent(), shadowOf(booking).getResultCode(), shadowOf(booking).getResultIntent());
        View zhuozheng = spot(pages(scene).get(0), "拙政园");
        assertEquals(R.drawable.oval_scene_n, shadowOf(zhuozheng.findViewById(R.id.tv_dot).getBackground()).getCreatedFromResId());
        assertEquals("已预约 点击查看", act(pages(scene).get(0), "拙政园"));
        AppDriver.nextStarted(AppointmentListActivity.class);
    }

    /**
     * Today and earlier days cannot be selected. Submit then toasts a prompt to pick a date, and
     * no AppointmentDialog appears.
     */
    @Test
    public void todayOrAnEarlierDayIsNotTakenAndSubmitAsksForADate() {
        AppointmentActivity booking = openBooking(openSpots());
        int today = new CalendarDate().getDay();
        // On the 1st there is no earlier day in the month, so only today is tried. On the 10th,
        // days 10 and 9 are tried.
        for (int day : today > 1 ? new int[]{today, today - 1} : new int[]{today}) {
            click(day(booking, day));
            click(booking.findViewById(R.id.tv_submit));
            assertEquals("请先选择日期", ShadowToast.getTextOfLatestToast());
            assertTrue(!(ShadowDialog.getLatestDialog() instanceof com.fenmetia.dyy.view.AppointmentDialog));
        }
    }
}
