/*
 * Supplies NavDirections for each action that leaves the profile screen, with one factory per
 * destination. Each factory wraps its action id with no arguments. ProfileFragment passes the
 * results to NavController.navigate.
 */
package com.taltanor.ui.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.taltanor.R

/**
 * The private constructor leaves the companion functions as the only way in, so instances are
 * never created.
 */
class ProfileFragmentDirections private constructor() {
    companion object {
        fun actionProfileFragmentToEditProfileActivity(): NavDirections =
                ActionOnlyNavDirections(R.id.action_profileFragment_to_editProfileActivity)

        fun actionProfileFragmentToContactAdminActivity(): NavDirections =
                ActionOnlyNavDirections(R.id.action_profileFragment_to_contactAdminActivity)

        fun actionProfileFragmentToChangePasswordActivity(): NavDirections
                = ActionOnlyNavDirections(R.id.action_profileFragment_to_changePasswordActivity)

        fun actionProfileFragmentToNotificationsActivity(): NavDirections
                = ActionOnlyNavDirections(R.id.action_profileFragment_to_notificationsActivity)

        fun actionProfileFragmentToTransactionHistoryActivity():
                NavDirections = ActionOnlyNavDirections(R.id.action_profileFragment_to_transactionHistoryActivity)

        fun actionProfileFragmentToPaymentMethodActivity(): NavDirections
                = ActionOnlyNavDirections(R.id.action_profileFragment_to_paymentMethodActivity)
    }
}
