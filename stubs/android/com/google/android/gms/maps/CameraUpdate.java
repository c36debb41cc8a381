// Stand-in for com.google.android.gms.maps.CameraUpdate (Google Maps; the real SDK needs Google
// Play services on the device): a new target and/or zoom for the camera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target; // null keeps the target
    final float zoom; // NaN keeps the zoom

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
