// Stand-in for com.jaygoo.widget.RangeSeekBar (RangeSeekBar library, not served): a range slider
// with two thumbs, or one when the layout sets app:rsb_mode="single", drawn on a Canvas and moved
// by touch. The text above a thumb is its indicator text, else its value in the decimal format.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

public class RangeSeekBar extends View {
    private final SeekBar left = new SeekBar(this);
    private final SeekBar right = new SeekBar(this);
    private final boolean single;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float min = 0f, max = 100f;
    private DecimalFormat format = new DecimalFormat("0");
    private OnRangeChangedListener listener;
    private SeekBar touched;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        String mode = null;
        // Only rsb_mode is read here; the library's other rsb_ attributes, such as the range, are
        // ignored.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("rsb_mode".equals(attrs.getAttributeName(i))) mode = attrs.getAttributeValue(i);
        }
        single = "single".equals(mode) || "1".equals(mode);
        density = getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        right.progress = max;
    }

    public void setRange(float min, float max) {
        this.min = min;
        this.max = max;
        setValues(left.progress, right.progress, false);
    }

    public void setProgress(float value) {
        setProgress(value, max);
    }

    public void setProgress(float leftValue, float rightValue) {
        setValues(leftValue, rightValue, false);
    }

    public void setIndicatorText(String text) {
        left.setIndicatorText(text);
        right.setIndicatorText(text);
    }

    public void setIndicatorTextDecimalFormat(String pattern) {
        format = new DecimalFormat(pattern);
        invalidate();
    }

    public SeekBar getLeftSeekBar() {
        return left;
    }

    public SeekBar getRightSeekBar() {
        return right;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private void setValues(float l, float r, boolean fromUser) {
        r = Math.max(min, Math.min(max, r));
        l = Math.max(min, Math.min(single ? max : r, l));
        left.progress = l;
        right.progress = r;
        invalidate();
        if (listener != null) listener.onRangeChanged(this, l, r, fromUser);
    }

    private float trackStart() {
        return getPaddingLeft() + 16 * density;
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - 16 * density;
    }

    private float xOf(float value) {
        return max == min ? trackStart() : trackStart() + (value - min) / (max - min) * (trackEnd() - trackStart());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (48 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() - getPaddingBottom() - 14 * density;
        float from = single ? xOf(min) : xOf(left.progress);
        paint.setStrokeWidth(3 * density);
        paint.setColor(0xFFD6D6D6);
        canvas.drawLine(trackStart(), y, trackEnd(), y, paint);
        // Colours and sizes are fixed here rather than taken from the library's attributes or
        // setters.
        paint.setColor(isEnabled() ? 0xFFE8505B : 0xFFB0B0B0);
        canvas.drawLine(from, y, xOf(single ? left.progress : right.progress), y, paint);
        drawThumb(canvas, left, y);
        if (!single) drawThumb(canvas, right, y);
    }

    private void drawThumb(Canvas canvas, SeekBar bar, float y) {
        float x = xOf(bar.progress);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(x, y, 10 * density, paint);
        paint.setColor(isEnabled() ? 0xFFE8505B : 0xFFB0B0B0);
        canvas.drawCircle(x, y, 6 * density, paint);
        paint.setColor(0xFF333333);
        String text = bar.indicatorText != null ? bar.indicatorText : format.format(bar.progress);
        canvas.drawText(text, x, y - 16 * density, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || trackEnd() <= trackStart()) return false;
        float x = Math.max(trackStart(), Math.min(trackEnd(), event.getX()));
        float value = min + (x - trackStart()) / (trackEnd() - trackStart()) * (max - min);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touched = single || Math.abs(value - left.progress) <= Math.abs(value - right.progress)
                        && !(left.progress == right.progress && value > right.progress) ? left : right;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this, touched == left);
                // fall through: the thumb jumps to the touch
            case MotionEvent.ACTION_MOVE:
                if (touched == left) setValues(value, right.progress, true);
                else if (touched == right) setValues(left.progress, Math.max(value, left.progress), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touched != null && listener != null) listener.onStopTrackingTouch(this, touched == left);
                touched = null;
                if (event.getActionMasked() == MotionEvent.ACTION_UP) performClick();
                return true;
            default:
                return true;
        }
    }
}
