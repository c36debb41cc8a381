/*
 * Shows the reviews for one property named in the fragment arguments, and pages them in from
 * ReviewViewModel as the user scrolls. onViewCreated must create the adapter and the view model
 * before observers() and the first request, because the callbacks use both. Each result the view
 * model emits is appended to reviewsList, which the adapter shares, so the list grows page by
 * page. The scroll listener asks for the next page only after a user drag reaches the end and the
 * previous page was full. An error either sends the user to login or shows an alert.
 */
package com.taltanor.ui.destinationDetail.review

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.willy.ratingbar.ScaleRatingBar
import com.taltanor.R
import com.taltanor.model.reviews.ReviewRequest
import com.taltanor.model.reviews.Reviews
import com.taltanor.ui.auth.LoginActivity
import com.taltanor.ui.base.BaseFragment
import com.taltanor.ui.reviews.ReviewViewModel

class ReviewsFragment : BaseFragment() {
    /**
     * Sent with every request and compared with each result's size to decide whether another page
     * may exist.
     */
    private var pageSize: Int= 12
    /**
     * Starts at 1 and is incremented before each follow-up request.
     */
    private var page=1
    var checkScroll: Boolean =false
    var totalItems=0
    var scrollOutItems=0
    var currentItems=0
    var isScrolling=false
    private lateinit var reviewViewModel: ReviewViewModel
    private lateinit var reviewAdapter: ReviewAdapter
    lateinit var linearLayoutManager: LinearLayoutManager
    var reviewsList = ArrayList<Reviews>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_reviews, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpRating()
        setUpAdapter()
        setupListeners()
        initializeViewModel()
        observers()
        callReviewsApi()
        setUpPagination()
    }

    private fun setUpAdapter() {
        reviewAdapter = ReviewAdapter(reviewsList)
        linearLayoutManager=LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.reviewRecyclerView).apply {
            layoutManager = linearLayoutManager
            adapter = reviewAdapter
        }
    }

    private fun setUpPagination() {
        requireView().findViewById<RecyclerView>(R.id.reviewRecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only a user drag arms loading, not onScrolled calls caused by layout.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                    isScrolling = true
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // The end is reached when the visible count plus the first visible position equals
                // the total, e.g. 5 visible from position 7 of 12 items gives 5 + 7 = 12.
                currentItems = linearLayoutManager.getChildCount()
                totalItems = linearLayoutManager.getItemCount()
                scrollOutItems = linearLayoutManager.findFirstVisibleItemPosition()

                if (isScrolling && (currentItems + scrollOutItems == totalItems)) {
                    // checkScroll is set by the list observer, so after a page smaller than
                    // pageSize no further request is made.
                    if (checkScroll) {
                        //fetch data
                        isScrolling = false
                        // Incrementing first makes callReviewsApi send the next page number.
                        // isScrolling was just cleared, so another drag is needed before one more
                        // request.
                        page++
                        requireView().findViewById<ProgressBar>(R.id.scrollProgress).visibility = View.VISIBLE
                        callReviewsApi()
                    }
                }
            }
        })
    }

    private fun initializeViewModel() {
        reviewViewModel = ViewModelProvider(this).get(ReviewViewModel::class.java)
    }

    private fun callReviewsApi() {
        arguments?.let { it ->
            var propertyId = it.getInt("PROPERTY ID")
            var propertyType = it.getString("PROPERTY TYPE")
            // A missing PROPERTY TYPE gives a null request, and no call is made.
            var request = propertyType?.let { type -> ReviewRequest(propertyId, type,pageSize,page) }
            request?.let { reviewRequest -> reviewViewModel.callReviewApi(request = reviewRequest) }
        };
    }

    private fun setupListeners() {
        requireView().findViewById<ImageView>(R.id.crossView).setOnClickListener {
           activity?.onBackPressed()
        }
    }

    private fun observers() {
        // Each emission hides the paging spinner and sets checkScroll from whether the page was
        // full, e.g. 12 of 12 allows another request and 7 of 12 does not.
        reviewViewModel?.getReviewList()?.observe(viewLifecycleOwner)
        {
            requireView().findViewById<ProgressBar>(R.id.scrollProgress).visibility = View.GONE
            // a full page means more reviews may follow
            checkScroll = (it.size >= pageSize)
            // Appended rather than replaced, so the pages add up in the list the adapter reads.
            reviewsList.addAll(it)
            reviewAdapter.notifyDataSetChanged();
        }
        // The label reads the count followed by " Reviews", e.g. "34 Reviews".
        reviewViewModel.getReviewCount().observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.totalReviewsCountView).text =
                it.toString()+" Reviews";
        }
        reviewViewModel.getErrorMsg().observe(viewLifecycleOwner)
        {
            // The exact value "unauthorized" opens LoginActivity in a new task and clears the
            // current one, so Back cannot return here. Any other message shows an alert.
            if (it == "unauthorized") {
                startActivity(
                    Intent(
                        requireContext(),
                        LoginActivity::class.java
                    ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } else {
                showErrorAlert(getString(R.string.alert), it)
            }
        }
    }

    private fun setUpRating() {
        // A RATING of "-" leaves the bar unset. Any other value must parse as a float or toFloat
        // throws, and a missing argument reaches the !! as null and throws.
        if (arguments?.getString("RATING") != "-") {
            requireView().findViewById<ScaleRatingBar>(R.id.ratingBar)
                .setRating(arguments?.getString("RATING")?.toFloat()!!)
        }
        // The text view shows the raw argument, "-" included.
        requireView().findViewById<TextView>(R.id.totalRatingTextView).text =
            arguments?.getString("RATING")
    }

}
