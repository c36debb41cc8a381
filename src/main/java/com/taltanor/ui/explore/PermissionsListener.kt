/*
 * Dexter callback object: the report sets the default-search flag, and then the fragment's nav
 * controller moves on to the filters activity.
 */
package com.taltanor.ui.explore

import androidx.navigation.findNavController
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.taltanor.util.Data

/**
 * Answer to the location request behind the search icon: the filters screen opens either way, and
 * with location granted it starts with a search around the current position (Data.defaultSearch).
 */
fun permissionsListener(fragment: ExploreFragment): MultiplePermissionsListener =
    object : MultiplePermissionsListener {
        override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
            // Any denied permission, or a null report, sets false.
            Data.defaultSearch = report?.areAllPermissionsGranted() == true
            // requireView throws if the fragment's view is gone when the answer arrives.
            fragment.requireView().findNavController()
                .navigate(ExploreFragmentDirections.actionExploreFragmentToFiltersActivity())
        }

        override fun onPermissionRationaleShouldBeShown(
            permissions: MutableList<PermissionRequest>?,
            token: PermissionToken?
        ) {
            // Goes straight on to the system prompt without showing an explanation first.
            token?.continuePermissionRequest()
        }
    }
