// Stand-in for com.google.android.gms.maps.OnMapReadyCallback (Google Maps; the real SDK needs
// Google Play services on the device).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
