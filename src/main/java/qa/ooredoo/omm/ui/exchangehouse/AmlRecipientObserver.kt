/*
 * Routes many LiveData streams of the AML recipient screen through one Observer class, where the
 * switchCase fixed at construction picks how each value is cast and handled. Several cases share
 * state on the fragment. Case 1 fills placeOfBirthList, which case 2 later passes to the search
 * screen. Case 6 stores pendingReset, which decides whether the place-of-birth text branch shows
 * validation errors, so that flag must be emitted before those errors can appear. Every case
 * except 0 and 1 acts through the fragment's view binding or view lifecycle, so values should only
 * arrive while that view exists.
 */
package qa.ooredoo.omm.ui.exchangehouse

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.GetMGAdditionalInfoResponse
import qa.ooredoo.omm.data.model.responsemodel.GetRemittanceTransactionResponse
import qa.ooredoo.omm.ui.sendmoneyinternational.AmlIrActivity
import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel3
import util.LogUtil

@Suppress("PrivatePropertyName", "LocalVariableName")
class AmlRecipientObserver(private val fragment: AmlEHRecipientFragment, private val switchCase: Int): Observer<Any?> {

    /**
     * Each case casts data to the type it expects, so a value of another type on a stream throws
     * ClassCastException.
     */
    override fun onChanged(data: Any?) {
        when(switchCase){
            0 -> {
                    val getMGAdditionalInfoResponseObserver = data as GetMGAdditionalInfoResponse
                    val nationality = getMGAdditionalInfoResponseObserver.beneficiaryAdditionalInfo.nationality
                    val idFront = getMGAdditionalInfoResponseObserver.beneficiaryAdditionalInfo.idFront
                    val idBack = getMGAdditionalInfoResponseObserver.beneficiaryAdditionalInfo.idBack
            }
            1 -> {
                val getRemittanceTransactionResponseObserver =
                    data as GetRemittanceTransactionResponse
                // Only status code "0" changes the list and icon; any other code leaves both as
                // they were.
                if (getRemittanceTransactionResponseObserver.status.code == "0") {
                    // A null keyValueList becomes an empty ArrayList, so later checks and the
                    // search in case 2 never see null from this path.
                    fragment.placeOfBirthList =
                        getRemittanceTransactionResponseObserver.keyValueList as ArrayList<CommonKeyValue>? ?: ArrayList()
                    // The chevron appears only when there are places to pick; an empty list
                    // removes the end icon so the field shows no dropdown hint.
                    if (fragment.placeOfBirthList?.isNotEmpty() == true) {
                        fragment.binding.inputLayoutTwo.endIconDrawable =
                            ResourcesCompat.getDrawable(
                                fragment.resources,
                                R.drawable.ic_chevron_down_royal,
                                null
                            )
                    } else {
                        fragment.binding.inputLayoutTwo.endIconDrawable = null
                    }
                }
            }
            2 -> {
                val placeOfBirthDetailCallBackObserver = data as Boolean
                // Searches open only while the view is RESUMED, so a value that arrives while the
                // screen is paused or stopped does not start a search.
                if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    fragment.launchSearch(
                        fragment.placeOfBirthList,
                        fragment.placeOfBirthRequestCode
                    )
                }
            }
            3 -> {
                // The nationality list comes in the emitted value itself and is not stored on the
                // fragment, unlike the place-of-birth list.
                val nationalityList = data as ArrayList<CommonKeyValue>
                if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    fragment.launchSearch(nationalityList, fragment.nationalityRequestCode)
                }
            }
            4 -> {
                val selectedValue = data as BottomSheetData
                if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    fragment.showItemListSheet(
                        selectedValue,
                        fragment::listenerForDropDown
                    )
                }
            }
            5 -> {
                val isValidSubmission = data as Boolean
                // A false value does nothing here.
                if (isValidSubmission) {
                    if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                        (fragment.viewModel as SendMoneyInternationalViewModel3).logScreenEvent(
                            "click",
                            "btn_bank_rcvr_sbmt_click",
                            fragment.getAnalyticsKey("")
                        )
                        // For transaction code "76", selfFlag picks between submitting right away
                        // behind a blocking progress bar and moving on to the next document step;
                        // a null selfFlag value throws.
                        if ((fragment.viewModel as SendMoneyInternationalViewModel3).transactionCode == "76") {
                            val isSelf = (fragment.viewModel as SendMoneyInternationalViewModel3).selfFlag.value!!
                            if (isSelf) {
                                (fragment.viewModel as SendMoneyInternationalViewModel3).showProgressBar(
                                    isToShow = true,
                                    isToDismiss = false
                                )
                                (fragment.viewModel as SendMoneyInternationalViewModel3).submitAdditionalInfo()
                            } else {
                                (fragment.activity as AmlIrActivity).showNextDocumentStep()
                            }
                        } else {
                            // For other codes, a true result from updateSelfFlagFromRelationship
                            // opens the update-info dialog, and a false one goes straight to the
                            // next document step.
                            if ((fragment.viewModel as SendMoneyInternationalViewModel3).updateSelfFlagFromRelationship()) {
                                (fragment.activity as AmlIrActivity).showUpdateInfoDialog()
                            } else {
                                (fragment.activity as AmlIrActivity).showNextDocumentStep()
                            }
                        }
                    }
                }
            }
            6 -> {
                val validateDetailsClickedObserver = data as Boolean
                // Stores whether validate-details was clicked; until that happens the
                // place-of-birth branch below clears errors instead of showing them.
                fragment.pendingReset = validateDetailsClickedObserver
            }
            else -> {
                // Any switchCase above 6 lands here and treats data as the typed place-of-birth
                // text.
                var error = ""
                val placeOfBirthObserver = data as String
                if (fragment.pendingReset) {
                    if (placeOfBirthObserver.isEmpty()) {
                        error = String.format(
                            fragment.getString(R.string.txt_is_required),
                            fragment.getString(R.string.txt_place_of_birth)
                        )
                    } else {
                        // The text must be 2 to 80 characters from ASCII letters, digits,
                        // whitespace, '-', '&' and ','; for example "Doha" passes, "D" fails on
                        // length and "Doha." fails on the period.
                        if (!LogUtil.matches(
                                "^([a-zA-Z0-9\\s\\-&,]{2,80})$",
                                placeOfBirthObserver
                            )
                        ) error = String.format(
                            fragment.getString(R.string.enter_accc_id_payment_error),
                            fragment.getString(R.string.txt_place_of_birth)
                        )
                    }
                }
                // error is always assigned, so valid input, or pendingReset being false, clears
                // any earlier message, and disabling the error state removes the error space.
                fragment.binding.inputLayoutTwo.error = error
                fragment.binding.inputLayoutTwo.isErrorEnabled = error.isNotEmpty()
            }
        }

    }
}
