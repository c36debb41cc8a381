/*
 * Exposes the repository's mutable LiveData as read-only LiveData and forwards page requests to
 * it. The repository is created with this view model, so its state lasts as long as the view model
 * does.
 */
package com.taltanor.ui.profile.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.taltanor.model.Notification
import java.util.ArrayList

class NotificationsViewModel : ViewModel() {

    private var notificationsRepository: NotificationsRepository = NotificationsRepository()

    val loadingState: LiveData<Boolean>
        get() = notificationsRepository.isLoading

    val successState: LiveData<Boolean>
        get() = notificationsRepository.isSuccess

    val errorMsg: LiveData<String>
        get() = notificationsRepository.errorMsg

    val notificationsData :LiveData<ArrayList<Notification>>
        get() = notificationsRepository.notificationsList

    fun callGetNotifications(page: String){
        notificationsRepository.getNotificationsApiCall(page)
    }
}
