// Stand-in for com.jaygoo.widget.SeekBar (RangeSeekBar library, not served): one thumb of a
// RangeSeekBar, its value and the text shown above it.
package com.jaygoo.widget;

public class SeekBar {
    private final RangeSeekBar owner;
    float progress;
    String indicatorText;

    SeekBar(RangeSeekBar owner) {
        this.owner = owner;
    }

    public void setIndicatorText(String text) {
        indicatorText = text;
        owner.invalidate();
    }
}
