/*
 * Disables the calendar days that appear in the given collection, and decorate marks each matching
 * day as disabled. The constructor copies the dates into a HashSet, so each shouldDecorate check
 * is a hash lookup.
 */
package com.taltanor.ui.bookingDetail.calendarDecorators

import android.app.Activity
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import java.util.HashSet

class DisabledDayTextDecorator(
    dates: Collection<CalendarDay?>?,
    var activity: Activity
) :
    DayViewDecorator {
    private val dates: HashSet<CalendarDay?>
    override fun shouldDecorate(day: CalendarDay): Boolean {
        return dates.contains(day)
    }

    override fun decorate(view: DayViewFacade) {
        view.setDaysDisabled(true)
    }

    init {
        // A copy is kept, so later changes to the caller's collection do not change which days are
        // disabled.
        this.dates = HashSet(dates)
    }
}
