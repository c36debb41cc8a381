// Stand-in for com.google.android.gms.maps.MapView (Google Maps; the real SDK needs Google Play
// services on the device). Draws its GoogleMap, pans on drag, zooms in one level about the point
// of a double tap and passes other taps to it; the info window is a child view placed above its
// marker.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final GoogleMap map;
    private final int touchSlop;
    private final int doubleTapSlop;
    private float downX, downY, lastX, lastY;
    private boolean tapped;
    private long lastTapTime;
    private float lastTapX, lastTapY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        map = new GoogleMap(this);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        doubleTapSlop = ViewConfiguration.get(context).getScaledDoubleTapSlop();
    }

    /**
     * onCreate, onPause and onDestroy do nothing in this stub, unlike the Maps SDK, where the
     * hosting activity or fragment must forward these lifecycle calls to the MapView.
     */
    public void onCreate(Bundle savedInstanceState) {}

    public void onResume() {
        invalidate();
    }

    public void onPause() {}

    public void onDestroy() {}

    /** Hands the view's one GoogleMap to the callback on the main thread. */
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        map.draw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View window = map.infoWindow;
        if (window == null) return;
        RectF marker = map.bounds(map.infoWindowMarker, map.getProjection());
        int x = (int) (marker.centerX() - window.getMeasuredWidth() / 2f);
        int y = (int) (marker.top - window.getMeasuredHeight());
        window.layout(x, y, x + window.getMeasuredWidth(), y + window.getMeasuredHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) dragging = true;
                if (dragging) map.panBy(lastX - event.getX(), lastY - event.getY());
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) return true;
                // A second tap soon after and near the first zooms in instead of tapping.
                if (tapped && event.getEventTime() - lastTapTime <= ViewConfiguration.getDoubleTapTimeout()
                        && Math.hypot(event.getX() - lastTapX, event.getY() - lastTapY) <= doubleTapSlop) {
                    tapped = false;
                    map.zoomInAbout(event.getX(), event.getY());
                    return true;
                }
                tapped = true;
                lastTapTime = event.getEventTime();
                lastTapX = event.getX();
                lastTapY = event.getY();
                map.onTap(event.getX(), event.getY());
                performClick();
                return true;
            default:
                return true;
        }
    }
}
