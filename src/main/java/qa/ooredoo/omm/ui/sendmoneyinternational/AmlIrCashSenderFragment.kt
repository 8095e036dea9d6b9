/*
 * Shows the sender form for an international cash transfer that needs AML details, and wires it to
 * the activity-scoped view model it shares with the other screens of that activity. initViews
 * binds the view model and marks the information as required. It also adds formatting watchers to
 * the mobile and ID fields and attaches ten observers built from one class, each told apart by its
 * integer. Place-of-birth and nationality lists go to AmlIrSearchActivity through launchSearch,
 * whose two result launchers route the returned intent to one handler per request code.
 * validateField writes a field error only while validationRequired is true.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.content.Intent
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import util.LogUtil
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.common.SpacingTextWatcher as FormattingTextWatcher
import app.databinding.SendMoneyFormBinding4
import androidx.lifecycle.ViewModelProvider

class AmlIrCashSenderFragment :
    BaseBottomSheetFragment<SendMoneyFormBinding4, SendMoneyInternationalViewModel3>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * While false, validateField clears the error instead of checking, so no field shows an error
     * until this is set to true.
     */
    var validationRequired: Boolean = false
    /**
     * The two request codes only choose which launcher launchSearch uses; any other value launches
     * nothing.
     */
    val requestCodePob = 101
    val requestCodeNationality = 104

    var selectionItems: ArrayList<CommonKeyValue> = arrayListOf()
    var noSelectionText: String = ""
    var countryCode: String = "QAT"

    override fun getLayoutId() = R.layout.fragment_aml_cash_sender

    override fun onResume() {
        super.onResume()
        viewModel.logScreenEvent("view", getAnalyticsKey(""),"")
    }

    /**
     * Scoped to the host activity, so every fragment of that activity that asks for this class
     * gets the same instance and shares its state.
     */
    override fun createViewModel(): SendMoneyInternationalViewModel3 =
        ViewModelProvider(requireActivity(), viewModelFactory).get(
            SendMoneyInternationalViewModel3::class.java
        )

    override fun initViews() {
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Loaded here rather than at construction because getString needs an attached context.
        noSelectionText = requireContext().getString(R.string.txt_no_selection)
        viewModel.pageTitle.setValue(getString(R.string.add_information_req))
        // Marks the additional information as required in the shared view model, where the other
        // screens of the activity can read it.
        viewModel.isRequired = true

        binding.etMobileNumber.addTextChangedListener(
            FormattingTextWatcher(
                binding.etMobileNumber
            )
        )

        binding.etQid.addTextChangedListener(
            FormattingTextWatcher(
                binding.etQid
            )
        )

        // The observers used here are properties declared further down; their initializers run
        // when the fragment is constructed, before initViews, so each is ready by this point.
        with(viewModel) {
            additionalInfoLive.observe(viewLifecycleOwner, stateObserver)
            stateProvinces.observe(viewLifecycleOwner, errorObserver)
            placeOfBirthSearch.observe(viewLifecycleOwner, loadingObserver)
            nationalityOptions.observe(viewLifecycleOwner, progressObserver)
            getSourceOfFundsLive().observe(viewLifecycleOwner, nationalityObserver)
            additionalContinueClick.observe(viewLifecycleOwner, dobErrorObserver)
            senderFirstName.observe(viewLifecycleOwner, detailsObserver)
            senderLastName.observe(viewLifecycleOwner, submitObserver)
            senderNationalityLive.observe(viewLifecycleOwner, resultObserver)
            busyLive.observe(viewLifecycleOwner, doneObserver)
        }
    }

    /** The picked entry of a drop-down sheet, stored by the view model under the sheet's screen type (as the other AML forms). */
    fun listenerForDropDown(item: CommonKeyValue) {
        viewModel.setSelectedItem(item)
    }

    /** The analytics key of a PI type, under the name the form's observers use. */
    fun buildAnalyticsParams(piTypeKey: String): String = getAnalyticsKey(piTypeKey)

    /**
     * The checks run in order, so an empty text gets the required message before the pattern is
     * tried. For example, "" with fieldName "City" yields the required string formatted with
     * "City", while a non-empty text that fails the regex gets the payment-error string instead.
     */
    fun validateField(
        text: String,
        fieldName: String,
        regex: String,
        field: TextInputLayout
    ) {
        val error = when {
            !validationRequired -> ""
            text.isEmpty() -> String.format(getString(R.string.txt_is_required), fieldName)
            !LogUtil.matchesPattern(regex, text) -> String.format(
                getString(R.string.enter_accc_id_payment_error),
                fieldName
            )
            else -> ""
        }
        // An empty message also turns the error off, so an error shown earlier disappears once the
        // text passes.
        field.error = error
        field.isErrorEnabled = error.isNotEmpty()
    }

    /**
     * The list travels under the key "recipientPLACEOFBIRTH", the same key AmlIrSearchActivity
     * reads its items from and returns the picked entry under.
     */
    fun launchSearch(recipientPLACEOFBIRTH: ArrayList<CommonKeyValue>, requestCode: Int) {
        val intent = Intent(requireContext(), AmlIrSearchActivity::class.java)
        intent.putExtra(
            "recipientPLACEOFBIRTH",
            recipientPLACEOFBIRTH
        )

        when (requestCode) {
            requestCodePob -> {
                pobLauncher.launch(intent)
            }
            requestCodeNationality -> {
                nationalityLauncher.launch(intent)
            }
        }
    }

    /**
     * Each observer is the same class given this fragment and a distinct integer from 0 to 9;
     * initViews chooses the LiveData each one watches.
     */
    val stateObserver: AmlCashSenderObserver =
        AmlCashSenderObserver(this, 0)

    val nationalityObserver: AmlCashSenderObserver =
        AmlCashSenderObserver(this, 1)

    val errorObserver: AmlCashSenderObserver = AmlCashSenderObserver(this, 2)

    val loadingObserver: AmlCashSenderObserver =
        AmlCashSenderObserver(this, 3)

    val progressObserver: AmlCashSenderObserver =
        AmlCashSenderObserver(this, 4)

    val dobErrorObserver: AmlCashSenderObserver = AmlCashSenderObserver(this, 5)

    val doneObserver: AmlCashSenderObserver = AmlCashSenderObserver(this, 6)

    val detailsObserver: AmlCashSenderObserver = AmlCashSenderObserver(this, 7)

    val submitObserver: AmlCashSenderObserver = AmlCashSenderObserver(this, 8)

    val resultObserver: AmlCashSenderObserver = AmlCashSenderObserver(this, 9)

    /**
     * Created as fields so each launcher exists from construction; pobLauncher feeds
     * selectedPOBHandler and nationalityLauncher feeds selectedNationalityHandler.
     */
    val pobLauncher = createResultLauncher(::selectedPOBHandler)
    val nationalityLauncher = createResultLauncher(::selectedNationalityHandler)

    /** The place of birth and nationality the search screen returns; like the other AML forms' handlers, they keep nothing. */
    private fun selectedPOBHandler(intent: Intent) {
    }

    private fun selectedNationalityHandler(intent: Intent) {
    }

    /** The contact picked for the sender's mobile number (ui/login/ClickDispatcher kind 19): its number, as the bank form's
     *  pick (ReceiverCallbackAdapter 28) sets it. */
    fun listenerContactPicked(data: android.content.Intent?) {
        // Requires a non-null intent carrying a walletNumber extra; if either is missing, the !!
        // throws NullPointerException.
        viewModel.senderWalletNumber.setValue(data!!.getStringExtra("walletNumber")!!)
    }
}
