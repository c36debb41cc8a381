/*
 * Holds a type label and whether it is selected; both can be changed after creation.
 */
package com.taltanor.model

class   DestinationType(var type:String, var isSelected:Boolean){


}
