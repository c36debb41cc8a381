// Stand-in for com.willy.ratingbar.ScaleRatingBar (SimpleRatingBar library, not served): five
// stars drawn as paths, filled up to the rating; a touch sets the rating in whole stars unless
// the bar is disabled or an indicator.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ScaleRatingBar extends View {
    private static final int NUM_STARS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final float starSize;
    private final float spacing;
    private float rating;
    private boolean isIndicator;
    private OnRatingChangeListener listener;

    public interface OnRatingChangeListener {
        void onRatingChange(ScaleRatingBar ratingBar, float rating, boolean fromUser);
    }

    public ScaleRatingBar(Context context) {
        this(context, null);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // No layout attributes are read, so there are always five 18dp stars set in whole steps;
        // the library takes star count, size, step, drawables and starting rating from its srb_
        // attributes.
        float density = getResources().getDisplayMetrics().density;
        starSize = 18 * density;
        spacing = 4 * density;
        // A five-pointed star in a starSize square.
        float c = starSize / 2;
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? c : c * 0.45f;
            float x = c + (float) (r * Math.cos(angle));
            float y = c + (float) (r * Math.sin(angle));
            if (i == 0) star.moveTo(x, y);
            else star.lineTo(x, y);
        }
        star.close();
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    public void setIsIndicator(boolean isIndicator) {
        this.isIndicator = isIndicator;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    private void setRating(float value, boolean fromUser) {
        rating = Math.max(0, Math.min(NUM_STARS, value));
        // Redrawn at once; the library's ScaleRatingBar plays a scale animation on its stars as
        // the rating changes.
        invalidate();
        if (listener != null) listener.onRatingChange(this, rating, fromUser);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (NUM_STARS * starSize + (NUM_STARS - 1) * spacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < NUM_STARS; i++) {
            canvas.save();
            canvas.translate(getPaddingLeft() + i * (starSize + spacing), getPaddingTop());
            paint.setColor(0xFFDDDDDD);
            canvas.drawPath(star, paint);
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                canvas.clipRect(0, 0, starSize * fill, starSize);
                paint.setColor(0xFFFFB300);
                canvas.drawPath(star, paint);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || isIndicator) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float stars = (float) Math.ceil((event.getX() - getPaddingLeft()) / (starSize + spacing));
            float value = Math.max(1, Math.min(NUM_STARS, stars));
            if (value != rating) setRating(value, true);
            if (action == MotionEvent.ACTION_UP) performClick();
        }
        return true;
    }
}
