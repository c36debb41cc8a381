/*
 * Holds one saved filter selection: property id, price bounds, start and end date strings,
 * CalendarDay list, land type ids, Filter list and radius.
 */
package com.taltanor.model

import com.prolificinteractive.materialcalendarview.CalendarDay

import java.util.ArrayList

class SavedFilters  (var propertyId:Int?=null,
                     var minPriceRange:Int?=null,
                     var maxPriceRange:Int?=null,
                     var selectedStartDate:String?=null,
                     var selectedEndDate:String?=null,
                     var selectedDates:ArrayList<CalendarDay>?=null,
                     var selectedLandTypes:ArrayList<Int>?=null,
                     var selectedFiltersList:ArrayList<Filter>?=null,
                     var radius:Int?=0) {
}
