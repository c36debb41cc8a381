/*
 * Hands the screen read-only LiveData views of one ReviewRepository's state and forwards each
 * request to that repository, whose state lives as long as this ViewModel.
 */
package com.taltanor.ui.reviews

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.taltanor.model.reviews.PostReviewRequest
import com.taltanor.model.reviews.QueryVendorRequest
import com.taltanor.model.reviews.ReviewRequest
import com.taltanor.model.reviews.Reviews

class ReviewViewModel : ViewModel() {

    /**
     * Each ViewModel creates its own repository, so its loading, error and result state is not
     * shared with other screens.
     */
    private var reviewRepository: ReviewRepository = ReviewRepository()

    fun getLoadingState(): LiveData<Boolean> {
        return reviewRepository.isLoading
    }

    fun getSuccessState(): LiveData<Boolean> {
        return reviewRepository.isSuccess
    }

    fun getErrorMsg(): LiveData<String> {
        return reviewRepository.errorMsg
    }

    fun getReviewList(): LiveData<ArrayList<Reviews>> {
        return reviewRepository.reviewList
    }

    fun getReviewCount():LiveData<Int>{
        return reviewRepository.count
    }

    /**
     * Results arrive through getReviewList and getReviewCount, and failures through getErrorMsg.
     */
    fun callReviewApi(request: ReviewRequest) {
        reviewRepository.getReviewsApiCall(request)
    }

    fun callPostReviewApi(request: PostReviewRequest) {
        reviewRepository.postReviewApiCall(request)
    }

    fun callQueryVendorApi(request: QueryVendorRequest) {
        reviewRepository.queryVendorApiCall(request)
    }
}
