/*
 * Covers the city and delta pass goods lists reached from the home tab's entries, their detail
 * screen, and the route from the home tab's recommended goods. openList taps an entry and waits
 * for the goods adapter. titles and search then read and filter that list, and openDetail opens
 * its first row and waits until the price is filled in. One test stays a guest to check that
 * sharing is hidden and that buying leads to login.
 */
package com.fenmetia.dyy.pages.cityPass;

import static com.fenmetia.dyy.pages.Fixtures.click;
import static com.fenmetia.dyy.pages.Fixtures.row;
import static com.fenmetia.dyy.pages.Fixtures.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmetia.dyy.AppDriver;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.pages.login.LoginActivity;
import com.fenmetia.dyy.pages.main.MainActivity;
import com.fenmetia.dyy.pages.pay.PayConfirmActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** City pass and delta pass goods, from the home tab's entries and its recommended goods. */
@RunWith(RobolectricTestRunner.class)
public class CityPassTest {

    /**
     * Taps the home entry, takes the CityPassActivity it started and waits for the goods adapter,
     * since goods arrive asynchronously.
     */
    private static CityPassActivity openList(MainActivity main, int entry) {
        click(main.findViewById(entry));
        CityPassActivity list = AppDriver.open(CityPassActivity.class);
        RecyclerView goods = list.findViewById(R.id.recycler);
        AppDriver.await(() -> goods.getAdapter() != null);
        return list;
    }

    /**
     * Reads the title of every adapter item through Fixtures.row. Unlike the ETC list, there is no
     * trailing extra item to skip.
     */
    private static List<String> titles(CityPassActivity list) {
        RecyclerView goods = list.findViewById(R.id.recycler);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < goods.getAdapter().getItemCount(); i++) titles.add(text(row(goods, i), R.id.tv_title));
        return titles;
    }

    /**
     * Fires IME_ACTION_SEARCH on the field directly, as the keyboard's search key would. The
     * filtered list loads asynchronously, so callers await its new state.
     */
    private static void search(CityPassActivity list, String key) {
        EditText edit = list.findViewById(R.id.edit_search);
        edit.setText(key);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Opens the first goods row through its ll_content view. A non-empty tv_price is taken as the
     * sign that the detail has loaded.
     */
    private static CityPassDetailActivity openDetail(CityPassActivity list) {
        click(row(list.findViewById(R.id.recycler), 0).findViewById(R.id.ll_content));
        CityPassDetailActivity detail = AppDriver.open(CityPassDetailActivity.class);
        AppDriver.await(() -> text(detail.getWindow().getDecorView(), R.id.tv_price).length() > 0);
        return detail;
    }

    @Test
    public void cityAndDeltaPassEntriesListTheirGoodsAndASearchNarrowsThemOrShowsTheEmptyView() {
        AppDriver.login("13912200001");
        MainActivity main = AppDriver.launch();
        CityPassActivity city = openList(main, R.id.rl_city_pass);
        assertEquals("城市通票", text(city.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("[上海Pass 1日卡, 上海Pass 2日卡]", titles(city).toString());
        View first = row(city.findViewById(R.id.recycler), 0);
        assertEquals("一日畅游上海热门景点", text(first, R.id.tv_desc));
        // The list row shows the price without a currency sign, while the detail screen shows the
        // same 99.00 as ¥99.00.
        assertEquals("99.00", text(first, R.id.tv_price));
        assertEquals("东方明珠 · 上海博物馆", text(first, R.id.tv_tip));

        // A key matching one title narrows the list to it. A key matching nothing hides the
        // recycler and shows ll_empty. An empty key brings both goods back and the recycler with
        // them.
        search(city, "2日");
        AppDriver.await(() -> titles(city).toString().equals("[上海Pass 2日卡]"));
        search(city, "长城");
        AppDriver.await(() -> city.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, city.findViewById(R.id.recycler).getVisibility());
        search(city, "");
        AppDriver.await(() -> city.findViewById(R.id.recycler).getVisibility() == View.VISIBLE);
        assertEquals(2, titles(city).size());
        click(city.findViewById(R.id.rl_back));
        assertTrue(city.isFinishing());

        CityPassActivity delta = openList(main, R.id.rl_delta_pass);
        // The same CityPassActivity serves the delta entry and changes its title and goods by the
        // entry tapped.
        assertEquals("三角洲通票", text(delta.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("[长三角Pass 3日卡]", titles(delta).toString());
    }

    @Test
    public void detailShowsTheGoodsItsTipAndBuysTheChosenQuantity() {
        AppDriver.login("13912200002");
        CityPassDetailActivity detail = openDetail(openList(AppDriver.launch(), R.id.rl_city_pass));
        View screen = detail.getWindow().getDecorView();
        assertEquals("上海Pass 1日卡", text(screen, R.id.tv_title));
        assertEquals("东方明珠 · 上海博物馆", text(screen, R.id.tv_tip));
        assertEquals("一日畅游上海热门景点", text(screen, R.id.tv_desc));
        assertEquals("¥99.00", text(screen, R.id.tv_price));
        TextView org = detail.findViewById(R.id.tv_price_default);
        assertEquals("¥128.00", org.getText().toString());
        // The original price is struck through through the paint flag rather than through a styled
        // span.
        assertTrue((org.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // The bottom bar holds a single child, the buy button.
        assertEquals(1, ((android.view.ViewGroup) detail.findViewById(R.id.ll_bottom)).getChildCount());
        assertEquals("立即购买", text(screen, R.id.tv_buy));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_share).getVisibility());

        click(detail.findViewById(R.id.rl_tip));
        CityPassTipActivity tip = AppDriver.open(CityPassTipActivity.class);
        // The tip screen's WebView loads a static image from the same backend base the app is
        // using.
        assertEquals(AppDriver.useBackend() + "resServer/static/citypass.png",
                shadowOf((WebView) tip.findViewById(R.id.web)).getLastLoadedUrl());

        // Buying opens OrderSelectDialog. rl_add raises the quantity from 1 to 2, and confirm
        // starts PayConfirmActivity. The product number is the goods number followed by "-1".
        click(detail.findViewById(R.id.tv_buy));
        View dialog = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("OrderSelectDialog")).getView();
        click(dialog.findViewById(R.id.rl_add));
        click(dialog.findViewById(R.id.rl_confirm));
        Bundle pay = AppDriver.nextStarted(PayConfirmActivity.class).getExtras();
        assertEquals("PASS", pay.getString("Key_Intent_Type"));
        assertEquals("CP001", pay.getString("Key_Intent_Goods_No"));
        assertEquals("CP001-1", pay.getString("Key_Intent_Product_No"));
        assertEquals(2, pay.getInt("Key_Intent_Num"));
    }

    @Test
    public void aGuestOpensARecommendedPassWithoutShareAndBuyingAsksForLogin() {
        MainActivity main = AppDriver.launch();
        RecyclerView recommended = main.findViewById(R.id.recycler);
        // More than one recommended item is awaited. The loop then takes the first row that has a
        // card view; rows without one are skipped.
        AppDriver.await(() -> recommended.getAdapter() != null && recommended.getAdapter().getItemCount() > 1);
        View card = null;
        for (int i = 0; card == null; i++) card = row(recommended, i).findViewById(R.id.card);
        click(card);
        CityPassDetailActivity detail = AppDriver.open(CityPassDetailActivity.class);
        AppDriver.await(() -> text(detail.getWindow().getDecorView(), R.id.tv_price).length() > 0);
        // A guest sees no share button, and tapping buy sends them to login instead of the order
        // dialog.
        assertEquals(View.GONE, detail.findViewById(R.id.rl_share).getVisibility());
        click(detail.findViewById(R.id.tv_buy));
        AppDriver.nextStarted(LoginActivity.class);
    }
}
