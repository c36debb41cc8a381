/*
 * Callback with separate handlers for a negative and a positive button click.
 */
package com.taltanor.listener

interface BasicButtonClickListener {

    fun onNegativeButtonClick()

    fun onPositiveButtonClick()
}
