/*
 * Builds the navigation action from the filters screen to the filtered results screen, carrying a
 * SearchRequest. The private constructor leaves the companion factory as the only entry point. The
 * nested action stores the request under "searchRequest", the key that
 * FilteredDataFragmentArgs.fromBundle reads, so the two names must stay the same.
 */
package com.taltanor.ui.filter

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.taltanor.R
import com.taltanor.model.search.SearchRequest

import java.io.Serializable

class FiltersFilterFragmentDirections private constructor() {
  private data class ActionFiltersFilterFragmentToFilteredDataFragment(
    val searchRequest: SearchRequest?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_filtersFilterFragment_to_filteredDataFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is tried before Serializable, in the same order as
      // FilteredDataFragmentArgs.toBundle.
      if (Parcelable::class.java.isAssignableFrom(SearchRequest::class.java)) {
        result.putParcelable("searchRequest", this.searchRequest as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(SearchRequest::class.java)) {
        result.putSerializable("searchRequest", this.searchRequest as Serializable?)
      } else {
        throw UnsupportedOperationException(SearchRequest::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    /**
     * A null request is allowed and goes into the bundle as a null value under the key.
     */
    fun actionFiltersFilterFragmentToFilteredDataFragment(searchRequest: SearchRequest?):
        NavDirections = ActionFiltersFilterFragmentToFilteredDataFragment(searchRequest)
  }
}
