/*
 * Static helpers shared by the pay tests, with screen helpers and backend helpers. Robolectric
 * does not launch activities the app starts, so started() drains the queue of started intents and
 * builds the activity itself; click, row and the await calls push the main looper along, since
 * nothing runs or lays out on its own. Labels are read as a flat list of visible texts, and rows
 * are found by forcing a tall layout on a list. Backend helpers post hand-built JSON to the stub
 * backend's doProc endpoint to create, pay and read orders, so values passed in must not contain
 * quotes.
 */
package com.fenmetia.dyy.pay;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmetia.dyy.AppDriver;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.dao.User;
import com.fenmetia.dyy.pages.cityPass.CityPassDetailActivity;
import com.fenmetia.dyy.pages.main.MainActivity;
import com.fenmetia.dyy.pages.main.MainHomeFragment;
import com.fenmetia.dyy.pages.pay.PayConfirmActivity;
import com.fenmetia.dyy.view.OrderSelectDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** What the buying and order tests do on the app's screens and, for their setup, on the backend. */
final class Shop {

    private Shop() {
    }

    /** Opens the started activity of the given class once the app has started it. */
    static <T extends Activity> ActivityController<T> started(Class<T> type) {
        // A one-element array, because the lambda can only capture effectively final locals.
        Intent[] found = new Intent[1];
        AppDriver.await(() -> {
            // Every queued intent is taken off on each poll and the last matching one kept;
            // intents for other classes are consumed and cannot be found by a later call.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        // setup() runs create, start, post-create, resume and makes the activity visible, so its
        // views are ready on return.
        return Robolectric.buildActivity(type, found[0]).setup();
    }

    /**
     * Drops the controller, so an activity got this way cannot be paused or resumed later; use
     * started() for that.
     */
    static <T extends Activity> T open(Class<T> type) {
        return started(type).get();
    }

    /** Taps a view, then lets the main looper run once so that the next tap counts. */
    static void click(View view) {
        // performClick returns false when the view has no click listener, so tapping a dead view
        // fails the test.
        assertTrue(view.performClick());
        AppDriver.idleFor(10);
    }

    /**
     * Compares only with the latest toast, so a toast with the same text shown earlier satisfies
     * this at once.
     */
    static void awaitToast(String text) {
        AppDriver.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The shown texts under a view, laid out or not. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Invisible and gone views skip their whole subtree, and empty TextViews add nothing; the
        // walk is depth-first in child order, and buttons count because they are TextViews.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    static String text(Activity activity) {
        // The list's toString gives "[a, b, c]", which is why tests look for ", "-joined runs of
        // labels.
        return texts(activity.getWindow().getDecorView()).toString();
    }

    /** The laid-out row of a list that shows the text (any row for null). */
    static View row(RecyclerView list, String text) {
        // Waits for at least one item, so this never succeeds on an empty list and cannot be used
        // to check emptiness.
        AppDriver.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // RecyclerView only creates children for rows that fit, so a 1080 by 20000 px layout
        // brings every row within that height into being; rows below it are not found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // A match is a substring of the row's joined texts, so it can hit part of a longer
            // label; the first laid-out match wins, and null takes the first row.
            if (text == null || texts(list.getChildAt(i)).toString().contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row with " + text);
    }

    /** The view of the main screen's tab page. */
    static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The first attached fragment of the type wins; its view is null if it has not been
            // created.
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    static User user() {
        return com.fenmetia.dyy.application.DuuApplication.getInstance().getCurrentUser();
    }

    /** A logged-in user's start of the app. */
    static MainActivity start(String phone) {
        AppDriver.login(phone);
        return AppDriver.launch();
    }

    /** From the home goods list to the goods detail and its quantity sheet. */
    static OrderSelectDialog sheet(MainActivity main, String goods) {
        // The home row is found by the goods name shown on it, and its card is what opens the
        // detail.
        click(row(page(main, MainHomeFragment.class).findViewById(R.id.recycler), goods).findViewById(R.id.card));
        CityPassDetailActivity detail = open(CityPassDetailActivity.class);
        TextView price = detail.findViewById(R.id.tv_price);
        // Buy is tapped only after the price shows, that is once the detail data has arrived.
        AppDriver.await(() -> price.getText().length() > 0);
        click(detail.findViewById(R.id.tv_buy));
        // Null if the buy tap did not put up the sheet.
        return (OrderSelectDialog) detail.getSupportFragmentManager().findFragmentByTag("OrderSelectDialog");
    }

    /** The quantity sheet (+ count-1 times) and on to the order confirmation. */
    static PayConfirmActivity confirm(MainActivity main, String goods, int count) {
        View sheet = sheet(main, goods).getView();
        // The count starts at one, so a count of 1 makes no taps and a count of 3 taps add twice.
        for (int i = 1; i < count; i++) click(sheet.findViewById(R.id.rl_add));
        click(sheet.findViewById(R.id.rl_confirm));
        PayConfirmActivity confirm = open(PayConfirmActivity.class);
        // Waits until the confirm list has a row, so callers read the page after its order data
        // has loaded.
        row(confirm.findViewById(R.id.recycler), null);
        return confirm;
    }

    static String get(String url) {
        try {
            return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        } catch (java.io.IOException e) {
            // Failures become AssertionError so callers need not declare IOException.
            throw new AssertionError(e);
        }
    }

    /** One backend call with a JSON body, as the app's @Body requests make it. */
    static String call(User user, String serviceId, String fields) {
        // fields is spliced in after userCode, so it must be empty or begin with a comma, for
        // example ",\"orderNo\":\"X\"".
        String json = "{\"serviceId\":\"" + serviceId + "\",\"userCode\":\"" + user.getUserCode() + "\"" + fields + "}";
        try {
            return new OkHttpClient().newCall(new Request.Builder().url(AppDriver.useBackend() + "doProc")
                    .post(RequestBody.create(MediaType.parse("application/json"), json)).build()).execute().body().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Saves an order on the backend (sku = product + "-S") and, with an issue, starts its payment. */
    static String order(User user, String type, String product, String strategy, String sku, String issue) {
        return order(user, "busi.orderGoods", ",\"orderType\":\"" + type + "\"", product, strategy, sku, issue);
    }

    static String order(User user, String service, String head, String product, String strategy, String sku, String issue) {
        // One order line with buyNumber 1 and skuNo of product plus "-S", for example CP002-1-S;
        // sku lands inside that sku object after strategyInfoId, so it too must be empty or begin
        // with a comma.
        String reply = call(user, service, head + ",\"saveOrderInfoList\":[{\"productNo\":\""
                + product + "\",\"buyNumber\":\"1\",\"skuInfoList\":[{\"skuNo\":\"" + product + "-S\",\"strategyInfoId\":\""
                + strategy + "\"" + sku + "}]}]");
        // The greedy pattern takes the last orderNo in the reply; if there is none, replaceAll
        // leaves the reply unchanged and the whole reply comes back as the order number.
        String orderNo = reply.replaceAll(".*\"orderNo\":\"(\\w+)\".*", "$1");
        // With a null issue only the order is saved; a value such as "wx" also calls busi.payOrder
        // with it.
        if (issue != null) call(user, "busi.payOrder", ",\"orderNo\":\"" + orderNo + "\",\"payIssue\":\"" + issue + "\"");
        return orderNo;
    }

    /** An ETC_RIGHT order for a holder; paying it issues no card. */
    static String holderOrder(User user, String issue) {
        // The holder data goes in through the sku argument, so it ends up inside the sku object.
        return order(user, "ETC_RIGHT", "ETC001-1", "ETC001-AUTO", ",\"useManInfo\":[{\"id\":\"11010519491231002X\",\"name\":\"李四\","
                + "\"etcCardNo\":\"31011900000000009999\",\"phone\":\"\"}]", issue);
    }

    static String detail(User user, String orderNo) {
        // The raw JSON reply; tests look in it for status substrings.
        return call(user, "busi.getOrderDetail", ",\"orderNo\":\"" + orderNo + "\"");
    }

    /** The first of the catalogue's cards that nobody holds and that carries no product yet. */
    static String freeCard(User user, String... codes) {
        // Codes are tried in the order given, and an empty list throws at once.
        for (String code : codes) {
            String reply = call(user, "right.doGetRightInfo", ",\"rightInfo\":{\"rightCode\":\"" + code + "\"}");
            if (reply.contains("\"rightState\":\"00\"") && !reply.contains("rightName")) return code;
        }
        throw new AssertionError("no free card");
    }
}
