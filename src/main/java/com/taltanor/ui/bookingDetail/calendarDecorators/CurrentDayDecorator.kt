/*
 * Marks today's date in a MaterialCalendarView. shouldDecorate matches only the day equal to
 * today. decorate then styles it by the isSelected flag fixed at construction: an unselected day
 * gets the today drawable and white text, and a selected day gets the custom selector drawable
 * instead.
 */
package com.taltanor.ui.bookingDetail.calendarDecorators

import android.app.Activity
import android.graphics.drawable.Drawable
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.taltanor.R

class CurrentDayDecorator(
    val activity: Activity,
    val isSelected: Boolean
) : DayViewDecorator {

    /**
     * Loaded once at construction, so `!!` makes the constructor throw if the resource lookup
     * returns null.
     */
    private var drawable: Drawable =
        ResourcesCompat.getDrawable(
            activity.resources,
            R.drawable.today_selector,
            activity.theme
        )!!

    override fun shouldDecorate(day: CalendarDay?): Boolean {
        return day == CalendarDay.today()
    }

    override fun decorate(view: DayViewFacade?) {

        if (!isSelected) {
            view?.setSelectionDrawable(drawable)

            view?.addSpan(ForegroundColorSpan(ContextCompat.getColor(activity,R.color.white)))
        } else {

            // This local shadows the field and is loaded again on each decorate call in the
            // selected case.
            val drawable = ResourcesCompat.getDrawable(
                activity.resources,
                R.drawable.custom_calendar_selector,
                activity.theme
            )!!
            view?.setSelectionDrawable(drawable)
        }
    }
}
