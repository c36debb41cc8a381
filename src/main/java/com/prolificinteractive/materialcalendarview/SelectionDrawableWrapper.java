/*
 * Wraps a drawable with zero inset and, on each bounds change, passes the wrapped drawable the
 * largest square centered in the new bounds. A single rectangle is reused for every call, and its
 * contents are overwritten each time.
 */
package com.prolificinteractive.materialcalendarview;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

public class SelectionDrawableWrapper extends InsetDrawable {

    private final Rect tempRect = new Rect();

    public SelectionDrawableWrapper(Drawable drawable) {
        super(drawable, 0);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        tempRect.set(bounds);
        // Half the gap between the sides. For bounds 10 wide and 5 high, diff is 2.5, so floor
        // takes 2 off the left and ceil takes 3 off the right, which leaves a width of 5. An odd
        // gap is therefore fully removed, with the extra pixel coming off the far side.
        double diff = (double) Math.abs(bounds.height() - bounds.width()) / 2;

        //trim the longer side evenly on both ends
        //so the bounds become square
        if (bounds.width() > bounds.height()) {
            tempRect.left += (int) Math.floor(diff);
            tempRect.right -= (int) Math.ceil(diff);
        } else {
            tempRect.top += (int) Math.floor(diff);
            tempRect.bottom -= (int) Math.ceil(diff);
        }

        // The squared rectangle, not the original bounds, is what the inset parent and the wrapped
        // drawable see.
        super.onBoundsChange(tempRect);
    }
}
