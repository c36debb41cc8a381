/*
 * Carries the single searchRequest navigation argument to and from a Bundle. toBundle writes it
 * with putParcelable or putSerializable, depending on which interface SearchRequest implements.
 * fromBundle reads it back under the same "searchRequest" key.
 */
package com.taltanor.ui.filter

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.taltanor.model.search.SearchRequest

import java.io.Serializable

data class FilteredDataFragmentArgs(
    val searchRequest: SearchRequest?
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both is stored as a Parcelable.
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

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FilteredDataFragmentArgs {
            // Gives the bundle this app's class loader so it can rebuild SearchRequest objects
            // when it is unparcelled.
            bundle.setClassLoader(FilteredDataFragmentArgs::class.java.classLoader)
            val __searchRequest : SearchRequest?
            if (bundle.containsKey("searchRequest")) {
                if (Parcelable::class.java.isAssignableFrom(SearchRequest::class.java) ||
                        Serializable::class.java.isAssignableFrom(SearchRequest::class.java)) {
                    // bundle.get returns whichever form toBundle stored, and the cast turns it
                    // back into a SearchRequest.
                    __searchRequest = bundle.get("searchRequest") as SearchRequest?
                } else {
                    throw UnsupportedOperationException(SearchRequest::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"searchRequest\" is missing and does not have an android:defaultValue")
            }
            return FilteredDataFragmentArgs(__searchRequest)
        }
    }
}
