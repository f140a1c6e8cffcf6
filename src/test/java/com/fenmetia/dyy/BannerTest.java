/*
 * Checks the Banner widget with three entries. Its loader stores each entry's path as the page
 * view's tag, so a page's tag shows which entry the page displays. The test asserts one indicator
 * per entry, the order in which auto-play visits the pages, and that clicking any page, the end
 * copies included, reports the index of its entry.
 */
package com.fenmetia.dyy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelvivel.banner.Banner;
import com.pelvivel.banner.R;
import com.pelvivel.banner.loader.BannerEntry;
import com.pelvivel.banner.loader.ImageLoader;
import com.pelvivel.banner.widget.BannerViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    @Test
    public void showsEntriesLoopsAndReportsTheRealIndexOnClick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Banner banner = new Banner(activity);
        activity.setContentView(banner, new ViewGroup.LayoutParams(400, 200));
        List<Entry> items = Arrays.asList(new Entry("a"), new Entry("b"), new Entry("c"));
        List<Integer> clicks = new ArrayList<>();
        banner.setBannerLoader(new ImageLoader() {
            @Override
            public void loadView(Context context, BannerEntry entry, int position, View view) {
                view.setTag(entry.getBannerPath());
            }
        });
        // clicks::add records each reported index, so the last element is always the latest click.
        banner.setOnBannerClickListener(clicks::add);
        banner.loadImagePaths(items);
        // Runs the tasks the banner posted while loading the entries, before its pages are
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();

        BannerViewPager pager = banner.findViewById(R.id.banner_vp);
        LinearLayout indicator = banner.findViewById(R.id.indicator_ll);
        assertEquals(3, indicator.getChildCount());
        assertEquals("a", currentPage(pager).getTag());

        // auto-play walks a, b, c and then on to the copy of a, from where it jumps back to a;
        // no frames are drawn here, so the pager's scroll is stepped by hand
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Each round lets 3000 ms pass and then checks the page in view; a and b come after c, so
        // the loop only passes if the wrap back to the start works.
        for (String expected : new String[]{"b", "c", "a", "b"}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
            pager.computeScroll();
            pager.computeScroll();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(expected, currentPage(pager).getTag());
            // every page, the copies at the ends included, reports its entry's index
            for (int i = 0; i < pager.getChildCount(); i++) {
                View page = pager.getChildAt(i);
                page.performClick();
                // The expected index is the tag's place in "abc"; for example, a page tagged "c"
                // must report 2.
                assertEquals("abc".indexOf((String) page.getTag()), (int) clicks.get(clicks.size() - 1));
            }
        }
    }

    /**
     * A minimal entry: its path is the banner path the loader tags pages with, and it has no
     * indicator text.
     */
    private static class Entry implements BannerEntry {
        final String path;

        Entry(String path) {
            this.path = path;
        }

        @Override
        public Object getBannerPath() {
            return path;
        }

        @Override
        public String getIndicatorText() {
            return null;
        }
    }

    /**
     * The current page is the child whose left edge equals the pager's scroll offset; for example,
     * if pages are 400 px wide, the third child starts at 800 and is current when getScrollX() is
     * 800.
     */
    private static View currentPage(BannerViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                return page;
            }
        }
        throw new AssertionError("no page at " + pager.getScrollX());
    }
}
