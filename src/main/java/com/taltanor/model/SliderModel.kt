/*
 * Title, description and an Int image value for one slider entry.
 */
package com.taltanor.model

class SliderModel(var title: String, var desc: String, var image: Int) {
}
