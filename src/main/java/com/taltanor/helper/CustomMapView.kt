/*
 * Blocks ancestor touch interception for the length of a gesture on the map and then releases it,
 * so a surrounding scroll view does not steal panning and zooming.
 */
package com.taltanor.helper

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.gms.maps.MapView

/**
 * A MapView that keeps its gestures when placed inside a scrolling parent: while a finger is on
 * the map, the parents are told not to intercept the touch.
 */
class CustomMapView(context: Context, attrs: AttributeSet) : MapView(context, attrs) {

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE ->
                parent?.requestDisallowInterceptTouchEvent(true)
            // Released when the gesture ends or is cancelled, so the parents can scroll again on
            // the next touch.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                parent?.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(event)
    }
}
