/*
 * Common ViewModel parent with no members of its own.
 */
package com.taltanor.ui.base

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
