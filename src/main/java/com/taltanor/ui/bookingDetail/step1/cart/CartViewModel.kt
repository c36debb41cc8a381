/*
 * Exposes the cart repository's loading, error and cart LiveData to the UI as read-only views and
 * forwards add and fetch requests to it; both requests report into the same three streams.
 */
package com.taltanor.ui.bookingDetail.step1.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.taltanor.model.cart.CartRequest
import com.taltanor.model.price.PriceResponse

class CartViewModel : ViewModel() {

    private var cartRepository: CartRepository = CartRepository()
    val loadingState: LiveData<Boolean>
        get() = cartRepository.isLoading

    val errorMsg: LiveData<String>
        get() = cartRepository.errorMsg

    val cartResponse: LiveData<PriceResponse>
        get() = cartRepository.cartResponse

    fun callAddCart(request: CartRequest) {
        cartRepository.addCartApiCall(request)
    }

    fun callGetCart() {
        cartRepository.getCartApiCall()
    }


}
