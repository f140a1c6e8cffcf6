/*
 * Robolectric tests of delta-pass activation on the binding hub's second page. openTab reuses
 * BindTest.hub, switches to that page and keeps its Fragment. The helpers here look views up
 * inside that fragment's view and give 50 ms of looper time after each tap. The document type is
 * chosen through the NumberPicker in the latest dialog, and the photo goes through gallery and
 * crop results delivered to the hub, ending on the upload toast. A passport holder activates
 * straight from the tab, while an ID-card holder passes through a confirm screen first.
 */
package com.fenmetia.dyy.pages.bind;

import static com.fenmetia.dyy.pages.bind.BindTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fenmetia.dyy.AppDriver;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.base.BaseViewPagerAdapter;
import com.fenmetia.dyy.net.req.BindCardDeltaNewReq;
import com.fenmetia.dyy.pages.bind.delta.BindDeltaConfirmActivity;
import com.fenmetia.dyy.pages.card.CardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Activating a delta pass on the hub's second tab: holder details, an ID photo, and the confirm screen. */
@RunWith(RobolectricTestRunner.class)
public class DeltaTest {

    private BindActivity hub;
    private Fragment tab;

    private void openTab(String phone) {
        hub = BindTest.hub(phone);
        BindTest.click(hub, R.id.rl_delta);
        // Index 1 is the delta page, matching the tab order that BindTest checks.
        tab = ((BaseViewPagerAdapter) ((ViewPager) hub.findViewById(R.id.vp_bind)).getAdapter()).getItem(1);
    }

    private View view(int id) {
        return tab.getView().findViewById(id);
    }

    private void click(int id) {
        view(id).performClick();
        AppDriver.idleFor(50);
    }

    /** Picks a document type in the picker: 0 passport ... 3 ID card. */
    private void chooseType(int index) {
        click(R.id.ll_certificate);
        // The picker is found in the dialog shown last. Its value is set directly, and then the
        // button with the confirm label is tapped.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) find(root, null)).setValue(index);
        find(root, "确定").performClick();
    }

    /** Picks a photo from the gallery and crops it as those screens would, which uploads it. */
    private void uploadPhoto() throws Exception {
        click(R.id.img);
        ((DialogFragment) tab.getChildFragmentManager().getFragments().get(0)).getDialog().findViewById(R.id.rl_photo).performClick();
        Intent gallery = shadowOf(hub).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // The gallery returns a content URI, after which the app starts a crop for a result.
        shadowOf(hub).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(hub).getNextStartedActivityForResult().intent;
        // A small file named small.jpg is written to external storage as the crop's output before
        // the crop result is delivered.
        Files.write(new File(Environment.getExternalStorageDirectory(), "small.jpg").toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2});
        shadowOf(hub).receiveResult(crop, Activity.RESULT_OK, new Intent());
        AppDriver.await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The first view that is a NumberPicker (text null) or a TextView showing text. */
    private static View find(View root, String text) {
        // A depth-first search in child order. With text null the first NumberPicker matches;
        // otherwise the first TextView whose text equals text exactly.
        if (text == null ? root instanceof NumberPicker : root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        // Returns null when nothing matches, and callers cast or click the result directly.
        return null;
    }

    private void expectToast(String toast) {
        ShadowToast.reset();
        // The toast is read once, without waiting, so these refusals must come within the 50 ms of
        // looper time that click gives.
        click(R.id.tv_next);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passportHolderWithPhotoActivatesThePassWhichShowsInMyCards() throws Exception {
        openTab("13710100011");
        // An empty activation code is refused first, then a missing photo, even before a document
        // type is chosen.
        expectToast("请先输入激活码");
        ((EditText) view(R.id.et_activation_number)).setText("CSJA0006");
        expectToast("请上传照片");

        chooseType(0);
        assertEquals("护照", ((TextView) view(R.id.tv_certificate)).getText().toString());
        // A passport shows the other-document fields and hides the ID-card part.
        assertEquals(View.VISIBLE, view(R.id.ll_other_card).getVisibility());
        assertEquals(View.GONE, view(R.id.ll_idcard).getVisibility());
        ((EditText) view(R.id.et_name)).setText("JOHN SMITH");
        ((EditText) view(R.id.et_num)).setText("E12345678");
        uploadPhoto();
        click(R.id.tv_next);

        CardActivity cards = next(CardActivity.class);
        assertEquals("激活成功", ShadowToast.getTextOfLatestToast());
        ViewPager pager = cards.findViewById(R.id.vp_card);
        AppDriver.await(() -> pager.getAdapter() != null);
        assertEquals("长三角Pass(1)", ((TextView) cards.findViewById(R.id.tv_delta)).getText().toString());
        // My cards opens on index 1, the delta page.
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void idCardHolderIsConfirmedOnItsOwnScreenBeforeActivation() throws Exception {
        openTab("13710100012");
        ((EditText) view(R.id.et_activation_number)).setText("CSJA0005");
        chooseType(0);
        uploadPhoto();
        // Switching to ID card after the upload does not ask for the photo again: next goes
        // straight to the confirm screen.
        chooseType(3);
        assertEquals(View.VISIBLE, view(R.id.ll_idcard).getVisibility());
        click(R.id.tv_next);

        // For an ID card, next opens the confirm screen with the request passed as a Parcelable
        // under Key_Body.
        Intent opened = AppDriver.nextStarted(BindDeltaConfirmActivity.class);
        BindCardDeltaNewReq body = opened.getParcelableExtra(BindDeltaConfirmActivity.Key_Body);
        assertEquals("CSJA0005", body.getExchangeCode());
        assertEquals("idcard", body.getIdType());
        // OCR (a cloud service) is not to be had here, so the test puts in what it reads off the card.
        assertNull(body.getHolderName());
        body.setHolderName("王五");
        body.setHolderIcno("11010519491231002X");
        body.setSignOrganization("北京市公安局西城分局");
        // The edited body is put back on the same intent, and the screen built from it shows those
        // holder fields.
        BindDeltaConfirmActivity confirm = Robolectric.buildActivity(BindDeltaConfirmActivity.class,
                opened.putExtra(BindDeltaConfirmActivity.Key_Body, body)).setup().get();
        assertEquals("王五", BindTest.text(confirm, R.id.tv_name));
        assertEquals("11010519491231002X", BindTest.text(confirm, R.id.tv_person_code));
        assertEquals("北京市公安局西城分局", BindTest.text(confirm, R.id.tv_person_address));
        // Confirming activates the pass and opens my cards.
        BindTest.click(confirm, R.id.rl_confirm);

        CardActivity cards = next(CardActivity.class);
        assertEquals("激活成功", ShadowToast.getTextOfLatestToast());
        AppDriver.await(() -> BindTest.text(cards, R.id.tv_delta).equals("长三角Pass(1)"));
    }
}
