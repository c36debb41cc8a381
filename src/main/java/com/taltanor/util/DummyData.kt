package com.taltanor.util

import com.taltanor.R
import com.taltanor.model.FlowObject
import com.taltanor.model.TransactionHistory

/**
 * Fixed sample content for screens the API does not serve.
 */
object DummyData {

    /** Facilities listed under a selected site. */
    val siteDetails = arrayListOf(
        FlowObject("Powered site", R.drawable.ic_caravan),
        FlowObject("Motorhome friendly", R.drawable.ic_motorhome),
        FlowObject("Tent space", R.drawable.ic_camping),
        FlowObject("Activities nearby", R.drawable.ic_activity)
    )

    /** Status 0 is a failed transaction, 1 and 2 processed ones. */
    fun getTransactionHistories(): ArrayList<TransactionHistory> = arrayListOf(
        TransactionHistory("Booking payment", 1, "10:30 AM", "$120.00"),
        TransactionHistory("Booking payment", 0, "09:15 AM", "$85.00"),
        TransactionHistory("Refund", 2, "Yesterday", "$40.00"),
        TransactionHistory("Booking payment", 1, "2 days ago", "$210.00")
    )
}
