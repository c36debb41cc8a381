/*
 * Applies the custom calendar selector drawable to every day of a calendar view, since
 * shouldDecorate always returns true. The drawable is resolved once in init from the activity's
 * theme, and `!!` makes construction throw if the lookup returns null.
 */
package com.taltanor.ui.bookingDetail.calendarDecorators

import android.app.Activity
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.taltanor.R

class MySelectorDecorator(activity: Activity) : DayViewDecorator {
    private var drawable: Drawable

    init {
        drawable = ResourcesCompat.getDrawable(
            activity.resources,
            R.drawable.custom_calendar_selector,
            activity.theme
        )!!
    }

    override fun shouldDecorate(day: CalendarDay?): Boolean {
        return true
    }

    /**
     * Every day receives the same drawable instance loaded in init.
     */
    override fun decorate(view: DayViewFacade?) {
        view?.setSelectionDrawable(drawable)
    }
}
