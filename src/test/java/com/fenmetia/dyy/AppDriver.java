/*
 * Test helpers that run the app under Robolectric. launch resets static state, points the app at
 * the backend replacement through a system property and opens the start screens. await and idleFor
 * pump the main looper so that replies posted from io threads get delivered. Started activities
 * are taken from Robolectric's queue with nextStarted and built with open, while the other helpers
 * log in over HTTP, drive paging through a failure and collect visible texts.
 */
package com.fenmetia.dyy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.fenmetia.dyy.application.DuuApplication;
import com.fenmetia.dyy.dao.User;
import com.fenmetia.dyy.pages.logo.LogoActivity;
import com.fenmetia.dyy.pages.main.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubs.backend.BackendServer;

/** Drives the app under Robolectric the way a user does, against the backend replacement. */
public final class AppDriver {

    private AppDriver() {
    }

    /** Starts the backend replacement (once) and points the app at it. */
    public static String useBackend() {
        String base = BackendServer.start();
        // The property stays set for the rest of the JVM; nextPageAfterAFailure overrides it for a
        // while and uses the returned base to set it back.
        System.setProperty("duu.baseUrl", base);
        return base;
    }

    /** Runs the main looper until done holds; replies arrive from io threads. */
    public static void await(BooleanSupplier done) {
        // The deadline is 30 s of wall time, so a condition that never holds fails the test with
        // an AssertionError instead of hanging it.
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Each pass runs whatever has been posted to the main looper so far, then sleeps 20 ms
            // to give other threads time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the given time pass on the main looper. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The intent of the latest started activity of the given class; later ones are passed over. */
    public static Intent nextStarted(Class<? extends Activity> type) {
        List<String> seen = new ArrayList<>();
        // Each call takes intents off the application's started-activity queue in order; intents
        // of other classes are dropped for good and are only listed in the failure message.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
            seen.add(intent.toString());
        }
        throw new AssertionError(type.getSimpleName() + " not started; started: " + seen);
    }

    /** Creates and shows the activity that was started last, which must be of the given class. */
    public static <T extends Activity> T open(Class<T> type) {
        // setup takes the activity through create, start and resume, so its views exist and are
        // shown when it returns.
        return Robolectric.buildActivity(type, nextStarted(type)).setup().get();
    }

    /**
     * Launches the app as the launcher does: LogoActivity, and after 1.5 s MainActivity. Statics
     * that outlive a test are reset first: the app gets a fresh EventBus (screens of earlier tests
     * stay subscribed to the old one), and clicks are on again.
     */
    public static MainActivity launch() {
        try {
            // Clearing this static makes the next EventBus.getDefault() build a new bus.
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        clicksOn();
        // The backend is set before LogoActivity is built, so the screens built next send their
        // requests to the replacement.
        useBackend();
        Robolectric.buildActivity(LogoActivity.class).setup();
        // Lets the 1.5 s of LogoActivity's delayed start pass, after which MainActivity's intent
        // is queued for open.
        idleFor(1500);
        return open(MainActivity.class);
    }

    /**
     * Turns clicks on again: ButterKnife's debounce is a static flag that a posted task sets again,
     * so a test that ends right after a click leaves it off for the next one.
     */
    public static void clicksOn() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs a phone in on the backend replacement and stores the user as the app's login does. */
    public static User login(String phone) {
        String base = useBackend();
        // A code has to be asked for first; its value is then read from the replacement with
        // smsCode for the login call.
        post(base, new FormBody.Builder().add("serviceId", "app.appSendCode").add("phone", phone).build());
        JsonObject reply = post(base, new FormBody.Builder().add("serviceId", "app.appLogin").add("phone", phone)
                .add("smsCode", BackendServer.smsCode(phone)).add("loginType", "phone").build());
        User user = new User();
        user.setUserCode(reply.getAsJsonObject("userLogin").get("userCode").getAsString());
        user.setLoginType("phone");
        user.setLoginCode(phone);
        // Inserting the row into the user table makes this user the one getCurrentUser returns.
        DuuApplication.getInstance().getDaoSession().getUserDao().insert(user);
        return user;
    }

    private static JsonObject post(String base, FormBody body) {
        try {
            // The form is posted to base + "doProc", so base has to end with a slash; a network
            // failure becomes an AssertionError.
            String text = new OkHttpClient().newCall(new Request.Builder().url(base + "doProc").post(body).build())
                    .execute().body().string();
            return new JsonParser().parse(text).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Scrolls a list to its end while the backend can't be reached, and once more after it is back,
     * until the list holds rows; gives the ranges its adapter reported inserted meanwhile.
     */
    public static List<String> nextPageAfterAFailure(RecyclerView list, int rows) {
        List<String> inserted = new ArrayList<>();
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                // Each range is recorded as "start+count"; for example, 10 rows added after 20 are
                // recorded as "20+10".
                inserted.add(start + "+" + count);
            }
        });
        // Gives the list a 1080 by 800 viewport, so scrollBy has rows to move past and an end to
        // reach.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 800);
        String base = useBackend();
        // A toast that differs from this one means the failed load has been reported.
        Toast before = ShadowToast.getLatestToast();
        System.setProperty("duu.baseUrl", "http://127.0.0.1:9/app/");
        try {
            list.scrollBy(0, 100000);
            await(() -> ShadowToast.getLatestToast() != before);
        } finally {
            // Restored in finally, so a timeout doesn't leave later tests pointed at the failing
            // address.
            System.setProperty("duu.baseUrl", base);
        }
        // Scrolling back a little and then down again makes a fresh scroll to the end, which lets
        // the list ask for the page again now that the backend can be reached.
        list.scrollBy(0, -200);
        list.scrollBy(0, 100000);
        // Passes only once the adapter holds exactly rows items; a count that overshoots rows is
        // never matched and times out.
        await(() -> list.getAdapter().getItemCount() == rows);
        return inserted;
    }

    /** The texts of the text views under view that show on screen, in layout order. */
    public static void texts(View view, List<String> into) {
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out, and so are views with no part inside the visible window, where
        // getGlobalVisibleRect is false.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
