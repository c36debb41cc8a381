/*
 * Image string paired with a selection flag that defaults to false.
 */
package com.taltanor.model

class Gallery(var image:String,var isSelected:Boolean=false) {
}
