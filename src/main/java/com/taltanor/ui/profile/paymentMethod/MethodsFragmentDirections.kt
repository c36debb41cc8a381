/*
 * Builds NavDirections without arguments for the two actions that leave the methods screen, each
 * wrapping only an action id. The private constructor makes the companion functions the only entry
 * point.
 */
package com.taltanor.ui.profile.paymentMethod

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.taltanor.R

class MethodsFragmentDirections private constructor() {
  companion object {
    fun actionMethodFragmentToNewCreditCardFragment(): NavDirections {
      return ActionOnlyNavDirections(R.id.action_methodFragment_to_newCreditCardFragment)
    }

    fun actionMethodFragmentToNewPaypalFragment(): NavDirections {
      return ActionOnlyNavDirections(R.id.action_methodFragment_to_newPaypalFragment)
    }
  }
}
