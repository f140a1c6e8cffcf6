/*
 * Tests the profile editor reached from the me tab. The first test changes name, sex and avatar,
 * by camera and then by gallery, and saves. It then checks the me tab, the user record the backend
 * returns and the stored image bytes. The second test checks that the sex sheet, brought back when
 * the activity is recreated, still closes on a tap. Avatar loading is watched through the Glide
 * request kept as a tag on the avatar view.
 */
package com.fenmetia.dyy.user;

import static com.fenmetia.dyy.user.Screens.click;
import static com.fenmetia.dyy.user.Screens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.bumptech.glide.request.Request;
import com.fenmetia.dyy.AppDriver;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.pages.main.MainActivity;
import com.fenmetia.dyy.pages.main.MainMeFragment;
import com.fenmetia.dyy.pages.user.edit.EditActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void editNameSexAndAvatarFromCameraAndGalleryThenSave() throws Exception {
        MainActivity main = Screens.me("13900000401");
        View page = Screens.page(main, MainMeFragment.class);
        // A new account's name shows as its phone number until a name is saved.
        AppDriver.await(() -> text(page, R.id.tv_name).equals("13900000401"));
        AppDriver.await(() -> !avatar(page).isRunning());
        // Before any upload the first avatar load ends without completing; after the save the same
        // check expects completion.
        assertFalse(avatar(page).isComplete());
        click(page.findViewById(R.id.rl_edit));
        EditActivity edit = AppDriver.open(EditActivity.class);
        AppDriver.await(() -> text(edit.getWindow().getDecorView(), R.id.edit_name).equals("13900000401"));
        Screens.type(edit, R.id.edit_name, "小明");
        click(edit, R.id.rl_sex);
        click(Screens.sheet(edit).findViewById(R.id.rl_female));
        assertEquals("女", text(edit.getWindow().getDecorView(), R.id.tv_sex));

        click(edit, R.id.rl_head);
        click(Screens.sheet(edit).findViewById(R.id.rl_camera));
        // The camera intent is only recorded, never run; its result is fed back with a 60×60
        // bitmap in the "data" extra.
        Intent camera = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Intent shot = new Intent().putExtra("data", Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888));
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, shot);
        Screens.awaitToast("上传成功");
        // Cleared so the next awaitToast waits for a fresh toast; otherwise the same text from
        // this upload would satisfy it at once.
        ShadowToast.reset();

        // A 300×300 PNG is served as the content of the picked URI. Its exact bytes are later
        // compared with what the backend stores, so the gallery upload must send the file
        // unchanged.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB), "png", png);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(edit.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        click(edit, R.id.rl_head);
        click(Screens.sheet(edit).findViewById(R.id.rl_photo));
        Intent gallery = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        Screens.awaitToast("上传成功");

        click(edit, R.id.tv_save);
        Screens.awaitToast("保存成功");
        AppDriver.await(edit::isFinishing);
        AppDriver.await(() -> text(page, R.id.tv_name).equals("小明"));
        AppDriver.await(() -> avatar(page).isComplete());
        JsonObject user = Screens.call("busi.findUser").getAsJsonObject("userInfo").getAsJsonObject("userData");
        // Choosing 女 in the sheet is stored as sex "2".
        assertEquals("2", user.get("sex").getAsString());
        // headImgUrl is a path relative to the backend's base URL, which useBackend returns.
        byte[] stored = new OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(AppDriver.useBackend() + user.get("headImgUrl").getAsString()).build()).execute().body().bytes();
        assertArrayEquals(png.toByteArray(), stored);
    }

    @Test
    public void aSexSheetThatARecreationBringsBackClosesOnATap() {
        MainActivity main = Screens.me("13900000402");
        click(Screens.page(main, MainMeFragment.class).findViewById(R.id.rl_edit));
        // Built from the intent the me tab started, so the editor gets the same extras; setup
        // drives it to the resumed state.
        ActivityController<EditActivity> edit = Robolectric.buildActivity(EditActivity.class, AppDriver.nextStarted(EditActivity.class)).setup();
        click(edit.get(), R.id.rl_sex);
        // The sheet's DialogFragment is restored by the fragment manager of the new activity, so
        // sheet() must find it there and its options must still work.
        edit.recreate();
        click(Screens.sheet(edit.get()).findViewById(R.id.rl_male));
        // No DialogFragment with a dialog is left once an option is tapped.
        assertNull(Screens.sheet(edit.get()));
    }

    /** Glide's request for the me tab's avatar. */
    private static Request avatar(View page) {
        // Glide keeps its request as a tag under its own id on the target view.
        return (Request) page.findViewById(R.id.image).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
    }
}
