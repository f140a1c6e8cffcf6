/*
 * Robolectric tests of the pass-binding hub. hub() signs a phone in against the backend, launches
 * MainActivity, taps the home bind shortcut, and returns the hub once its pager has an adapter.
 * Each test uses its own phone, so the cards bound in one test do not show up in another. Screens
 * the app starts are taken from Robolectric's started-activity queue and built by hand from the
 * captured Intent, while scan and NFC results are fed back through shadow calls. DeltaTest reuses
 * these static helpers.
 */
package com.fenmetia.dyy.pages.bind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fenmetia.dyy.AppDriver;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.base.BaseViewPagerAdapter;
import com.fenmetia.dyy.pages.bind.city.BindCityConfirmActivity;
import com.fenmetia.dyy.pages.bind.city.BindCityInputActivity;
import com.fenmetia.dyy.pages.bind.city.BindCityNfcActivity;
import com.fenmetia.dyy.pages.bind.city.BindCityScanActivity;
import com.fenmetia.dyy.pages.card.CardActivity;
import com.fenmetia.dyy.pages.main.MainActivity;
import com.google.zxing.client.android.Intents;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Binding a city pass from the binding hub: by scan, NFC or typed number, then confirming it. */
@RunWith(RobolectricTestRunner.class)
public class BindTest {

    /**
     * Static so that a test can check the home screen after binding; every hub() call replaces it.
     */
    static MainActivity main;

    /** Logs the phone in, starts the app and opens the binding hub from the home tab's bind shortcut. */
    public static BindActivity hub(String phone) {
        AppDriver.useBackend();
        AppDriver.login(phone);
        main = AppDriver.launch();
        // The shortcut may not exist right after launch, so the test waits for it before tapping.
        AppDriver.await(() -> main.findViewById(R.id.ll_bind) != null);
        main.findViewById(R.id.ll_bind).performClick();
        BindActivity hub = AppDriver.open(BindActivity.class);
        ViewPager pager = hub.findViewById(R.id.vp_bind);
        // Pages and tabs are read only after this, since the page helpers go through the adapter.
        AppDriver.await(() -> pager.getAdapter() != null);
        return hub;
    }

    /** The view of the hub's page at index. */
    public static View page(BindActivity hub, int index) {
        // getItem gives the page's Fragment. Its view is null until the pager has created that
        // page.
        return ((BaseViewPagerAdapter) ((ViewPager) hub.findViewById(R.id.vp_bind)).getAdapter()).getItem(index).getView();
    }

    /** Waits until the app starts an activity of the given type and shows it; other starts are passed over. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent[] found = new Intent[1];
        AppDriver.await(() -> {
            // Keeps the last matching start. Robolectric does not run started activities by
            // itself, so setup() creates, starts and resumes one from that intent.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }

    /** Clicks a view and lets the main looper run, which also ends ButterKnife's click debounce. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppDriver.idleFor(50);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks and waits for the toast the click leads to. */
    public static void expectToast(Activity activity, int id, String toast) {
        // The toast record is reset first, so a toast from an earlier step cannot satisfy the
        // wait.
        ShadowToast.reset();
        click(activity, id);
        AppDriver.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void hubShowsCityDeltaAndEtcTabsAndSwitchesBetweenThem() {
        BindActivity hub = hub("13710100001");
        ViewPager pager = hub.findViewById(R.id.vp_bind);

        // Three pages, city, delta and ETC in that order, and the item indices below follow it.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.rl_etc).getVisibility());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.indicator).getVisibility());
        assertEquals(0, pager.getCurrentItem());
        click(hub, R.id.rl_etc);
        assertEquals(2, pager.getCurrentItem());
        // The selected tab's label turns white.
        assertEquals(hub.getColor(R.color.white), ((TextView) hub.findViewById(R.id.tv_etc)).getCurrentTextColor());
        click(hub, R.id.rl_delta);
        assertEquals(1, pager.getCurrentItem());
        click(hub, R.id.rl_back);
        // The back button finishes the hub.
        assertTrue(hub.isFinishing());
    }

    @Test
    public void scannedCodeOpensTheConfirmationOfThatPass() {
        BindActivity hub = hub("13710100002");

        click(hub, R.id.rl_scan);
        // The scanner is started for a result. It is set up here, and its reply is handed to the
        // hub as a scan of 31000008.
        Intent scan = AppDriver.nextStarted(BindCityScanActivity.class);
        Robolectric.buildActivity(BindCityScanActivity.class, scan).setup();
        shadowOf(hub).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "31000008"));

        // The hub looks the number up before opening the confirmation, so the test waits for that
        // start.
        BindCityConfirmActivity confirm = next(BindCityConfirmActivity.class);
        assertEquals("上海Pass 1日卡", text(confirm, R.id.tv_title));
        assertEquals("包含:\n上海_东方明珠，上海_上海博物馆。", text(confirm, R.id.tv_tips));
        assertEquals("31000008", confirm.getIntent().getStringExtra(BindCityConfirmActivity.KEY_CARD_NO));
    }

    @Test
    public void nfcReadsThePassNumberFromTheTag() throws Exception {
        // NFC is declared before hub() so that the NFC entry works; the last test leaves it out
        // and gets the unsupported toast instead.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        BindActivity hub = hub("13710100003");
        click(hub, R.id.rl_nfc);
        ActivityController<BindCityNfcActivity> nfc = Robolectric.buildActivity(BindCityNfcActivity.class,
                AppDriver.nextStarted(BindCityNfcActivity.class)).setup();
        // Next is refused until a tag has been read.
        expectToast(nfc.get(), R.id.rl_next, "请先读取卡号");

        // The card: a tag whose UID is 31 00 00 09, delivered through the screen's foreground dispatch.
        Tag tag = Tag.createMockTag(new byte[]{0x31, 0, 0, 0x09}, new int[0], new Bundle[0], 1L);
        // Firing the adapter's foreground-dispatch PendingIntent with a TECH_DISCOVERED intent
        // restarts the NFC screen, and newIntent hands that intent to the running screen.
        shadowOf(NfcAdapter.getDefaultAdapter(hub)).getIntent().send(hub, 0,
                new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag));
        nfc.newIntent(AppDriver.nextStarted(BindCityNfcActivity.class));
        assertEquals("31000009", text(nfc.get(), R.id.tv_code));
        // Once a number is read, the screen swaps its prepare panel for the confirm panel.
        assertEquals(View.VISIBLE, nfc.get().findViewById(R.id.ll_confirm).getVisibility());
        assertEquals(View.GONE, nfc.get().findViewById(R.id.ll_prepare).getVisibility());

        // Another card, 31 00 00 08, is read while the first one's query is on its way.
        nfc.get().findViewById(R.id.rl_next).performClick();
        // Next has already been tapped with the first number. The second tag does not change the
        // query in progress, so the confirmation keeps 31000009 and shows its 2-day title.
        shadowOf(NfcAdapter.getDefaultAdapter(hub)).getIntent().send(hub, 0, new Intent(NfcAdapter.ACTION_TECH_DISCOVERED)
                .putExtra(NfcAdapter.EXTRA_TAG, Tag.createMockTag(new byte[]{0x31, 0, 0, 0x08}, new int[0], new Bundle[0], 1L)));
        nfc.newIntent(AppDriver.nextStarted(BindCityNfcActivity.class));
        BindCityConfirmActivity confirm = next(BindCityConfirmActivity.class);
        assertEquals("上海Pass 2日卡", text(confirm, R.id.tv_title));
        assertEquals("31000009", confirm.getIntent().getStringExtra(BindCityConfirmActivity.KEY_CARD_NO));
    }

    @Test
    public void typedNumberAndHolderBindThePassWhichThenShowsOnHomeAndInMyCards() {
        BindActivity hub = hub("13710100004");
        click(hub, R.id.rl_input);
        BindCityInputActivity input = AppDriver.open(BindCityInputActivity.class);
        type(input, R.id.et_card_no, "31000006");
        // Next sends 31000006, so editing the field right afterwards does not change what the
        // confirmation receives.
        input.findViewById(R.id.rl_next).performClick();
        type(input, R.id.et_card_no, "3100000");

        BindCityConfirmActivity confirm = next(BindCityConfirmActivity.class);
        assertEquals("上海Pass 1日卡", text(confirm, R.id.tv_title));
        assertEquals("31000006", confirm.getIntent().getStringExtra(BindCityConfirmActivity.KEY_CARD_NO));
        type(confirm, R.id.et_name, "张三");
        // This ID with a lower-case x passes the same holder checks that refuse the number in the
        // last test.
        type(confirm, R.id.et_identity_id, "11010519491231002x");
        click(confirm, R.id.rl_confirm);

        // A successful bind opens my cards and shows the success toast.
        CardActivity cards = next(CardActivity.class);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The home screen, still alive in main, updates its card count and title from the backend.
        AppDriver.await(() -> text(main, R.id.tv_card_num).equals("（1）"));
        assertEquals("上海Pass 1日卡", text(main, R.id.tv_card_title));
        AppDriver.await(() -> text(cards, R.id.tv_city).equals("上海Pass(1)"));
        // The extra marks that my cards was opened from binding.
        assertTrue(cards.getIntent().getBooleanExtra(CardActivity.Key_Intent_Is_From_Bind, false));
    }

    @Test
    public void noNfcEmptyOrUnknownNumbersAndIncompleteOrInvalidHoldersAreRefused() {
        BindActivity hub = hub("13710100005");
        // This test declares no NFC feature, so the NFC entry only shows a toast.
        expectToast(hub, R.id.rl_nfc, "该设备不支持NFC");
        click(hub, R.id.rl_input);
        BindCityInputActivity input = AppDriver.open(BindCityInputActivity.class);
        expectToast(input, R.id.rl_next, "请先输入卡号");
        // A number the backend does not know is refused with a toast.
        type(input, R.id.et_card_no, "39999999");
        expectToast(input, R.id.rl_next, "卡号不正确或已绑定");

        type(input, R.id.et_card_no, "31000008");
        click(input, R.id.rl_next);
        BindCityConfirmActivity confirm = next(BindCityConfirmActivity.class);
        // The refusals come in this order: an ID without a name is incomplete, 17 characters is
        // the wrong length, and 18 digits that fail the app's check are invalid.
        type(confirm, R.id.et_identity_id, "110105194912310021");
        expectToast(confirm, R.id.rl_confirm, "请先输入完整信息");
        type(confirm, R.id.et_name, "张三");
        type(confirm, R.id.et_identity_id, "11010519491231002");
        expectToast(confirm, R.id.rl_confirm, "请输入有效18位身份证");
        type(confirm, R.id.et_identity_id, "110105194912310021");
        expectToast(confirm, R.id.rl_confirm, "身份证校验不通过");
        // After every refusal the confirmation stays open.
        assertFalse(confirm.isFinishing());
    }
}
