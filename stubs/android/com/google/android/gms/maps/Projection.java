// Stand-in for com.google.android.gms.maps.Projection (Google Maps; the real SDK needs Google Play
// services on the device): Web Mercator between LatLng and MapView pixels for one camera.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;

public final class Projection {
    private final double worldSize;
    private final double centerX;
    private final double centerY;
    private final int width;
    private final int height;

    Projection(LatLng target, float zoom, float density, int width, int height) {
        worldSize = 256 * density * Math.pow(2, zoom);
        centerX = worldX(target.longitude);
        centerY = worldY(target.latitude);
        this.width = width;
        this.height = height;
    }

    public Point toScreenLocation(LatLng location) {
        return new Point((int) Math.round(worldX(location.longitude) - centerX + width / 2.0),
                (int) Math.round(worldY(location.latitude) - centerY + height / 2.0));
    }

    /**
     * This stub's version is package-private and takes float coordinates, unlike the Maps SDK,
     * whose public fromScreenLocation takes a Point.
     */
    LatLng fromScreenLocation(float x, float y) {
        double wx = x - width / 2.0 + centerX;
        double wy = y - height / 2.0 + centerY;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / worldSize))));
        return new LatLng(lat, wx / worldSize * 360 - 180);
    }

    private double worldX(double longitude) {
        return (longitude + 180) / 360 * worldSize;
    }

    private double worldY(double latitude) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
    }
}
