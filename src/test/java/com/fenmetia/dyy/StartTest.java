/*
 * Launches the app and checks that the home tab is shown with goods from the backend and that the
 * privacy rule screen was started.
 */
package com.fenmetia.dyy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmetia.dyy.pages.account.AgreeRuleActivity;
import com.fenmetia.dyy.pages.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void logoOpensTheHomeTabWithTheBackendsGoodsAndThePrivacyRuleOverIt() {
        MainActivity main = AppDriver.launch();
        RecyclerView recommended = main.findViewById(R.id.recycler);
        AppDriver.await(() -> recommended.getAdapter() != null && recommended.getAdapter().getItemCount() > 0);
        // An unspecified measure, then a 1080 by 4000 layout that is tall enough for the rows to
        // lie in the visible area that texts collects from.
        recommended.measure(0, 0);
        recommended.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        AppDriver.texts(recommended, texts);
        assertTrue(texts.toString(), texts.size() > 0);
        assertEquals(0, ((com.fenmetia.dyy.view.ExtendViewPager) main.findViewById(R.id.main_vp)).getCurrentItem());
        // Throws unless an AgreeRuleActivity intent is in the started queue.
        AppDriver.nextStarted(AgreeRuleActivity.class);
    }
}
