/*
 * Suggestions live in results, not in ArrayAdapter's own storage, so getCount and getItem are
 * overridden to read it. Typing runs performFiltering on a worker thread, which queries the
 * Geocoder, and publishResults then swaps results on the main thread.
 */
package com.taltanor.ui.base

import android.content.Context
import android.location.Geocoder
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable

/**
 * Suggests place names for the typed text from the platform Geocoder. The filter runs off the
 * main thread, where the blocking Geocoder lookup is allowed.
 */
class PlaceAutoSuggestAdapter(context: Context, resource: Int) :
    ArrayAdapter<String>(context, resource), Filterable {

    private var results = ArrayList<String>()

    override fun getCount(): Int = results.size

    override fun getItem(position: Int): String = results[position]

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            // Blank text leaves values null, so publishResults clears the list.
            if (!constraint.isNullOrBlank()) {
                val places = findPlaces(constraint.toString())
                filterResults.values = places
                filterResults.count = places.size
            }
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, filterResults: FilterResults?) {
            @Suppress("UNCHECKED_CAST")
            results = (filterResults?.values as? ArrayList<String>) ?: ArrayList()
            if (results.isNotEmpty()) notifyDataSetChanged() else notifyDataSetInvalidated()
        }
    }

    @Suppress("DEPRECATION")
    private fun findPlaces(text: String): ArrayList<String> {
        val places = ArrayList<String>()
        try {
            // At most five addresses per query.
            Geocoder(context).getFromLocationName(text, 5)?.forEach { address ->
                // The first address line is the full readable place; older geocoders may leave it out.
                val line = address.getAddressLine(0)
                    ?: listOfNotNull(address.featureName, address.locality, address.countryName)
                        .joinToString(", ")
                // Example: with no first line, featureName "Old Town", locality "Oslo" and
                // countryName "Norway" give "Old Town, Oslo, Norway"; if all three are null the
                // empty result is skipped, and a repeated line is added only once.
                if (line.isNotEmpty() && line !in places) places.add(line)
            }
        } catch (e: Exception) {
            // No geocoder service or no network: no suggestions.
            e.printStackTrace()
        }
        return places
    }
}
