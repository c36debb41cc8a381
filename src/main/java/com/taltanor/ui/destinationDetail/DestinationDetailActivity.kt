/*
 * Only sets the layout; the navigation host inside it builds the details screens, and the activity
 * inherits BaseActivity's offline alert and loading dialog.
 */
package com.taltanor.ui.destinationDetail

import android.os.Bundle
import com.taltanor.R
import com.taltanor.ui.base.BaseActivity

/**
 * Hosts the details graph (layout activity_destination_detail, whose NavHostFragment starts at
 * detailsFragment). DetailsFragment reads the property id from PassingData.propertyId and the
 * booking extras from this activity's intent, so nothing is handed over here.
 */
class DestinationDetailActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_destination_detail)
    }
}
