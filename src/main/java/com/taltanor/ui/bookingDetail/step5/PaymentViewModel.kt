/*
 * Exposes the repository's mutable fields as read-only LiveData and forwards each screen action to
 * the matching repository method. Results reach the screen only through those observables, never
 * as return values. A single repository belongs to each view model, so its state lasts as long as
 * the view model does.
 */
package com.taltanor.ui.bookingDetail.step5

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.stripe.android.Stripe
import com.stripe.android.model.CardParams
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.Token
import com.taltanor.model.booking.ConfirmBookingRequest
import com.taltanor.model.payment.PaymentGatewayInfo
import com.taltanor.model.payment.PaymentMethods

class PaymentViewModel: ViewModel() {

    /**
     * Created with the view model, so every getter below returns the same LiveData instance for
     * the view model's lifetime.
     */
    private var paymentRepository = PaymentRepository()

    fun getLoadingState(): LiveData<Boolean> {
        return paymentRepository.isLoading
    }

    fun getSuccessState(): LiveData<Boolean> {
        return paymentRepository.isSuccess
    }

    fun getErrorMsg(): LiveData<String> {
        return paymentRepository.errorMsg
    }

    fun getPaymentMethods(): LiveData<ArrayList<PaymentMethods>> {
        return paymentRepository.paymentMethods
    }

    fun getPaymentGatewayInfo(): LiveData<PaymentGatewayInfo> {
        return paymentRepository.paymentGatewayInfo
    }


    fun getPaymentMethodData(): LiveData<PaymentMethod> {
        return paymentRepository.paymentMethod
    }

    fun getStripeToken(): LiveData<Token> {
        return paymentRepository.token
    }


    /**
     * The arguments are reordered when forwarded, because the repository takes cardParams first.
     */
    fun createPaymentMethod(
        stripe: Stripe,
        cardParams: CardParams
    ) {
        paymentRepository.createPaymentMethod(cardParams, stripe)
    }


    fun callPaymentApi() {
        paymentRepository.callPaymentMethodApi()
    }

    fun callPaymentGatewayInfoApi(name: String) {
        paymentRepository.callGetPaymentGatewayInfoApi(name)
    }

    fun callUpdatePaymentApi(request: ConfirmBookingRequest) {
        paymentRepository.callUpdatePaymentStatusApi(request)
    }

    /**
     * This resets state so a new observer does not replay an old list, a past success or a spent
     * card token. It must run on the main thread.
     */
    fun clear() {
        // Posts an empty list rather than null, so observers of getPaymentMethods receive an empty
        // list and have no null case to handle.
        paymentRepository.paymentMethods.value = arrayListOf()
        paymentRepository.isSuccess.value = false
        paymentRepository.token.value = null
    }


}
