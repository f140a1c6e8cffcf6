/*
 * Drives the ETC tab of the bind hub in two ways, both ending on BindEtcConfirmActivity with the
 * card number in KEY_CARD_NO. The NFC path delivers mock tags to BindEtcNfcActivity through new
 * intents. Every IsoDep exchange is answered by the EtcCard shadow, so the number shown comes from
 * its fixed reply. The typed path checks the number field's validation, then fills in the holder
 * and confirms, and ends on CardActivity's ETC tab. Both tests enter through etcTab, each with its
 * own phone number, and use BindTest's click, type, text and toast helpers.
 */
package com.fenmetia.dyy.pages.bind;

import static com.fenmetia.dyy.pages.bind.BindTest.click;
import static com.fenmetia.dyy.pages.bind.BindTest.expectToast;
import static com.fenmetia.dyy.pages.bind.BindTest.next;
import static com.fenmetia.dyy.pages.bind.BindTest.text;
import static com.fenmetia.dyy.pages.bind.BindTest.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.fenmetia.dyy.AppDriver;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.pages.bind.etc.BindEtcConfirmActivity;
import com.fenmetia.dyy.pages.bind.etc.BindEtcInputActivity;
import com.fenmetia.dyy.pages.bind.etc.BindEtcNfcActivity;
import com.fenmetia.dyy.pages.card.CardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowIsoDep;
import org.robolectric.shadows.ShadowToast;

/** Binding an ETC card on the hub's third tab, by NFC or by its typed number, and confirming it. */
@RunWith(RobolectricTestRunner.class)
public class EtcTest {

    /**
     * The ETC card: its application answers SELECT, and its issue file holds card number 31011900000000000004.
     * robolectric.properties names it for every test, so that all tests share one sandbox.
     */
    @Implements(IsoDep.class)
    public static class EtcCard extends ShadowIsoDep {
        @Implementation
        @Override
        protected byte[] transceive(byte[] apdu) {
            // Only the instruction byte at index 1 is looked at. A SELECT (0xA4) gets the bare
            // success status word 90 00 whatever file it names, so any selection the reader makes
            // succeeds.
            if (apdu[1] == (byte) 0xA4) return new byte[]{(byte) 0x90, 0};
            // Every other command gets this one fixed record, whatever its parameters, ending in
            // the same 90 00 status word. The number the NFC screen shows therefore depends on
            // these bytes alone.
            return new byte[]{0x31, 0x01, 0x19, 0, 1, 0, 0, 0, 0, 0, 0x31, 0x01, 0x19, 0, 0, 0, 0, 0, 0, 0x04, 0, 0, (byte) 0x90, 0};
        }
    }

    /**
     * Opens the bind hub for the given phone, taps the ETC entry and checks that the pager moved
     * to index 2, the third tab. It returns that page's view, whose rl_nfc or rl_input the tests
     * tap next.
     */
    private static View etcTab(String phone) {
        BindActivity hub = BindTest.hub(phone);
        BindTest.click(hub, R.id.rl_etc);
        assertEquals(2, ((ViewPager) hub.findViewById(R.id.vp_bind)).getCurrentItem());
        return BindTest.page(hub, 2);
    }

    @Test
    public void nfcReadsTheCardNumberOverIsoDepAndOpensItsConfirmation() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        etcTab("13710100021").findViewById(R.id.rl_nfc).performClick();
        // The intent the hub started is handed to buildActivity, so the NFC screen is created with
        // exactly the extras the hub sent. setup() runs it through create, start and resume before
        // tags arrive.
        ActivityController<BindEtcNfcActivity> nfc = Robolectric.buildActivity(BindEtcNfcActivity.class,
                AppDriver.nextStarted(BindEtcNfcActivity.class)).setup();

        // A tag without ISO-DEP gives no number.
        nfc.newIntent(new Intent().putExtra(NfcAdapter.EXTRA_TAG, Tag.createMockTag(new byte[]{1}, new int[0], new Bundle[0], 1L)));
        // The mock tag has an empty technology list, so there is nothing to talk to. The screen
        // shows the failure toast and keeps its ll_prepare panel, still waiting for a card.
        assertEquals("读取失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, nfc.get().findViewById(R.id.ll_prepare).getVisibility());

        // Technology id 3 with an empty extras bundle makes IsoDep.get return an IsoDep for this
        // tag, and the EtcCard shadow answers its transceive calls.
        Tag card = Tag.createMockTag(new byte[]{1, 2, 3, 4}, new int[]{3}, new Bundle[]{new Bundle()}, 1L);
        // Delivered through newIntent with ACTION_TECH_DISCOVERED, the tag reaches the activity on
        // the same path a dispatched NFC intent would take while it is in front.
        nfc.newIntent(new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, card));
        // The number shown matches the one the shadow's record carries, and the confirm panel
        // replaces the prepare panel.
        assertEquals("31011900000000000004", text(nfc.get(), R.id.tv_code));
        assertEquals(View.VISIBLE, nfc.get().findViewById(R.id.ll_confirm).getVisibility());
        click(nfc.get(), R.id.rl_next);

        BindEtcConfirmActivity confirm = next(BindEtcConfirmActivity.class);
        assertEquals("31011900000000000004", confirm.getIntent().getStringExtra(BindEtcConfirmActivity.KEY_CARD_NO));
    }

    @Test
    public void typedTwentyDigitNumberAndHolderBindTheCardWhichShowsInMyCards() {
        etcTab("13710100022").findViewById(R.id.rl_input).performClick();
        BindEtcInputActivity input = AppDriver.open(BindEtcInputActivity.class);
        expectToast(input, R.id.rl_next, "请先输入卡号");
        // Nineteen digits get past the empty check but fail the length check. Only exactly twenty
        // digits pass, as the next entry shows.
        type(input, R.id.et_card_no, "3101190000000000005");
        expectToast(input, R.id.rl_next, "请输入20位有效ETC卡号");
        type(input, R.id.et_card_no, "31011900000000000005");
        // The valid number is accepted here. The field is then overwritten with nineteen digits,
        // yet the confirm screen still receives the twenty-digit number, which shows the number is
        // taken at the moment of the tap.
        input.findViewById(R.id.rl_next).performClick();
        type(input, R.id.et_card_no, "3101190000000000000");

        BindEtcConfirmActivity confirm = next(BindEtcConfirmActivity.class);
        assertEquals("31011900000000000005", confirm.getIntent().getStringExtra(BindEtcConfirmActivity.KEY_CARD_NO));
        type(confirm, R.id.et_name, "李四");
        type(confirm, R.id.et_identity_id, "11010519491231002X");
        click(confirm, R.id.rl_confirm);

        // After confirming, the app opens CardActivity on index 2, the ETC tab. The count label is
        // awaited because the card list arrives asynchronously. On the ETC tab the rl_add button
        // is hidden.
        CardActivity cards = next(CardActivity.class);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        AppDriver.await(() -> text(cards, R.id.tv_etc).equals("ETC(1)"));
        assertEquals(2, ((ViewPager) cards.findViewById(R.id.vp_card)).getCurrentItem());
        assertEquals(View.GONE, cards.findViewById(R.id.rl_add).getVisibility());
    }
}
