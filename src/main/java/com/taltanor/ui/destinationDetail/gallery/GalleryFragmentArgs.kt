/*
 * Holds the gallery screen's navigation arguments: a required array of image URLs and a title. It
 * converts them to and from a Bundle under the same "images" and "galleryTitle" keys that
 * GalleryFragment reads.
 */
package com.taltanor.ui.destinationDetail.gallery

import android.os.Bundle
import androidx.navigation.NavArgs

data class GalleryFragmentArgs(
    val images: Array<String>,
    val galleryTitle: String
) : NavArgs {
    fun toBundle() = Bundle().also {
        it.putStringArray("images", images)
        it.putString("galleryTitle", galleryTitle)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GalleryFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = GalleryFragmentArgs::class.java.classLoader
            // A missing key and a key stored with a null value are separate failures, and each
            // throws IllegalArgumentException; neither argument has a default to fall back on.
            if (!bundle.containsKey("images")) {
                throw IllegalArgumentException("Required argument \"images\" is missing and does not have an android:defaultValue")
            }
            val images = bundle.getStringArray("images")
                    ?: throw IllegalArgumentException("Argument \"images\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("galleryTitle")) {
                throw IllegalArgumentException("Required argument \"galleryTitle\" is missing and does not have an android:defaultValue")
            }
            val galleryTitle = bundle.getString("galleryTitle")
                    ?: throw IllegalArgumentException("Argument \"galleryTitle\" is marked as non-null but was passed a null value.")
            return GalleryFragmentArgs(images, galleryTitle)
        }
    }
}
