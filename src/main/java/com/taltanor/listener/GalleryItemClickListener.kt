/*
 * Gallery click callback reporting the selected position and the total item count.
 */
package com.taltanor.listener

interface GalleryItemClickListener {

    fun onItemClick(selectedItemPosition: Int, totalItems: Int)
}
