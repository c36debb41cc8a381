/*
 * Full-screen gallery that reads image URLs and a title from its arguments and builds the Gallery
 * list from them. It shows the images as a strip of thumbnails plus one large main image with an
 * "n of total" counter. The adapter reports each selection to galleryItemClickListener, which
 * updates the counter and the main image. The grid button hides the main image and the counter and
 * lays the thumbnails out in two columns. Picking an image there calls the listener, which sees
 * the hidden main image and brings back the horizontal strip.
 */
package com.taltanor.ui.destinationDetail.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.taltanor.R
import com.taltanor.listener.GalleryItemClickListener
import com.taltanor.model.Gallery

class GalleryFragment : Fragment() {
    private var items = ArrayList<Gallery>()
    private val galleryItemClickListener = object : GalleryItemClickListener {
        override fun onItemClick(selectedItemPosition: Int, totalItems: Int) {
            // Positions start at zero, so a selection at position 2 out of 5 reads "3 of 5".
            val imageCounterView = requireView().findViewById<TextView>(R.id.imageCounterView)
            imageCounterView.text = String.format("%d of %d", selectedItemPosition + 1, totalItems)

            Glide.with(this@GalleryFragment)
                .load(items[selectedItemPosition].image)
                .into(requireView().findViewById<ImageView>(R.id.mainImageView))
            // A GONE main image means the grid is showing, so picking an image from the grid
            // switches back to the single-image layout.
            if (requireView().findViewById<ImageView>(R.id.mainImageView).visibility == View.GONE) {
                linearRecyclerViewLayoutUI()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_gallery, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setListeners()
    }

    private fun setListeners() {
        requireView().findViewById<ImageView>(R.id.crossView).setOnClickListener {
            activity?.onBackPressed()
        }
        requireView().findViewById<ImageView>(R.id.gridStyleView).setOnClickListener {
            gridRecyclerViewLayoutUI()
        }
    }

    private fun linearRecyclerViewLayoutUI() {
        requireView().findViewById<ImageView>(R.id.gridStyleView).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.startSpace).visibility = View.GONE
        requireView().findViewById<View>(R.id.endSpace).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.imageCounterView).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<ImageView>(R.id.mainImageView).visibility = View.VISIBLE
    }

    private fun gridRecyclerViewLayoutUI() {
        requireView().findViewById<ImageView>(R.id.gridStyleView).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.mainImageView).visibility = View.GONE
        requireView().findViewById<View>(R.id.startSpace).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.endSpace).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.imageCounterView).visibility = View.INVISIBLE
        // The counter is made INVISIBLE rather than GONE, so it keeps its space in the layout
        // while the grid shows.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
    }

    private fun setupViews() {
        val images = arguments?.getStringArray("images")
        val galleryTitle = arguments?.getString("galleryTitle")
        requireView().findViewById<TextView>(R.id.activityLabel).text = galleryTitle
        // Without an "images" argument the list stays empty, the adapter reports nothing, and the
        // main image and counter keep their inflated state.
        images?.let {
            it.forEach { image ->
                items.add(Gallery(image))
            }
            if (it.isNotEmpty()) {
                // The first entry is rebuilt with true so it starts selected, in step with the
                // adapter's lastSelectedItemPosition of 0.
                items[0] = Gallery(images[0], true)
            }
        }
        // The list must be filled before the adapter is built. The adapter's init reports position
        // 0 at once, and the listener then reads items[0] and the inflated view.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = GalleryAdapter(requireContext(), items, galleryItemClickListener)
    }
}
