package qa.ooredoo.omm.ui.exchangehouse

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.databinding.SendMoneyFormBinding2
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.RecipientCallbackAdapter
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.sendmoneyinternational.AmlIrSearchActivity
import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel3
import resultlauncher.PermissionCallback

/**
 * Bottom sheet for the recipient step. It shares the activity-scoped view model with the sender
 * step, so flags set here stay in effect for that fragment until it sets its own.
 */
class AmlEHRecipientFragment : BaseBottomSheetFragment<SendMoneyFormBinding2, SendMoneyInternationalViewModel3>() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var pendingReset = false

    val placeOfBirthRequestCode = 101
    val nationalityRequestCode = 104

    var placeOfBirthList = ArrayList<CommonKeyValue>()

    private var noSelectionText = ""

    private val selectionStateObserver =
        Observer<TransferResponse.Data?> {
            // A null value leaves the button as it is. Otherwise the button is enabled when no
            // file paths are still required, or when an action is already set.
            it?.let {
                (binding as? SendMoneyFormBinding2)?.actionButton?.isEnabled = it.requiredFilePaths.isEmpty() || !it.action.isNullOrEmpty()
            }
        }


    private val errorObserver =
        Observer<CustomError?> {
            it?.consume {
                dialogUtil.showError("", it, parentView)
            }
        }


    private val firstLiveDataObserver =
        Observer<Bundle> {
            if (!noSelectionText.isNullOrEmpty() && it.containsKey("")) {
                (viewModel as SendMoneyInternationalViewModel3).selectedPOB.value = it.getParcelable("")
            }
        }


    private val secondLiveDataObserver =
        Observer<Bundle?> {
            if (!noSelectionText.isNullOrEmpty()) {
                (viewModel as SendMoneyInternationalViewModel3).selectedNationality.value = it?.getParcelable("")
            }
        }


    private val loadingObserver =
        Observer<Any?> {
            // The keyboard is hidden on every emission, including null.
            requireContext().hideKeyboard(this)
        }


    private val resultObserver =
        Observer<Any?> {
            requireContext().hideKeyboard(this)
        }


    private val busyObserver =
        Observer<Boolean?> {
            (binding as? SendMoneyFormBinding2)?.progressView?.visibility = if (it == true) View.VISIBLE else View.GONE
        }

    private val messageObserver =
        Observer<MobileServiceResponse> {
            // A TransferResponse.Data with a non-empty action is handled behind a cancelable
            // dialog. One with an empty action only shows userRemark as a toast and never reaches
            // handleResponse. Any other payload is handled with no dialog.
            if (it.data is TransferResponse.Data) {
                if (!(it.data as? TransferResponse.Data)?.action.isNullOrEmpty()) {
                    binding.appCompatDialog?.isCancelable = true
                    binding.appCompatDialog?.show()
                    handleMobileResponse(it) {
                        when (it) {
                            is TransferResponse.Data -> {
                                (viewModel as SendMoneyInternationalViewModel3).remark.value = null

                                // In the dialog path only clearOtherDocsLive runs, on the calling
                                // thread, and dbStuff is not called.
                                if (it.action == "result") {
                                    (viewModel as SendMoneyInternationalViewModel3).clearOtherDocsLive()
                                }
                            }

                            is UtilityResponse.Data -> {
                            }
                        }
                        // The dialog is cancelled before handleResponse, so it is already gone
                        // whatever handleResponse does next.
                        binding.appCompatDialog?.cancel()
                        when (it) {
                            is TransferResponse.Data -> {
                                (viewModel as SendMoneyInternationalViewModel3).handleResponse(it)
                            }

                            is UtilityResponse.Data -> {
                            }

                        }
                    }
                } else {
                    Toast.makeText(requireContext(), it.userRemark, Toast.LENGTH_SHORT).show()
                }
            } else {
                handleMobileResponse(it) {
                    when (it) {
                        is TransferResponse.Data -> {
                            (viewModel as SendMoneyInternationalViewModel3).remark.value = null
                            if (it.action == "result") {
                                // In this path dbStuff runs before clearOtherDocsLive, off the
                                // main thread. handleResponse below does not wait for this
                                // coroutine. lifecycleScope cancels the coroutine if the fragment
                                // is destroyed first.
                                lifecycleScope.launch(Dispatchers.IO) {
                                    (viewModel as SendMoneyInternationalViewModel3).dbStuff()
                                    (viewModel as SendMoneyInternationalViewModel3).clearOtherDocsLive()
                                }
                            }
                        }

                        is UtilityResponse.Data -> {
                        }
                    }
                    when (it) {
                        is TransferResponse.Data -> {
                            (viewModel as SendMoneyInternationalViewModel3).handleResponse(it)
                        }

                        is UtilityResponse.Data -> {
                        }

                    }
                }
            }
        }


    /**
     * Logged on every resume, not once per creation, so returning from the search activity logs
     * again.
     */
    override fun onResume() {
        super.onResume()
        (viewModel as SendMoneyInternationalViewModel3).logScreenEvent(
            "view",
            getAnalyticsKey(""),
            "",
        )
    }

    override fun getLayoutId() = R.layout.fragment_eh_txn_aml_recipient

    private val placeOfBirthPicker: PermissionCallback =
        createResultLauncher(
            RecipientCallbackAdapter(1, this@AmlEHRecipientFragment, AmlEHRecipientFragment::class.java, "selectedPOBHandler", "selectedPOBHandler(Landroid/content/Intent;)V", 0, 28),
        )
    private val nationalityPicker: PermissionCallback =
        createResultLauncher(
            RecipientCallbackAdapter(1, this@AmlEHRecipientFragment, AmlEHRecipientFragment::class.java, "selectedNationalityHandler", "selectedNationalityHandler(Landroid/content/Intent;)V", 0, 27),
        )


    override fun createViewModel(): SendMoneyInternationalViewModel3 {
        // Scoped to the activity so the flow's fragments share one view model
        val viewModelProvider =
            ViewModelProvider(requireActivity(), factory = viewModelFactory)
        return viewModelProvider[SendMoneyInternationalViewModel3::class.java]
    }


    override fun initViews() {
        (binding as SendMoneyFormBinding2).viewModel = viewModel as SendMoneyInternationalViewModel3
        (binding as SendMoneyFormBinding2).lifecycleOwner = viewLifecycleOwner
        // This is set before the observers below are registered, because two of them check it
        // before forwarding a selection.
        noSelectionText = requireContext().getString(R.string.txt_no_selection)
        (viewModel as SendMoneyInternationalViewModel3).occupationLive.value = getString(R.string.add_information_req)
        (viewModel as SendMoneyInternationalViewModel3).selectedIndex = -1
        (viewModel as SendMoneyInternationalViewModel3).isSenderFlow = false
        (viewModel as SendMoneyInternationalViewModel3).additionalInfoLive.observe(
            viewLifecycleOwner,
            selectionStateObserver,
        )
        (viewModel as SendMoneyInternationalViewModel3).relationshipLive.observe(
            viewLifecycleOwner,
            errorObserver,
        )
        ((viewModel as SendMoneyInternationalViewModel3).firstLiveData.value as LiveData<*>).observe(
            viewLifecycleOwner,
            firstLiveDataObserver,
        )
        ((viewModel as SendMoneyInternationalViewModel3).secondLiveData.value as LiveData<*>).observe(
            viewLifecycleOwner,
            secondLiveDataObserver,
        )
        (viewModel as SendMoneyInternationalViewModel3).documentsLive.observe(
            viewLifecycleOwner,
            loadingObserver,
        )
        (viewModel as SendMoneyInternationalViewModel3).resultLive.observe(
            viewLifecycleOwner,
            resultObserver,
        )
        (viewModel as SendMoneyInternationalViewModel3).messageLive.observe(
            viewLifecycleOwner,
            messageObserver,
        )
        (viewModel as SendMoneyInternationalViewModel3).busyLive.observe(
            viewLifecycleOwner,
            busyObserver,
        )
    }


    /** The picked entry of a drop-down sheet, stored by the view model under the sheet's screen type (as the IR recipient sheets). */
    fun listenerForDropDown(item: CommonKeyValue) {
        (viewModel as SendMoneyInternationalViewModel3).setSelectedItem(item)
    }

    fun launchSearch(list: ArrayList<CommonKeyValue>, requestCode: Int) {
        val intent = Intent(requireContext(), AmlIrSearchActivity::class.java)
            .apply { putExtra("recipientPLACEOFBIRTH", list) }
        // Any other request code launches nothing. The codes only choose the launcher and are
        // never sent to the search activity.
        when (requestCode) {
            placeOfBirthRequestCode -> placeOfBirthPicker.launch(intent)
            nationalityRequestCode -> nationalityPicker.launch(intent)
        }
    }

}
