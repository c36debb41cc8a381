/*
 * Groups a mutable list of FlowObject entries under a single title.
 */
package com.taltanor.model

import java.util.ArrayList

class FacilitiesModel(var title: String, var filtersList: ArrayList<FlowObject>) {

}
