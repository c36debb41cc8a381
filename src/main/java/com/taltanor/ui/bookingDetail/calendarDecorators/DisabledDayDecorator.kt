/*
 * Gives every day of a calendar view the custom selector drawable, because shouldDecorate always
 * returns true. The drawable is loaded once in init from the activity's resources and theme and
 * shared by all decorated days.
 */
package com.taltanor.ui.bookingDetail.calendarDecorators

import android.app.Activity
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.taltanor.R

class DisabledDayDecorator(activity: Activity) : DayViewDecorator {
    private var drawable: Drawable
    override fun decorate(view: DayViewFacade?) {
        view?.setSelectionDrawable(drawable)
    }

    override fun shouldDecorate(day: CalendarDay?): Boolean {
        return true
    }

    /**
     * `!!` throws if the drawable cannot be resolved, so construction fails rather than leaving
     * the field unset.
     */
    init {
        drawable = ResourcesCompat.getDrawable(
            activity.resources,
            R.drawable.custom_calendar_selector,
            activity.theme
        )!!
    }
}
