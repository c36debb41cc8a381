/*
 * Collects the customer's contact and address details for the fourth booking step, then passes
 * them on to the payment step. When the view is created it reads the subtotal and cart from the
 * arguments, registers observers on a fragment-scoped CountriesViewModel, and requests customer
 * details and the country list. Customer details from the API fill the form; if they are null, the
 * locally stored user fills the name, phone and email instead. Continue checks the fields in a
 * fixed order and navigates with a CheckOutRequest only when every check passes.
 */
package com.taltanor.ui.bookingDetail.step4

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.taltanor.R
import com.taltanor.db.DataStorePreferences
import com.taltanor.model.booking.Countries
import com.taltanor.model.checkout.CheckOutRequest
import com.taltanor.model.price.PriceResponse
import com.taltanor.ui.auth.LoginActivity
import com.taltanor.ui.base.BaseFragment
import com.taltanor.ui.bookingDetail.BookingDetailsViewModel
import com.taltanor.util.Utils
import kotlinx.coroutines.launch

/**
 * Screen state lives in these fields, which the observers and click listeners share, so the order
 * in which API results arrive decides what the form shows.
 */
class CustomerDetailsFragment : BaseFragment() {
    lateinit var countriesViewModel: CountriesViewModel
    private lateinit var countriesPopupWindow: ListPopupWindow
    /**
     * Holds the selected country's id as text; the API details set it, and so does a pick from the
     * dropdown. It stays null until one of them happens, and then it becomes an empty string in
     * the checkout request.
     */
    var countryId: String? = null
    var cartData: PriceResponse? = null
    var subTotal: String = ""
    /**
     * Kept in the same order as the names shown in the dropdown, so a popup position can be used
     * directly as an index here to find the country id.
     */
    var countriesList: ArrayList<Countries> = arrayListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_customer_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel: BookingDetailsViewModel by activityViewModels()
        // The BookingDetailsViewModel is scoped to the activity, so setting the step count here is
        // visible to the other booking steps that share it.
        viewModel.currentStepCount.value = 4
        subTotal = arguments?.getString("subTotal").toString()
        // cartData is forwarded unchanged into the CheckOutRequest built by validateInput.
        cartData = arguments?.let { CustomerDetailsFragmentArgs.fromBundle(it).cartData }
        // initializeViewModels must run before the two API calls, because they use
        // countriesViewModel, which is lateinit and has no value until then.
        initializeViewModels()
        setupViews()
        setupListeners()
        countriesViewModel.callCustomerDetailsApi()
        countriesViewModel.callCountriesApi()
    }

    private fun initializeViewModels() {
        // Scoped to this fragment, so these observers and this data are separate from the
        // activity-wide booking view model above.
        countriesViewModel = ViewModelProvider(this)[CountriesViewModel::class.java]
        countriesViewModel.errorMsg.observe(viewLifecycleOwner) {
            // An "unauthorized" error opens the login screen with NEW_TASK and CLEAR_TASK, which
            // clears the current task's back stack, so Back does not return to this booking. Any
            // other message is shown as an alert.
            if (it == "unauthorized") {
                startActivity(
                    Intent(requireContext(), LoginActivity::class.java).setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                )
            } else {
                showErrorAlert(getString(R.string.alert), it)
            }
        }
        countriesViewModel.countriesData.observe(viewLifecycleOwner) {
            // Each emission replaces the whole list and rebuilds the popup, so a later country
            // list fully supersedes an earlier one.
            countriesList = it
            setCountriesDropdown()
        }
        countriesViewModel.customerDetails.observe(viewLifecycleOwner) {
            if (it != null) {
                requireView().findViewById<EditText>(R.id.firstNameEditText)
                    .setText(it.firstName?.capitalize())
                requireView().findViewById<EditText>(R.id.lastNameEditText)
                    .setText(it.lastName?.capitalize())
                requireView().findViewById<EditText>(R.id.phoneEditText)
                    .setText(it.phone.toString())
                requireView().findViewById<EditText>(R.id.emailEditText).setText(it.email)
                requireView().findViewById<EditText>(R.id.addressEdittext)
                    .setText(it.address)
                requireView().findViewById<EditText>(R.id.cityEdittext).setText(it.city)
                requireView().findViewById<EditText>(R.id.postCodeEditText)
                    .setText(it.postCode)
                // Stored as text so it can be compared with each country's id converted by
                // toString in setCountriesDropdown.
                countryId = it.country.toString()
                // Countries that came first are looked through again for the saved country.
                if (countriesList.isNotEmpty()) setCountriesDropdown()
            } else {
                // A null result means no saved details, so the stored user profile prefills the
                // form instead.
                setDataFromDb()
            }
        }
    }

    /**
     * Builds a new popup on every call and replaces the earlier one, so the country field tap
     * always shows the most recent list.
     */
    private fun setCountriesDropdown() {
        val countriesName = ArrayList<String>()
        for (country in countriesList) {
            countriesName.add(country.name.toString())
        }
        countriesPopupWindow = ListPopupWindow(requireContext())
        countriesPopupWindow.setAdapter(
            ArrayAdapter(
                requireContext(), R.layout.item_dropdown, countriesName
            )
        )
        countriesPopupWindow.anchorView = requireView().findViewById(R.id.countryEditText)
        countriesPopupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        countriesPopupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        countriesPopupWindow.isModal = false
        // For example, tapping the third row (position 2) writes countriesName[2] into the field
        // and countriesList[2]'s id into countryId, because both lists share one order.
        countriesPopupWindow.setOnItemClickListener { _, _, position, _ ->
            requireView().findViewById<TextView>(R.id.countryEditText)
                .setText(countriesName[position])
            countryId = countriesList[position].id.toString()
            countriesPopupWindow.dismiss()
        }
        // The country name is filled in only if countryId is already set. It comes from customer
        // details, which are requested first; when they arrive after the countries, their observer
        // runs this again.
        if (countryId != null) {
            // Finds the first country whose id matches and shows its name. If none matches, the
            // field keeps whatever text it had.
            for (i in countriesList.indices) {
                if (countryId == countriesList[i].id.toString()) {
                    requireView().findViewById<TextView>(R.id.countryEditText)
                        .setText(countriesList[i].name)
                    break
                }
            }
        }

    }

    /**
     * Fills only the first name, last name, phone and email. Address, city, post code and country
     * stay as the user left them.
     */
    private fun setDataFromDb() {
        viewLifecycleOwner.lifecycleScope.launch {
            val user = DataStorePreferences.getUser()
            // DataStore suspends without blocking the main thread. The coroutine belongs to this
            // view, so it is cancelled when the view is destroyed and nothing is set.
            activity?.runOnUiThread {
                if (user != null) {
                    // A stored first name equal to "apple", or a last name equal to "user", is
                    // left out of the form. Those fields then stay empty and must be typed in.
                    if (user.first_name != "apple") {
                        requireView().findViewById<EditText>(R.id.firstNameEditText)
                            .setText(user.first_name?.capitalize())
                    }
                    if (user.last_name != "user") {
                        requireView().findViewById<EditText>(R.id.lastNameEditText)
                            .setText(user.last_name?.capitalize())
                    }
                    requireView().findViewById<EditText>(R.id.phoneEditText)
                        .setText(user.mobile.toString())
                    requireView().findViewById<EditText>(R.id.emailEditText).setText(user.email)

                }
            }
        }

    }

    private fun setupListeners() {
        // The click goes through only while continueView is selected; setupViews sets that flag to
        // true, so the first tap does reach validation.
        requireView().findViewById<TextView>(R.id.continueView).setOnClickListener {
            if (requireView().findViewById<TextView>(R.id.continueView).isSelected)
                validateInput()
        }

        requireView().findViewById<TextView>(R.id.countryEditText).setOnClickListener {
            // setCountriesDropdown is the only place countriesPopupWindow is assigned, so a tap
            // before the countries have arrived shows nothing.
            if (::countriesPopupWindow.isInitialized) countriesPopupWindow.show()
            hideKeyboard()
        }
    }

    private fun validateInput() {

        // The request is built from the current field text before any check runs, but it is used
        // only in the final navigate branch. The fifth argument is always empty and the status is
        // always "incomplete".
        val checkoutRequest = CheckOutRequest(
            requireView().findViewById<EditText>(R.id.firstNameEditText).text.toString(),
            requireView().findViewById<EditText>(R.id.lastNameEditText).text.toString(),
            requireView().findViewById<EditText>(R.id.emailEditText).text.toString(),
            requireView().findViewById<EditText>(R.id.phoneEditText).text.toString(),
            "",
            requireView().findViewById<EditText>(R.id.cityEdittext).text.toString(),
            requireView().findViewById<EditText>(R.id.postCodeEditText).text.toString(),
            countryId.orEmpty(),
            requireView().findViewById<EditText>(R.id.addressEdittext).text.toString(),
            "incomplete",
            subTotal,
            cartData
        )
        // Only the first failing check shows a snackbar. For example, with both the first name and
        // the email empty, only the first-name alert appears. Navigation happens only when all
        // checks pass.
        when {
            requireView().findViewById<EditText>(R.id.firstNameEditText).text.isNullOrEmpty() -> Utils.showSnackBar(
                requireView().findViewById(R.id.scrollView), getString(R.string.first_name_alert)
            )
            requireView().findViewById<EditText>(R.id.lastNameEditText).text.isNullOrEmpty() -> Utils.showSnackBar(
                requireView().findViewById(R.id.scrollView), getString(R.string.last_name_alert)
            )
            requireView().findViewById<EditText>(R.id.emailEditText).text.isNullOrEmpty() -> Utils.showSnackBar(
                requireView().findViewById(R.id.scrollView), getString(R.string.email_alert)
            )
            // The email is trimmed for this match, but the request above holds the untrimmed text.
            !getEmailPattern().matches(
                requireView().findViewById<EditText>(R.id.emailEditText).text.toString().trim()
            ) -> Utils.showSnackBar(
                requireView().findViewById(R.id.scrollView),
                getString(R.string.valid_email_alert)
            )
            requireView().findViewById<EditText>(R.id.phoneEditText).text.isNullOrEmpty() -> Utils.showSnackBar(
                requireView().findViewById(R.id.scrollView), getString(R.string.phone_alert)
            )
            requireView().findViewById<EditText>(R.id.addressEdittext).text.isNullOrEmpty() -> Utils.showSnackBar(
                requireView().findViewById(R.id.scrollView), "Please enter address."
            )
            requireView().findViewById<EditText>(R.id.cityEdittext).text.isNullOrEmpty() -> Utils.showSnackBar(
                requireView().findViewById(R.id.scrollView), getString(R.string.city_alert)
            )
            // This checks the visible country text, not countryId, so a filled field passes even
            // if countryId was never set.
            requireView().findViewById<TextView>(R.id.countryEditText).text.isNullOrEmpty() -> Utils.showSnackBar(
                requireView().findViewById(R.id.scrollView), getString(R.string.country_alert)
            )
            requireView().findViewById<EditText>(R.id.postCodeEditText).text.isNullOrEmpty() -> Utils.showSnackBar(
                requireView().findViewById(R.id.scrollView), getString(R.string.post_code_alert)
            )
            else -> requireView().findViewById<View>(R.id.scrollView).findNavController().navigate(
                CustomerDetailsFragmentDirections.actionCustomerDetailsFragmentToPaymentDetailsFragment(
                    checkoutRequest
                )
            )
        }
    }

    private fun setupViews() {
        // Marks Continue as enabled; setupListeners relies on this flag to decide whether a tap
        // triggers validation.
        requireView().findViewById<TextView>(R.id.continueView).isSelected = true
    }

}
