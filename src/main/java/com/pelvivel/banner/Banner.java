/*
 * Construction reads the XML attributes, sets up Single or Multi layout, replaces the pager's
 * scroller with a timed one and adds a page listener. loadImagePaths then stores the entries,
 * rebuilds the dots, sets a new adapter and starts auto-play. The page listener keeps the selected
 * dot in step and makes the jump from a copy to the real page. Auto-play is one Runnable posted on
 * this view that re-posts itself; touches, attach and detach cancel or restart it. The ImageLoader
 * supplied from outside creates and fills every page view.
 */
package com.pelvivel.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelvivel.banner.constant.BannerConfig;
import com.pelvivel.banner.loader.BannerEntry;
import com.pelvivel.banner.loader.ImageLoader;
import com.pelvivel.banner.transformer.simple.AccordionTransformer;
import com.pelvivel.banner.transformer.simple.ScaleInOutTransformer;
import com.pelvivel.banner.widget.BannerViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * An endless, self-advancing pager of entries with one indicator dot per entry. With more than
 * one entry the pages are padded with copies at both ends (one in Single mode, two in Multi mode,
 * where the neighbours show at the sides); when the pager comes to rest on a copy it jumps to the
 * real page, so clicks and the indicator always get the real index 0..n-1. With no entry the
 * default image shows.
 */
public class Banner extends FrameLayout {

    public interface OnBannerClickListener {
        void onBannerClick(int position);
    }

    private final BannerViewPager mViewPager;
    private final ImageView mDefaultImage;
    private final LinearLayout mIndicator;
    /**
     * Read once from XML in the constructor and fixed for the life of the view.
     */
    private final boolean mAutoPlay;
    private final boolean mShowIndicator;
    private final int mIntervalTime;
    /** Copies of the entries at each end of the pager. */
    private final int mPadding;
    /**
     * Indicator drawables and sizes, applied again to every dot whenever the selection changes.
     */
    private final int mDefaultDrawable;
    private final int mSelectDrawable;
    private final int mDefaultWidth;
    private final int mDefaultHeight;
    private final int mSelectWidth;
    private final int mSelectHeight;
    private final int mSpace;
    /**
     * The banner keeps its own copy of the entries, so later changes to the caller's list reach
     * the pager only through another loadImagePaths call.
     */
    private final List<BannerEntry> mEntries = new ArrayList<>();
    /**
     * Must be set before the first page is built; the adapter calls it for every page, copies
     * included.
     */
    private ImageLoader mLoader;
    private OnBannerClickListener mListener;

    /**
     * Advances one page and re-posts itself, so it runs every mIntervalTime ms until it is
     * removed. Stepping past the last real page lands on a copy, and the page listener then jumps
     * back, so the pager never runs out of pages.
     */
    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
            postDelayed(this, mIntervalTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The merge layout supplies the pager, the default image and the indicator row as direct
        // children of this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.merge_banner, this);
        mViewPager = findViewById(R.id.banner_vp);
        mDefaultImage = findViewById(R.id.default_iv);
        mIndicator = findViewById(R.id.indicator_ll);

        float density = getResources().getDisplayMetrics().density;
        // 6 dp in pixels, the default for every indicator size, the spacing and the bottom margin.
        int dot = (int) (6 * density);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Banner);
        mAutoPlay = a.getBoolean(R.styleable.Banner_banner_auto_play, BannerConfig.CAN_AUTO_PLAY);
        mIntervalTime = a.getInt(R.styleable.Banner_banner_interval_time, BannerConfig.INTERVAL_TIME);
        int scrollTime = a.getInt(R.styleable.Banner_banner_scroll_time, BannerConfig.SCROLL_TIME);
        // Any show-model value other than MULTI means Single mode.
        boolean multi = a.getInt(R.styleable.Banner_banner_show_model, BannerConfig.SINGLE) == BannerConfig.MULTI;
        int exposeWidth = a.getDimensionPixelSize(R.styleable.Banner_banner_expose_width, BannerConfig.EXPOSE_WIDTH);
        int pageSpacing = a.getDimensionPixelSize(R.styleable.Banner_banner_page_spacing, BannerConfig.PAGE_SPACING);
        int singleAnim = a.getInt(R.styleable.Banner_banner_single_anim, BannerConfig.PAGER_TRANSFORM);
        mShowIndicator = a.getBoolean(R.styleable.Banner_banner_show_indicator, true);
        mDefaultImage.setImageResource(a.getResourceId(R.styleable.Banner_banner_default_image, R.drawable.no_banner));
        mDefaultDrawable = a.getResourceId(R.styleable.Banner_indicator_default_drawable, R.drawable.shape_banner_default_indicator);
        mSelectDrawable = a.getResourceId(R.styleable.Banner_indicator_select_drawable, R.drawable.shape_banner_select_indicator);
        mDefaultWidth = a.getDimensionPixelSize(R.styleable.Banner_indicator_default_width, dot);
        mDefaultHeight = a.getDimensionPixelSize(R.styleable.Banner_indicator_default_height, dot);
        mSelectWidth = a.getDimensionPixelSize(R.styleable.Banner_indicator_select_width, dot);
        mSelectHeight = a.getDimensionPixelSize(R.styleable.Banner_indicator_select_height, dot);
        mSpace = a.getDimensionPixelSize(R.styleable.Banner_indicator_space, dot);
        ((LayoutParams) mIndicator.getLayoutParams()).bottomMargin =
                a.getDimensionPixelSize(R.styleable.Banner_indicator_margin_bottom, dot);
        // Recycled only after every attribute has been read, since the array can't be used
        // afterwards.
        a.recycle();

        // In Multi mode the pages beside the current one are visible. While resting on the first
        // copy, that copy's own outer neighbour must also exist, so two copies are needed at each
        // end.
        mPadding = multi ? 2 : 1;
        if (multi) {
            // The side padding exposes part of each neighbour: with clip-to-padding off, pages
            // draw into the padding, and the page margin separates them. For example, an expose
            // width of 20 px and spacing of 10 px leave 30 px on each side and 10 px between
            // pages.
            mViewPager.setPadding(exposeWidth + pageSpacing, 0, exposeWidth + pageSpacing, 0);
            mViewPager.setClipToPadding(false);
            mViewPager.setPageMargin(pageSpacing);
        } else if (singleAnim == 1) { // Accordion
            mViewPager.setPageTransformer(true, new AccordionTransformer());
        } else if (singleAnim == 11) { // ScaleInOut
            mViewPager.setPageTransformer(true, new ScaleInOutTransformer());
        }
        // Applies to every later animated page change, both auto-play steps and swipes.
        setScrollTime(scrollTime);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Maps a copy back to its entry, so the dot follows the real page even while the
                // pager briefly rests on a copy.
                selectIndicator(toRealPosition(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                int current = mViewPager.getCurrentItem();
                int count = mEntries.size();
                // The jump happens only once motion has stopped, so the swap isn't seen
                // mid-scroll. Fewer than two entries means there are no copies.
                if (state != ViewPager.SCROLL_STATE_IDLE || count < 2) {
                    return;
                }
                // Example with 3 entries in Single mode (pager positions 0..4): resting on 0 jumps
                // to 3, and resting on 4 jumps to 1. Each pair shows the same entry, so the jump
                // without animation shows no change.
                if (current < mPadding) {
                    mViewPager.setCurrentItem(current + count, false);
                } else if (current >= count + mPadding) {
                    mViewPager.setCurrentItem(current - count, false);
                }
            }
        });
    }

    public void setBannerLoader(ImageLoader loader) {
        mLoader = loader;
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        mListener = listener;
    }

    /** Shows the entries from the first one; the loader must be set before. */
    public void loadImagePaths(List<? extends BannerEntry> entries) {
        // The old adapter is replaced below, so every page is rebuilt from the new entries.
        mEntries.clear();
        mEntries.addAll(entries);
        int count = mEntries.size();
        mDefaultImage.setVisibility(count == 0 ? VISIBLE : GONE);
        // With one entry there is a single page and no copies to swipe to.
        mViewPager.setScrollable(count > 1);
        mIndicator.removeAllViews();
        // One plain ImageView per entry; selectIndicator gives each dot its size and drawable.
        for (int i = 0; i < count; i++) {
            mIndicator.addView(new ImageView(getContext()));
        }
        // Even with the indicator turned on, a single entry shows no dots.
        mIndicator.setVisibility(mShowIndicator && count > 1 ? VISIBLE : GONE);
        mViewPager.setAdapter(new BannerAdapter());
        // Starts on the first real page, which comes after the leading copies; e.g. Multi mode
        // with 4 entries starts at position 2 of 8.
        mViewPager.setCurrentItem(count > 1 ? mPadding : 0, false);
        // Marks the first dot directly, whatever page event the pager sends for the new adapter.
        selectIndicator(0);
        // Restarts the timer, so the first advance comes a full interval after the new entries
        // appear.
        startAutoPlay();
    }

    /** Touching the banner holds the auto-play until the finger is lifted. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Pauses auto-play while a finger is down, so a timed page change can't cut into a
            // swipe.
            removeCallbacks(mAutoPlayTask);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Lifting the finger, or a cancelled gesture, starts a fresh full interval rather than
            // the rest of the old one.
            startAutoPlay();
        }
        // Runs before the pager sees the event and always passes it on, so touch handling itself
        // is unchanged.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Auto-play resumes whenever the view is attached again.
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-posting task so it doesn't keep firing while the view is detached.
        removeCallbacks(mAutoPlayTask);
        super.onDetachedFromWindow();
    }

    private void startAutoPlay() {
        // Removing any pending post first means repeated calls never run two timers at once.
        removeCallbacks(mAutoPlayTask);
        if (mAutoPlay && mEntries.size() > 1) {
            postDelayed(mAutoPlayTask, mIntervalTime);
        }
    }

    /** Pager position to entry index, e.g. with 3 entries in Single mode 0..4 give 2,0,1,2,0. */
    private int toRealPosition(int position) {
        int count = mEntries.size();
        // Java's % keeps the dividend's sign, so count is added before the second modulo to keep
        // positions before the first real page in range: position 0 with 3 entries gives (-1 % 3 +
        // 3) % 3 = 2. With one entry there are no copies, and position 0 still maps to 0.
        return ((position - mPadding) % count + count) % count;
    }

    private void selectIndicator(int real) {
        // Every dot gets new layout params so the selected one can be a different size. The space
        // is split in half on each side, e.g. 6 px puts 3 px on either side and 6 px between dots.
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            boolean selected = i == real;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    selected ? mSelectWidth : mDefaultWidth, selected ? mSelectHeight : mDefaultHeight);
            lp.leftMargin = mSpace / 2;
            lp.rightMargin = mSpace / 2;
            ImageView dot = (ImageView) mIndicator.getChildAt(i);
            dot.setLayoutParams(lp);
            dot.setImageResource(selected ? mSelectDrawable : mDefaultDrawable);
        }
    }

    /** Gives the pager's page changes the configured duration. */
    private void setScrollTime(final int scrollTime) {
        try {
            // ViewPager has no public setter for its scroll duration, so its private mScroller
            // field is replaced by reflection. This depends on that private field's name.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(mViewPager, new Scroller(getContext(), new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    // The duration ViewPager asks for is ignored; every animated page change,
                    // swipe settles included, takes scrollTime ms.
                    super.startScroll(startX, startY, dx, dy, scrollTime);
                }
            });
        } catch (ReflectiveOperationException e) {
            // the pager keeps its own duration
        }
    }

    /**
     * Builds page views on demand through the ImageLoader; every position, copies included, maps
     * to an entry via toRealPosition.
     */
    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            int count = mEntries.size();
            // For example, 3 entries give 5 pages in Single mode and 7 in Multi mode; a single
            // entry gets one page and no copies.
            return count > 1 ? count + 2 * mPadding : count;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final int real = toRealPosition(position);
            // A copy gets its own new view, loaded with the same entry as the real page it
            // mirrors.
            View view = mLoader.createView(getContext(), real);
            mLoader.loadView(getContext(), mEntries.get(real), real, view);
            // Clicks report the real index, so a copy and its real page give the same position.
            view.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onBannerClick(real);
                }
            });
            // The view must be added to the container here; the returned view is the key that
            // isViewFromObject compares against.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
