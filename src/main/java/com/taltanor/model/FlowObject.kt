/*
 * Entry with a title and an Int icon; the selection flag starts false and is not set by the
 * constructor.
 */
package com.taltanor.model

class FlowObject(var title:String,var icon:Int) {

    var isSelected:Boolean=false

}
