/*
 * Wraps the Robolectric steps the user tests repeat, plus one direct JSON call to the backend for
 * setting up data. Every click is followed by a short idle, so work the click queues runs before
 * the next step. The waiting helpers poll through AppDriver.await. Row access forces a measure and
 * layout so that view holders exist to read. call reads the current user's code, so a login must
 * come before it.
 */
package com.fenmetia.dyy.user;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmetia.dyy.AppDriver;
import com.fenmetia.dyy.application.DuuApplication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.pages.main.MainActivity;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Steps the user-area tests share: the me tab, clicks, list rows, dialogs and toasts. */
final class Screens {

    private Screens() {
    }

    /** Logs the phone in (when given), starts the app and opens the me tab. */
    static MainActivity me(String phone) {
        // A null phone keeps whatever login is already in place.
        if (phone != null) AppDriver.login(phone);
        MainActivity main = AppDriver.launch();
        click(main.findViewById(R.id.main_me));
        return main;
    }

    /** A JSON call to the backend replacement in the logged-in user's name, as a setup step. */
    static JsonObject call(String serviceId, Object... fieldsAndValues) {
        JsonObject body = new JsonObject();
        body.addProperty("serviceId", serviceId);
        // The user code comes from the current user, so this needs a logged-in user.
        body.addProperty("userCode", DuuApplication.getInstance().getCurrentUser().getUserCode());
        // Arguments pair up as name, value: ("invoiceInfo", bean) adds one field holding the bean
        // as JSON. An odd count runs past the array on the last name.
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            body.add((String) fieldsAndValues[i], new Gson().toJsonTree(fieldsAndValues[i + 1]));
        }
        try {
            // Every service goes through the single doProc endpoint, picked out by serviceId.
            String reply = new OkHttpClient().newCall(new Request.Builder().url(AppDriver.useBackend() + "doProc")
                    .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build()).execute().body().string();
            return new JsonParser().parse(reply).getAsJsonObject();
        } catch (java.io.IOException e) {
            // Rethrown unchecked so a network failure fails the test without each caller declaring
            // IOException.
            throw new AssertionError(e);
        }
    }

    /** The view of the main screen's tab page of the given fragment class. */
    static View page(FragmentActivity main, Class<? extends Fragment> type) {
        // Returns the first fragment of the class; if none is found, the error names the class.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError(type.getSimpleName());
    }

    /** Clicks as a tap does; the click guard lets the next click through once the looper runs. */
    static void click(View view) {
        view.performClick();
        AppDriver.idleFor(50);
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Waits until the list shows count rows (footers included) and returns them laid out. */
    static List<View> rows(Activity activity, int count) {
        return rows(activity.getWindow().getDecorView(), count);
    }

    static List<View> rows(View root, int count) {
        RecyclerView list = root.findViewById(R.id.recycler);
        AppDriver.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        // Robolectric does not lay out the list on its own, so it is measured 1080 wide and up to
        // 4000 tall. A row beyond that height gets no holder, and the loop then fails on null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        return rows;
    }

    /** The bottom sheet shown over the activity, once there is one. */
    static android.app.Dialog sheet(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The first DialogFragment that still has a dialog; null means no sheet is showing,
            // which the recreation test asserts.
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) return ((DialogFragment) f).getDialog();
        }
        return null;
    }

    /** Clicks the right-hand button (确认) of the latest two-button dialog after checking its title. */
    static void confirm(String title) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails with the expected title when the latest dialog shows another.
        if (!title.equals(text(dialog.getWindow().getDecorView(), R.id.tv_title))) throw new AssertionError(title);
        click(dialog.findViewById(R.id.tv_right));
    }

    static void awaitToast(String text) {
        // Only the latest toast is compared, so an earlier toast with the same text still matches
        // until ShadowToast is reset.
        AppDriver.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
