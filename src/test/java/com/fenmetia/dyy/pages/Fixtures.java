/*
 * Helpers shared by the page tests. The backend helpers build JSON requests and post them to
 * doProc under the base URL that AppDriver.useBackend() returns. They give a user cards, paid
 * orders and bookings before a screen is driven; card, book, appointments and cancelBooked all go
 * through call. The view helpers lay out a RecyclerView, gather fragments, wait for started
 * activities and tap views. Each of them idles Robolectric's main looper or waits through
 * AppDriver.await so that work the app posted has run.
 */
package com.fenmetia.dyy.pages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmetia.dyy.AppDriver;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubs.backend.BackendServer;

/**
 * Sets a user's cards, orders and bookings up on the backend replacement through its HTTP API, as
 * the app's bind, pay and booking screens do, and reads rows of the app's lists.
 */
public final class Fixtures {

    /**
     * The holder ID number sent with every bind, activation, order and booking made here.
     */
    public static final String ID = "11010119900101123X";
    /** The phone of the delta pass holder whose spots the scene and appointment tests book. */
    public static final String DELTA_PHONE = "13912100001";

    private Fixtures() {
    }

    /** Posts a doProc call, given as a JSON object of name/value pairs, and returns the reply. */
    public static JsonObject call(Object... kv) {
        JsonObject req = new JsonObject();
        // Arguments come as alternating name and value pairs. A null value drops its pair, so
        // optional fields can be passed as null. An odd count throws at kv[i + 1]. Gson turns
        // strings, numbers and the JsonElements made by obj and list into JSON.
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) req.add((String) kv[i], new Gson().toJsonTree(kv[i + 1]));
        }
        try {
            // Each call makes a new OkHttpClient and blocks until the whole reply body has been
            // read.
            String text = new OkHttpClient().newCall(new Request.Builder().url(AppDriver.useBackend() + "doProc")
                    .post(RequestBody.create(MediaType.parse("application/json"), req.toString())).build())
                    .execute().body().string();
            return new JsonParser().parse(text).getAsJsonObject();
        } catch (IOException e) {
            // Network failures end the test as assertion errors instead of checked exceptions.
            throw new AssertionError(e);
        }
    }

    /**
     * Every value becomes a JSON string through String.valueOf: 1 becomes "1", and null becomes
     * the text "null" rather than being dropped as it is in call.
     */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
        return o;
    }

    private static JsonArray list(JsonElement item) {
        JsonArray a = new JsonArray();
        a.add(item);
        return a;
    }

    /**
     * Only retCode "00" counts as success. A reply with no retCode throws a NullPointerException
     * here.
     */
    private static boolean ok(JsonObject reply) {
        return "00".equals(reply.get("retCode").getAsString());
    }

    /**
     * The user's card of a type (ETC or CSJ_PASS), bound or activated from the first free one of
     * the catalogue's cards kept for these tests (number 8 and 9) when the user holds none yet.
     */
    public static String card(String userCode, String type) {
        // First lists the user's cards in states 01 and 02 and returns the code of the first card
        // of the wanted type.
        for (JsonElement e : call("serviceId", "right.doGetRightInfo", "userCode", userCode,
                "rightInfo", obj("rightState", "01,02")).getAsJsonArray("rightInfoList")) {
            JsonObject card = e.getAsJsonObject();
            if (card.get("rightType").getAsString().equals(type)) return card.get("rightCode").getAsString();
        }
        // Otherwise it tries the two reserved numbers in turn. ETC binds the right codes ending 8
        // and then 9; any other type activates exchange codes CSJA0008 and then CSJA0009. A failed
        // reply moves on to the next number.
        for (int i = 8; i <= 9; i++) {
            boolean bound = type.equals("ETC")
                    ? ok(call("serviceId", "right.doBingRightInfo", "userCode", userCode,
                    "rightCode", "3101190000000000000" + i, "holderName", "张三", "holderIcno", ID))
                    : ok(call("serviceId", "doActivate", "userCode", userCode, "exchangeCode", "CSJA000" + i,
                    "holderName", "张三", "holderIcno", ID, "idType", "idcard", "headImgUrl", "resServer/static/scenic.png"));
            // After a success it recurses to read the new card's code back from the list. The list
            // now holds a card of that type, so the recursion returns from its first loop.
            if (bound) return card(userCode, type);
        }
        // Both reserved numbers were refused, for example because other users already hold them.
        throw new AssertionError("no free card of type " + type);
    }

    /**
     * Saves a one-piece order as the order confirmation does (with the ETC card's number for an
     * ETC right or add-on) and has the billing stand-in mark it paid.
     */
    public static String paidOrder(String userCode, String serviceId, String orderType, String productNo,
                                   String etcCard, String rightDtlCode) {
        // The SKU number is the product number plus "-S", and the strategy id replaces "-1" with
        // "-AUTO". For example, product P-1 gives P-1-S and P-AUTO.
        JsonObject sku = obj("skuNo", productNo + "-S", "strategyInfoId", productNo.replace("-1", "-AUTO"));
        sku.add("useManInfo", list(obj("name", "张三", "id", ID, "etcCardNo", etcCard)));
        JsonObject line = obj("productNo", productNo, "buyNumber", 1);
        line.add("skuInfoList", list(sku));
        // etcCard goes into the holder record and also into rightCode. If etcCard or rightDtlCode
        // is null, call drops it from the top level, but obj has already written it into the
        // holder as "null".
        JsonObject reply = call("serviceId", serviceId, "userCode", userCode, "orderType", orderType,
                "rightCode", etcCard, "rightDtlCode", rightDtlCode, "saveOrderInfoList", list(line));
        if (!reply.has("orderNo")) throw new AssertionError(reply.toString());
        String orderNo = reply.get("orderNo").getAsString();
        // BackendServer.markPaid is called directly in this process, not over HTTP, and a false
        // result fails the test.
        if (!BackendServer.markPaid(orderNo)) throw new AssertionError(orderNo + " not paid");
        return orderNo;
    }

    /** Books a card's spot on a day (yyyyMMdd) as the booking screen does; gives the reply. */
    public static JsonObject book(String userCode, String rightCode, String spot, String day) {
        // useDate is the yyyyMMdd day with 000000 appended, giving 14 digits. The holder fields
        // match the ones card() uses.
        return call("serviceId", "right.doAppointmentDisney", "userCode", userCode, "source", "LYKAPP",
                "useDate", day + "000000", "rightCode", rightCode, "holderName", "张三", "holderIcno", ID,
                "rightDtlCode", spot);
    }

    /** The user's appointments of a status ("" for all), newest first, as the list asks for them. */
    public static JsonArray appointments(String userCode, String status) {
        // A page size of 1000 keeps every log on the first page.
        return call("serviceId", "right.doGetAppointmentLogs", "userCode", userCode, "status", status,
                "pageNum", 1, "pageSize", 1000).getAsJsonArray("appointmentLogsInfoList");
    }

    /** Cancels the user's booked appointments, so that their spots can be booked again. */
    public static void cancelBooked(String userCode) {
        // Status "00" selects the booked appointments. Each cancel must answer retCode 00, and a
        // failure shows that appointment's JSON as its message.
        for (JsonElement e : appointments(userCode, "00")) {
            JsonObject a = e.getAsJsonObject();
            assertEquals(a.toString(), "00", call("serviceId", "right.applyCancelAppointment", "userCode", userCode,
                    "rightDtlCode", a.get("rightDtlCode").getAsString(), "rightCode", a.get("rightCode").getAsString(),
                    "orderNo", a.get("orderNo").getAsString()).get("retCode").getAsString());
        }
    }

    /** Lays the list out on a tall screen and gives the row at a position. */
    public static View row(RecyclerView list, int position) {
        // Measures exactly 1080 × 6000 pixels and lays the list out so its layout manager binds
        // the rows. A position outside the laid-out area gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The fragments of a type that an activity or its pages show, in the order they were added. */
    public static <T extends Fragment> List<T> fragments(FragmentActivity activity, Class<T> type) {
        List<T> found = new ArrayList<>();
        // The search goes one level deep: the activity's fragments and their direct children, such
        // as pager pages. Grandchildren are not searched.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) found.add(type.cast(f));
            for (Fragment page : f.getChildFragmentManager().getFragments()) if (type.isInstance(page)) found.add(type.cast(page));
        }
        return found;
    }

    /** The first fragment of a type that an activity shows, once it shows one. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Waits until at least one fragment is found, then gathers the list again to return the
        // first.
        AppDriver.await(() -> !fragments(activity, type).isEmpty());
        return fragments(activity, type).get(0);
    }

    /** Waits for an activity of the type to be started (its opener may wait for a reply first). */
    public static Intent started(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        AppDriver.await(() -> {
            // Drains every queued start and keeps the last one of the wanted class. Starts of
            // other classes are used up and cannot be found later.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps a view; the main looper runs first, as ButterKnife takes one tap per looper turn. */
    public static void click(View view) {
        // Idling before the tap lets the debounce from an earlier tap end. Idling after it runs
        // whatever the click posted.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
