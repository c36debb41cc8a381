// Stand-in for com.google.android.gms.maps.GoogleMap (Google Maps; the real SDK needs Google Play
// services on the device). Holds the camera and the markers, draws them on its MapView as plain
// shapes and answers taps on them: the marker click listener first, then (unless it consumed the
// tap) centring on the marker and showing its info window.
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    private final MapView view;
    private final float density;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Marker> markers = new ArrayList<>();
    private LatLng target = new LatLng(0, 0);
    private float zoom = 2f;
    private int mapType = MAP_TYPE_NORMAL;
    private OnMarkerClickListener markerClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    Marker infoWindowMarker;
    View infoWindow;

    GoogleMap(MapView view) {
        this.view = view;
        density = view.getResources().getDisplayMetrics().density;
        dotPaint.setColor(0xFFE53935);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, view::invalidate);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public void clear() {
        markers.clear();
        hideInfoWindow();
        view.invalidate();
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) target = update.target;
        if (!Float.isNaN(update.zoom)) zoom = update.zoom;
        view.requestLayout();
        view.invalidate();
    }

    /**
     * Moves the camera at once in this stub, where Google Maps animates the move.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        moveCamera(update);
        // onFinish runs before this method returns, and onCancel never runs; the duration is
        // ignored. Google Maps calls onFinish when the animation ends, or onCancel if it is
        // interrupted.
        if (callback != null) callback.onFinish();
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
        view.invalidate();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public Projection getProjection() {
        return new Projection(target, zoom, density, view.getWidth(), view.getHeight());
    }

    void panBy(float dx, float dy) {
        target = getProjection().fromScreenLocation(view.getWidth() / 2f + dx, view.getHeight() / 2f + dy);
        view.requestLayout();
        view.invalidate();
    }

    // One zoom level in, keeping the map's point under (x, y) where it is on the screen.
    void zoomInAbout(float x, float y) {
        LatLng point = getProjection().fromScreenLocation(x, y);
        zoom += 1;
        target = new Projection(point, zoom, density, view.getWidth(), view.getHeight())
                .fromScreenLocation(view.getWidth() - x, view.getHeight() - y);
        view.requestLayout();
        view.invalidate();
    }

    void draw(Canvas canvas) {
        // Paints one flat colour per map type and a red dot for a marker with no icon, where
        // Google Maps draws map tiles and its default marker.
        canvas.drawColor(mapType == MAP_TYPE_SATELLITE ? 0xFF3E5B3A : 0xFFEDE9E0);
        Projection projection = getProjection();
        for (Marker marker : markers) {
            if (!marker.isVisible()) continue;
            Point p = projection.toScreenLocation(marker.getPosition());
            Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap();
            if (icon != null) canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight(), null);
            else canvas.drawCircle(p.x, p.y, 8 * density, dotPaint);
        }
    }

    // Where the marker is drawn: an icon stands on its point, a dot is centred on it.
    RectF bounds(Marker marker, Projection projection) {
        Point p = projection.toScreenLocation(marker.getPosition());
        Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap();
        if (icon == null) return new RectF(p.x - 12 * density, p.y - 12 * density, p.x + 12 * density, p.y + 12 * density);
        return new RectF(p.x - icon.getWidth() / 2f, p.y - icon.getHeight(), p.x + icon.getWidth() / 2f, p.y);
    }

    void onTap(float x, float y) {
        Projection projection = getProjection();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (!marker.isVisible() || !bounds(marker, projection).contains(x, y)) continue;
            if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                moveCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
                showInfoWindow(marker);
            }
            return;
        }
        hideInfoWindow();
    }

    private void showInfoWindow(Marker marker) {
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                View contents = infoWindowAdapter.getInfoContents(marker);
                if (contents != null) window = frame(contents);
            }
        }
        // With no adapter view, the default window here holds only the marker's title, where
        // Google Maps also shows the snippet.
        if (window == null && marker.getTitle() != null) {
            TextView title = new TextView(view.getContext());
            title.setText(marker.getTitle());
            window = frame(title);
        }
        hideInfoWindow();
        if (window == null) return;
        detach(window);
        infoWindowMarker = marker;
        infoWindow = window;
        view.addView(window, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void hideInfoWindow() {
        if (infoWindow != null) view.removeView(infoWindow);
        infoWindow = null;
        infoWindowMarker = null;
    }

    // The default info window frame: a white rounded box around the contents.
    private View frame(View contents) {
        detach(contents);
        FrameLayout frame = new FrameLayout(view.getContext());
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFFFFFFF);
        background.setCornerRadius(6 * density);
        frame.setBackground(background);
        int padding = (int) (8 * density);
        frame.setPadding(padding, padding, padding, padding);
        frame.addView(contents);
        return frame;
    }

    private static void detach(View child) {
        if (child.getParent() instanceof ViewGroup) ((ViewGroup) child.getParent()).removeView(child);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }
}
