/*
 * Routes LiveData emissions to an AmlIrBankRecipientFragment, and the caseIndex fixed at
 * construction chooses the action, so one class serves several observed streams. Each branch casts
 * the untyped value to the type its stream carries. Branches update shared fragment state
 * (defaultCountryCode, isBankRequired, isAccountRequired, recipientList), check a text field
 * against a regex, or open a picker or the next step. Some branches rely on state set by others:
 * the mobile-number check reads the isBankRequired set by case 3, and case 5 passes the
 * recipientList filled by case 4.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.content.Intent
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import app.ekyc.model.BottomSheetData
import app.databinding.SendMoneyInternationalBinding2
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.GetMGAdditionalInfoResponse
import qa.ooredoo.omm.data.model.responsemodel.GetRemittanceTransactionResponse
import qa.ooredoo.omm.ui.login.ClickDispatcher

/**
 * Values arrive as Any?, so pairing a caseIndex with a stream of another type fails at the cast in
 * that branch.
 */
class AmlIrBankRecipientObserver(
    private val fragment: AmlIrBankRecipientFragment,
    private val caseIndex: Int
) : Observer<Any?> {

    override fun onChanged(response: Any?) {
        when (caseIndex) {
            0 -> {
                response as GetMGAdditionalInfoResponse
                val countryCode1=response.beneficiaryAdditionalInfo.nationality
                // A null nationality keeps whatever default country the fragment already had.
                if (countryCode1!=null) {
                    fragment.defaultCountryCode = countryCode1
                }
                // A known mobile number removes the end-icon click handler; without one, the icon
                // dispatches through ClickDispatcher.
                if(response.beneficiaryAdditionalInfo.mobileNumber!=null){
                    (fragment.binding as SendMoneyInternationalBinding2).tilMobileNumber.setEndIconOnClickListener(null)
                }else{
                    (fragment.binding as SendMoneyInternationalBinding2).tilMobileNumber.setEndIconOnClickListener( ClickDispatcher(16,fragment))
                }
                response.beneficiaryAdditionalInfo.idFront
                response.beneficiaryAdditionalInfo.idBack
            }
            // Place of birth must be 2 to 80 letters, digits, whitespace, hyphens, ampersands or
            // commas, so "New Delhi" passes and "A" or "Doha." fails.
            1 -> fragment.validateField(    response as String,
                fragment.getString(R.string.txt_place_of_birth),
                "^([a-zA-Z0-9\\s\\-&,]{2,80})$",
                (fragment.binding as SendMoneyInternationalBinding2).tilPlaceOfBirth,
                false)

            // The number must be 6 to 16 digits only, so "97412345" passes and "+97412345" fails;
            // the last argument is the current isBankRequired, so the outcome depends on what case
            // 3 last set.
            2 -> fragment.validateField(
                response as String,
                fragment.getString(R.string.phone_number),
                "^[0-9]{6,16}$",
                (fragment.binding as SendMoneyInternationalBinding2).tilMobileNumber,
                fragment.isBankRequired
            )

            3 -> fragment.isBankRequired = response as Boolean
            //key value 4 fills the recipient list of place of birth
            4 -> with(response as GetRemittanceTransactionResponse) {
                // Only status code "0" touches the list; any other code leaves recipientList and
                // the field icon as they were.
                if (status.code == "0") {
                    fragment.recipientList = keyValueList as ArrayList<CommonKeyValue>

                    // A non-empty list shows a chevron on the field, and an empty or null list
                    // clears the icon.
                    if (!fragment.recipientList.isNullOrEmpty()) {
                        (fragment.binding as SendMoneyInternationalBinding2).tilPlaceOfBirth.endIconDrawable =
                            ResourcesCompat.getDrawable(
                                fragment.resources, R.drawable.ic_chevron_down_royal, null
                            )
                    }else{
                        (fragment.binding as SendMoneyInternationalBinding2).tilPlaceOfBirth.endIconDrawable = null
                    }
                }
            }
            5 -> {
                response as Boolean
                // Emissions that arrive while the view is not resumed are ignored, so the search
                // screen does not open in the background.
                if(fragment.viewLifecycleOwner.lifecycle.currentState==Lifecycle.State.RESUMED){
                    fragment.selectedPobLauncher.launch(
                        Intent(fragment.requireContext(),AmlIrSearchActivity::class.java)
                            .apply {
                                // The search screen gets whatever recipientList case 4 last
                                // stored.
                                putExtra("recipientPLACEOFBIRTH",fragment.recipientList)
                            },null
                    )}
            }
            6 ->{
                response as BottomSheetData
                if(fragment.viewLifecycleOwner.lifecycle.currentState==Lifecycle.State.RESUMED){
                    // The sheet reports the chosen item back through listenerForDropDown.
                    fragment.showItemListSheet(response,fragment::listenerForDropDown
                    )
                }
            }
            7-> {
                response as Boolean
                // A false emission does nothing; a true one acts only while the view is resumed.
                if(response){
                    if(fragment.viewLifecycleOwner.lifecycle.currentState==Lifecycle.State.RESUMED){
                        (fragment.viewModel as SendMoneyInternationalViewModel3).logScreenEvent("click","btn_bank_rcvr_sbmt_click",
                            fragment.getAnalyticsKey("")
                        )

                    // When selfFlag is true, the info is submitted directly with the progress bar
                    // shown; otherwise the activity moves on to the next document step.
                    val isSelf=(fragment.viewModel as SendMoneyInternationalViewModel3).selfFlag.value!! as Boolean
                    if(isSelf){

                        (fragment.viewModel as SendMoneyInternationalViewModel3).showProgressBar(true,false)
                        (fragment.viewModel as SendMoneyInternationalViewModel3).submitAdditionalInfo()
                    }else{
                        (fragment.activity as AmlIrActivity).showNextDocumentStep()
                    }}
                }
            }
            8 -> {
                response as Boolean
                fragment.isAccountRequired=response
            }
            // Father and grandfather names share a rule of one leading letter plus 1 to 79
            // letters, apostrophes, whitespace, hyphens or ampersands, so 2 to 80 characters;
            // "O'Neil" passes and "1Ali" fails.
            9->{
                //father name
                fragment.validateField(
                response as String,
                fragment.getString(R.string.txt_father_name),
                "^[a-zA-Z]{1}[a-zA-Z'\\s\\-&]{1,79}$",
                (fragment.binding as SendMoneyInternationalBinding2).tilFatherName,
                false)}
            else-> {
                //grandFather name
                fragment.validateField(
                response as String,
                fragment.getString(R.string.txt_grandfather_name),
                "^[a-zA-Z]{1}[a-zA-Z'\\s\\-&]{1,79}$",
                (fragment.binding as SendMoneyInternationalBinding2).tilGrandfatherName,
                false)

            }
        }
    }
}
