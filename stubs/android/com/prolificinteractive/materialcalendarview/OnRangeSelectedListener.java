// Stand-in for com.prolificinteractive.materialcalendarview.OnRangeSelectedListener
// (material-calendarview 2.x, not served).
package com.prolificinteractive.materialcalendarview;

import java.util.List;

public interface OnRangeSelectedListener {
    void onRangeSelected(MaterialCalendarView widget, List<CalendarDay> dates);
}
