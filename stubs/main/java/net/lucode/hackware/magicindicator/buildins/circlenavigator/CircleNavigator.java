/*
 * Stand-in for MagicIndicator's CircleNavigator (net.lucode.hackware.magicindicator.buildins),
 * which no registry here serves: a centred row of hollow circles, one per page, with the current
 * page's circle filled. With follow-touch on, the filled circle moves with the drag.
 */
package net.lucode.hackware.magicindicator.buildins.circlenavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class CircleNavigator extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mSpacing;
    private int mCircleCount;
    private boolean mFollowTouch = true;
    private float mPosition;

    public CircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mRadius = 3 * density;
        mSpacing = 8 * density;
        mPaint.setStrokeWidth(density);
    }

    public void setCircleCount(int circleCount) {
        mCircleCount = circleCount;
        invalidate();
    }

    public void setCircleColor(int circleColor) {
        mPaint.setColor(circleColor);
        invalidate();
    }

    public void setFollowTouch(boolean followTouch) {
        mFollowTouch = followTouch;
    }

    /**
     * Takes only position and offset, unlike the library's method, which also takes the offset in
     * pixels; the filled circle is drawn at position plus offset, in circle steps.
     */
    public void onPageScrolled(int position, float positionOffset) {
        if (mFollowTouch) {
            mPosition = position + positionOffset;
            invalidate();
        }
    }

    public void onPageSelected(int position) {
        if (!mFollowTouch) {
            mPosition = position;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = 2 * mRadius + mSpacing;
        float left = (getWidth() - mCircleCount * step + mSpacing) / 2 + mRadius;
        float cy = getHeight() / 2f;
        mPaint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < mCircleCount; i++) {
            canvas.drawCircle(left + i * step, cy, mRadius, mPaint);
        }
        if (mCircleCount > 0) {
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(left + mPosition * step, cy, mRadius, mPaint);
        }
    }

    /**
     * Width is only the default size from the spec here, whereas the library's CircleNavigator
     * works out a wrap-content width from circle count, radius and spacing.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (2 * mRadius + 2 * mPaint.getStrokeWidth()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }
}
