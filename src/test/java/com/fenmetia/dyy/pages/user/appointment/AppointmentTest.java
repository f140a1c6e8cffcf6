/*
 * Robolectric tests for the my-appointments screen, opened from the me tab against backend
 * fixtures. holder() logs the pass holder in, stores userCode and card, and clears earlier
 * bookings, so it must run before bookDay(). openList() then books the local spot on DAY and opens
 * the list. page() returns the fragment for a status argument: "" for all, "00" for booked, "01"
 * for cancelled. It waits for that fragment's first reply, because rows arrive asynchronously.
 */
package com.fenmetia.dyy.pages.user.appointment;

import static com.fenmetia.dyy.pages.Fixtures.click;
import static com.fenmetia.dyy.pages.Fixtures.row;
import static com.fenmetia.dyy.pages.Fixtures.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.fenmetia.dyy.AppDriver;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.application.DuuApplication;
import com.fenmetia.dyy.dao.User;
import com.fenmetia.dyy.pages.Fixtures;
import com.fenmetia.dyy.view.AppointmentQrDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** My appointments, from the me tab: the status pages, paging, cancelling and the entry code. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentTest {

    /**
     * The 15th of next month, so the booking date is always ahead of today. It is static, so every
     * test in a run books the same day, and shownDay() formats that same day.
     */
    private static final LocalDate DAY = LocalDate.now().plusMonths(1).withDayOfMonth(15);
    /**
     * Set only by holder() and null before it; bookDay() and the Fixtures queries need both
     * userCode and card.
     */
    private String userCode;
    private String card;

    /** Logs the delta pass holder in, with no booking left on the pass. */
    private void holder() {
        userCode = AppDriver.login(Fixtures.DELTA_PHONE).getUserCode();
        card = Fixtures.card(userCode, "CSJ_PASS");
        // Clearing every earlier booking leaves the pass with none, so after bookDay() the booked
        // page holds exactly one row.
        Fixtures.cancelBooked(userCode);
    }

    /** Opens my appointments from the me tab, with the pass's local spot booked on DAY. */
    private AppointmentListActivity openList(boolean login) {
        if (login) holder();
        // A retCode of "00" is what the test takes as a successful booking; without it the booked
        // page and cancel tests would have no row.
        assertEquals("00", bookDay().get("retCode").getAsString());
        click(AppDriver.launch().findViewById(R.id.ll_appointment));
        return AppDriver.open(AppointmentListActivity.class);
    }

    private JsonObject bookDay() {
        return Fixtures.book(userCode, card, "01001", DAY.format(DateTimeFormatter.BASIC_ISO_DATE));
    }

    /** The page of a status, once its first reply has arrived. */
    private static AppointmentFragment page(AppointmentListActivity list, String status) {
        for (AppointmentFragment f : Fixtures.fragments(list, AppointmentFragment.class)) {
            if (status.equals(f.getArguments().getString(AppointmentFragment.KEY_APPOINTMENT_STATUS))) {
                RecyclerView rows = f.getView().findViewById(R.id.rv);
                View empty = f.getView().findViewById(R.id.ll_empty);
                // The list is ready once it has an adapter, or once the empty view shows for a
                // status with no rows. Checking either too early would find neither.
                AppDriver.await(() -> rows.getAdapter() != null || empty.getVisibility() == View.VISIBLE);
                return f;
            }
        }
        throw new AssertionError("no page for " + status);
    }

    private static RecyclerView rows(AppointmentFragment page) {
        return page.getView().findViewById(R.id.rv);
    }

    /** Confirms the latest AppointmentDialog and gives the scene and time it showed. */
    private static String confirm() {
        // The title, scene and time are read before the confirm click, so the returned string is
        // what the dialog showed when it was confirmed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        String shown = text(dialog.getWindow().getDecorView(), R.id.tv_title) + " " + text(dialog.getWindow().getDecorView(), R.id.tv_scene)
                + " " + text(dialog.getWindow().getDecorView(), R.id.tv_time);
        click(dialog.findViewById(R.id.tv_confirm));
        return shown;
    }

    private static String shownDay() {
        // Month and day are zero-padded to two digits, so month 3, day 5 give "03月05日" after the
        // year and "年".
        return DAY.getYear() + "年" + String.format("%02d月%02d日", DAY.getMonthValue(), DAY.getDayOfMonth());
    }

    @Test
    public void statusPagesListTheBookingsAndScrollingLoadsTheNextPage() {
        holder();
        // Each pass adds one appointment and cancels it, until at least 11 exist. That is more
        // than one page of 10. openList() then adds one more, which is booked and newest, so row 0
        // is booked and row 1 is cancelled.
        while (Fixtures.appointments(userCode, "").size() < 11) {
            bookDay();
            Fixtures.cancelBooked(userCode);
        }
        AppointmentListActivity list = openList(false);
        // Counted after openList()'s booking, so this includes the booked row.
        int all = Fixtures.appointments(userCode, "").size();

        RecyclerView rows = rows(page(list, ""));
        assertEquals(10, rows.getAdapter().getItemCount());
        View newest = row(rows, 0);
        assertEquals("苏州拙政园", text(newest, R.id.tv_scene_name));
        assertEquals("已预约", text(newest, R.id.tv_status));
        assertEquals("预约时间：" + shownDay(), text(newest, R.id.tv_time));
        assertEquals("游客姓名：张三", text(newest, R.id.tv_tourist_name));
        assertEquals("证件类型：身份证", text(newest, R.id.tv_cert_type));
        assertEquals("证件号码：1101**********123X", text(newest, R.id.tv_cert_num));
        assertEquals(View.VISIBLE, newest.findViewById(R.id.tv_cancel).getVisibility());
        assertEquals("已取消", text(row(rows, 1), R.id.tv_status));
        assertEquals(View.GONE, row(rows, 1).findViewById(R.id.ll_bottom).getVisibility());

        // The second page is capped at 10, so the total is at most 20. With 12 appointments the
        // expected text is "[10+2]"; with 25 it is "[10+10]".
        assertEquals("[10+" + (Math.min(all, 20) - 10) + "]", AppDriver.nextPageAfterAFailure(rows, Math.min(all, 20)).toString());
        assertEquals("已取消", text(row(rows, 10), R.id.tv_status));

        ViewPager pager = list.findViewById(R.id.vp);
        click(list.findViewById(R.id.tv_booked));
        assertEquals(1, pager.getCurrentItem());
        // Only the booking made by openList() is still active, since holder() and the loop
        // cancelled all the others.
        assertEquals(1, rows(page(list, "00")).getAdapter().getItemCount());
        click(list.findViewById(R.id.tv_cancelled));
        assertEquals(2, pager.getCurrentItem());
        RecyclerView cancelled = rows(page(list, "01"));
        // At least 11 cancelled appointments exist (12 or more in all, one booked), so the
        // cancelled page's first load is a full 10.
        assertEquals(10, cancelled.getAdapter().getItemCount());
        assertEquals("已取消", text(row(cancelled, 9), R.id.tv_status));
    }

    @Test
    public void cancellingABookingAsksFirstThenReloadsThePage() {
        AppointmentFragment booked = page(openList(true), "00");
        click(row(rows(booked), 0).findViewById(R.id.tv_cancel));
        assertEquals("取消预约 苏州_拙政园 " + shownDay(), confirm());
        AppDriver.await(() -> "取消预约成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful cancel the booked page reloads and, with its only booking gone, shows
        // the empty view.
        AppDriver.await(() -> booked.getView().findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, Fixtures.appointments(userCode, "00").size());
    }

    @Test
    public void aCancelTheServerRefusesShowsItsMessage() {
        AppointmentFragment booked = page(openList(true), "00");
        // The booking is cancelled on the server while the page still shows it. The cancel button
        // therefore stays clickable, and the toast carries the server's refusal message.
        Fixtures.cancelBooked(userCode);
        click(row(rows(booked), 0).findViewById(R.id.tv_cancel));
        confirm();
        AppDriver.await(() -> "该预约已取消".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void entryCodeShowsAsAQrCodeUntilDismissed() {
        AppointmentFragment all = page(openList(true), "");
        click(row(rows(all), 0).findViewById(R.id.ll_code));
        Dialog qr = ShadowDialog.getLatestDialog();
        assertTrue(qr instanceof AppointmentQrDialog);
        ImageView code = qr.findViewById(R.id.iv_qr);
        // The QR image is set asynchronously, so the test waits for a drawable before dismissing.
        AppDriver.await(() -> code.getDrawable() != null);
        click(qr.findViewById(R.id.ic_dismiss));
        assertFalse(qr.isShowing());
    }

    @Test
    public void aLoadWithALoginTheServerNoLongerKnowsShowsItsMessage() {
        AppDriver.useBackend();
        User user = new User();
        user.setUserCode("U-unknown");
        user.setLoginType("phone");
        // The local user has a code the server does not recognise; the activity is built directly
        // rather than through the me tab.
        DuuApplication.getInstance().getDaoSession().getUserDao().insert(user);
        AppointmentListActivity list = Robolectric.buildActivity(AppointmentListActivity.class).setup().get();
        AppDriver.await(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // A short idle after the toast lets pending UI work finish before checking that refreshing
        // stopped and no adapter was set.
        AppDriver.idleFor(100);
        View first = Fixtures.fragments(list, AppointmentFragment.class).get(0).getView();
        assertFalse(((SwipeRefreshLayout) first.findViewById(R.id.refresh)).isRefreshing());
        assertEquals(null, ((RecyclerView) first.findViewById(R.id.rv)).getAdapter());
    }
}
