/*
 * Stand-in for GalleryLayoutManager (github.hellocsl.layoutmanager.gallery), which no registry
 * here serves: a horizontal RecyclerView layout manager for rows of equal width that keeps one
 * item in the centre, snaps to the nearest item when scrolling stops, hands every laid-out item
 * to the ItemTransformer and reports a newly centred item to the OnItemSelectedListener.
 */
package github.hellocsl.layoutmanager.gallery;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The orientation passed to the constructor is ignored, so items are always laid out horizontally
 * here, unlike the library, which also lays them out vertically when given its VERTICAL value of
 * 1.
 */
public class GalleryLayoutManager extends RecyclerView.LayoutManager {

    public interface ItemTransformer {
        /**
         * fraction is the item's distance from the centre in item widths: 0 when centred, -1 for
         * the item to its left.
         */
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }

    private ItemTransformer mItemTransformer;
    private OnItemSelectedListener mOnItemSelectedListener;
    private int mInitialPosition;
    private int mSelectedPosition;
    private int mItemWidth;
    /** Item i is centred when mScroll equals i * mItemWidth. */
    private int mScroll;

    /** Only the horizontal orientation (0) is used. */
    public GalleryLayoutManager(int orientation) {
    }

    /** Sets this manager on the RecyclerView and centres the item at position on the first layout. */
    public void attach(RecyclerView recyclerView, int position) {
        mInitialPosition = position;
        mSelectedPosition = position;
        recyclerView.setLayoutManager(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE || mItemWidth == 0) {
                    return;
                }
                int position = Math.round((float) mScroll / mItemWidth);
                int offset = position * mItemWidth - mScroll;
                if (offset != 0) {
                    rv.smoothScrollBy(offset, 0);
                } else if (position != mSelectedPosition) {
                    mSelectedPosition = position;
                    if (mOnItemSelectedListener != null) {
                        mOnItemSelectedListener.onItemSelected(rv, findViewByPosition(position), position);
                    }
                }
            }
        });
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        mItemTransformer = itemTransformer;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        if (mItemWidth == 0) {
            View first = recycler.getViewForPosition(0);
            measureChildWithMargins(first, 0, 0);
            mItemWidth = getDecoratedMeasuredWidth(first);
            recycler.recycleView(first);
            mScroll = mInitialPosition * mItemWidth;
        }
        mScroll = Math.min(mScroll, (getItemCount() - 1) * mItemWidth);
        fill(recycler);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || mItemWidth == 0) {
            return 0;
        }
        int target = Math.max(0, Math.min((getItemCount() - 1) * mItemWidth, mScroll + dx));
        int consumed = target - mScroll;
        mScroll = target;
        fill(recycler);
        return consumed;
    }

    /** Lays out the items that are on screen around the centre and recycles the rest. */
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int centre = getWidth() / 2;
        for (int i = 0; i < getItemCount(); i++) {
            int left = centre - mItemWidth / 2 + i * mItemWidth - mScroll;
            if (left + mItemWidth < 0 || left > getWidth()) {
                continue;
            }
            View item = recycler.getViewForPosition(i);
            addView(item);
            measureChildWithMargins(item, 0, 0);
            int height = getDecoratedMeasuredHeight(item);
            int top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - height) / 2;
            layoutDecoratedWithMargins(item, left, top, left + mItemWidth, top + height);
            if (mItemTransformer != null) {
                mItemTransformer.transformItem(this, item, (float) (left + mItemWidth / 2 - centre) / mItemWidth);
            }
        }
        List<RecyclerView.ViewHolder> scrap = recycler.getScrapList();
        for (int i = scrap.size() - 1; i >= 0; i--) {
            recycler.recycleView(scrap.get(i).itemView);
        }
    }
}
