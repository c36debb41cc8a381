/*
 * Gson fills the private nullable bounds; min and getMax() expose them as non-null Ints.
 */
package com.taltanor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Price {
    @SerializedName("max")
    @Expose
    private var maxValue: Int? = null
    @SerializedName("min")
    @Expose
    private var minValue: Int? = null

    /**
     * A missing bound reads as 0, so {"max":500} yields min 0 and max 500.
     */
    val min: Int
        get() =  minValue ?: 0

    fun getMax(): Int {
        return maxValue ?: 0
    }

}
