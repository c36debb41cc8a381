/*
 * Fragment counterpart of BaseActivity's helpers, built on requireContext, so each helper throws
 * if it is called while the fragment is detached.
 */
package com.taltanor.ui.base

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.taltanor.R
import com.taltanor.customDialog.DialogWait

/**
 * Keeps its own loading dialog, so it works in any host activity, BaseActivity or not.
 */
open class BaseFragment : Fragment() {

    private var dialogWait: DialogWait? = null

    fun showLoading() {
        // One dialog per fragment, created on first use and never shown twice at once.
        if (dialogWait == null) dialogWait = DialogWait(requireContext())
        if (dialogWait?.isShowing != true) dialogWait?.show()
    }

    fun hideLoading() {
        dialogWait?.dismiss()
    }

    fun showErrorAlert(title: String, message: String?) {
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    fun hideKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Falls back to the fragment's own view when the activity has no focused view; with
        // neither, a null token is passed.
        imm.hideSoftInputFromWindow((activity?.currentFocus ?: view)?.windowToken, 0)
    }

    fun showKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Needs a focused view in the host activity; without one nothing is shown.
        activity?.currentFocus?.let { imm.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT) }
    }

    /**
     * The same pattern object as BaseActivity, so both validate emails alike.
     */
    fun getEmailPattern(): Regex = BaseActivity.EMAIL_PATTERN

    override fun onDestroyView() {
        // A request still loading when the view goes never reports its end to this fragment.
        hideLoading()
        super.onDestroyView()
    }
}
