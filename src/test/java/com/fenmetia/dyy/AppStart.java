/*
 * Launches the app, waits for the home tab's goods and then 2 s more, prints the visible texts and
 * saves a PNG of the whole window.
 */
package com.fenmetia.dyy;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmetia.dyy.pages.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start on this machine (README): Robolectric hosts the app against the backend
 * replacement, runs the launcher LogoActivity, prints the texts of the main screen it opens and
 * writes target/screenshots/start.png, on a tall screen so that the home tab shows whole. Its name
 * keeps it out of `mvn -B test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        MainActivity main = AppDriver.launch();
        RecyclerView goods = main.findViewById(R.id.recycler);
        // The goods list gets an adapter and rows only after the backend replies, so both are
        // waited for.
        AppDriver.await(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0);
        // Two more seconds of pumping the looper give work that finishes later, such as pictures,
        // time to reach the screen.
        long pictures = System.currentTimeMillis() + 2000;
        AppDriver.await(() -> System.currentTimeMillis() > pictures);

        View decor = main.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        AppDriver.texts(decor, texts);
        System.out.println("On screen: " + texts);

        // The bitmap matches the decor view's laid-out size; in NATIVE graphics mode, draw paints
        // real pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/start.png");
        // Creates target/screenshots if it is missing; the PNG is written at quality 100 and
        // replaces any earlier one.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
