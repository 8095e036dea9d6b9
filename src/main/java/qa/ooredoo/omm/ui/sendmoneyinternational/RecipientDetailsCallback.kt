/*
 * Handles the reply to a recipient-details request for an international transfer. It hides the
 * progress indicator first. On status code "0" it copies the chosen recipient and the response
 * into a CapturedRecipientInfo, writes several values to shared preferences and CommonUtils, and
 * publishes an InternalRecipientInfo with the editable field list to the view model. Then, if the
 * recipient is inactive or the response asks for more input, it posts the captured info to
 * loadingLiveData; otherwise it commits the given transaction to show the view model's
 * enter-amount fragment. Any other status becomes a red-bar API error, and other value types are
 * ignored.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import app.util.CommonUtils
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.RecipientDetailsResponse
import qa.ooredoo.omm.data.model.responsemodel.RecipientInfo

/**
 * All values are fixed at construction. The piType parameter is the caller's string and is
 * separate from recipientInfo.piType. A FragmentTransaction can be committed only once, so one
 * instance can navigate at most once.
 */
class RecipientDetailsCallback(
    private val viewModel: SendMoneyInternationalViewModel6,
    private val recipientInfo: RecipientInfo,
    private val registeredBenficiaryName: String,
    private val fxAmount: String,
    private val piType: String,
    private val fragmentTransaction: FragmentTransaction,
    private val selectFragment: String
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        // Runs for every value, including types the when ignores, so the indicator is cleared even
        // when nothing else happens.
        viewModel.showProgressBar(false, false)
        when (value) {
            is RecipientDetailsResponse -> {
                // Filled only on success; the same object goes either to loadingLiveData or into
                // the enter-amount fragment's arguments.
                val capturedRecipientInfo = CapturedRecipientInfo()
                // Receives one EditFieldList per field in response order, except BANKNAME and
                // PLACE_OF_BIRTH fields with a null value, and RELATIONSHIP when piType is "76".
                val list = arrayListOf<java.io.Serializable>()


                if (value.status.code == "0") {
                    // Preferences are written before any branching, so they change even when the
                    // flow later stops at loadingLiveData.
                    viewModel.sharedPref.setString(
                        "beneficiaryId",
                        recipientInfo.pid.toString()
                    )
                    viewModel.sharedPref.setBoolean(
                        "benfAuthenticated",
                        value.benfAuthenticated
                    )

                    capturedRecipientInfo.apply {
                        alias = recipientInfo.alias
                        pid = recipientInfo.pid.toString()
                        piType = recipientInfo.piType.toString()
                        firstName = recipientInfo.fName ?: ""
                        lastName = recipientInfo.lName ?: ""
                        exchangeHouse = recipientInfo.exchangeHouse
                        exchangeHouseDesc = recipientInfo.exchangeHouseDesc
                        deliveryOption = recipientInfo.deliveryOption
                        deliveryOptionDesc = recipientInfo.deliveryOptionDesc
                        countryCode = value.countryCode ?: ""
                        countryName = value.countryName ?: ""
                        currencyCode = value.currencyCode ?: ""
                        currencyName = value.currencyName ?: ""
                        feeRange = value.feeRange ?: ""
                        // Null parts become empty: for example, bankName null and branchName
                        // "Main" gives " - Main".
                        bankBranchName = "${value.bankName ?: ""} - ${value.branchName ?: ""}"
                        // The qualified this is required: inside apply, the bare name resolves to
                        // capturedRecipientInfo's own property, which would then be assigned to
                        // itself.
                        registeredBenficiaryName = this@RecipientDetailsCallback.registeredBenficiaryName
                        promoCodeReusable = value.promoCode ?: ""
                        // Assigned only when the response has a value, so a null keeps
                        // CapturedRecipientInfo's default; the same holds for channelId below.
                        value.receiveAgentID?.let { receiveAgentID ->
                            this.receiveAgentId = receiveAgentID
                        }

                        value.channelId?.let { channelId -> this.channelId = channelId }

                        amount = fxAmount


                    }
                    CommonUtils.setDefaultDeliveryOption(recipientInfo.deliveryOption)
                    val relationStatus: String
                    val relationshipKey: String? = value.relationship
                    // this.piType is the constructor string, not the copy of recipientInfo.piType
                    // set inside apply above.
                    if (this.piType == "76") {
                        if (relationshipKey != null) {
                            if (relationshipKey.startsWith("Other", true)) {
                                // Case-insensitive prefix test. The text after the first hyphen is
                                // kept and trimmed: "Other - Cousin" gives "Cousin", while "Other"
                                // with no hyphen gives an empty string.
                                relationStatus = relationshipKey.substringAfter("-", "").trim()
                            } else {
                                relationStatus = relationshipKey
                            }
                            // Only this path records the raw key, before any trimming.
                            CommonUtils.selectedRelationshipKey = relationshipKey


                        } else {
                            relationStatus = ""
                        }

                    } else {
                        relationStatus = value.relationship ?: ""
                    }

                    // Branches are tested in order and the first match wins. The first four use
                    // case-insensitive contains, so "X_BANK_CODE" lands in the bank-code branch;
                    // RELATIONSHIP and PLACE_OF_BIRTH need an exact match.
                    for (mgFieldBeanLst in value.mgFieldBeanLst) {
                        if (mgFieldBeanLst.fieldsName.contains("BANK_CODE", true)) {
                            // The stored code changes only for a non-null value, but the list
                            // entry shows the response's bankName, not the field's own value.
                            mgFieldBeanLst.fieldValue?.let {
                                CommonUtils.bankCode = mgFieldBeanLst.fieldValue
                            }
                            list.add(
                                EditFieldList(
                                    mgFieldBeanLst.fieldLabelEng, value.bankName ?: ""
                                )
                            )
                        } else if (mgFieldBeanLst.fieldsName.contains("BANK_BRANCH_CODE", true)) {
                            mgFieldBeanLst.fieldValue?.let {
                                CommonUtils.bankBranchCode = mgFieldBeanLst.fieldValue
                            }
                            list.add(
                                EditFieldList(
                                    mgFieldBeanLst.fieldLabelEng, value.branchName ?: ""
                                )
                            )
                        } else if (mgFieldBeanLst.fieldsName.contains("BANKNAME", true)) {

                            // For BGD the field value is copied even when null, which replaces any
                            // earlier bankNameValue.
                            if (value.countryCode == "BGD") {
                                CommonUtils.bankNameValue = mgFieldBeanLst.fieldValue
                            }
                            mgFieldBeanLst.fieldValue?.let {
                                // This also writes CommonUtils.bankCode, so when both BANK_CODE
                                // and BANKNAME are present, whichever comes later in the list sets
                                // the stored code.
                                CommonUtils.bankCode = mgFieldBeanLst.fieldValue
                                list.add(
                                    EditFieldList(
                                        mgFieldBeanLst.fieldLabelEng, mgFieldBeanLst.fieldValue
                                    )
                                )
                            }

                        } else if (mgFieldBeanLst.fieldsName.contains("NATIONALITY", true)) {
                            mgFieldBeanLst.fieldValue?.let {
                                CommonUtils.nationality = mgFieldBeanLst.fieldValue
                            }
                            // The list shows the response's nationalityCountry, while CommonUtils
                            // keeps the raw field value.
                            list.add(
                                EditFieldList(
                                    mgFieldBeanLst.fieldLabelEng, value.nationalityCountry ?: ""
                                )
                            )
                        } else if (mgFieldBeanLst.fieldsName == "RELATIONSHIP") {
                            mgFieldBeanLst.fieldValue?.let {
                                CommonUtils.relationshipValue = mgFieldBeanLst.fieldValue
                            }

                            // For "76" the relationship travels in relationStatus instead, so it
                            // is left out of the list.
                            if (this.piType != "76") {
                                list.add(
                                    EditFieldList(
                                        mgFieldBeanLst.fieldLabelEng,
                                        mgFieldBeanLst.fieldValue
                                    )
                                )
                            }

                        } else if (mgFieldBeanLst.fieldsName == "PLACE_OF_BIRTH") {

                            mgFieldBeanLst.fieldValue?.let {
                                list.add(
                                    EditFieldList(
                                        mgFieldBeanLst.fieldLabelEng,
                                        mgFieldBeanLst.fieldValue
                                    )
                                )
                            }

                        } else if (value.countryCode == "BGD") {


                            // Reached only for BGD fields that matched none of the named branches.
                            // Every such field is listed, and these two are also stored, even when
                            // null.
                            if (mgFieldBeanLst.fieldsName == "BANKDISTRICT") {
                                CommonUtils.bankDistrict = mgFieldBeanLst.fieldValue
                            }
                            if (mgFieldBeanLst.fieldsName == "BRANCHNAME") {
                                CommonUtils.branchName = mgFieldBeanLst.fieldValue
                            }
                            list.add(
                                EditFieldList(
                                    mgFieldBeanLst.fieldLabelEng, mgFieldBeanLst.fieldValue
                                )
                            )

                        } else {
                            list.add(
                                EditFieldList(
                                    mgFieldBeanLst.fieldLabelEng, mgFieldBeanLst.fieldValue
                                )
                            )
                        }
                    }


                    // Only arguments 2, 4, 8 and 12 carry data: first name, last name,
                    // relationStatus and the field list. The others are empty strings, and a null
                    // name becomes empty.
                    val info = InternalRecipientInfo(
                        "",
                        "${recipientInfo.fName ?: ""}",
                        "",
                        "${recipientInfo.lName ?: ""}",
                        "",
                        "",
                        "",
                        relationStatus,
                        "",
                        "",
                        "",
                        list
                    )
                    viewModel.internalRecipientDataFieldValues = info
                    // The same object is kept on the view model and published to
                    // exchangeRateLiveData observers.
                    viewModel.exchangeRateLiveData.value = info

                    // Compares the recipient's own piType with the integer 76. This branch differs
                    // from the else branch only by the inactive check that comes first.
                    if (recipientInfo.piType == "76".toInt()) {


                        // Exact, case-sensitive match. "False" or null does not count as inactive,
                        // so the flow moves on to the checks below.
                        if (value.active != null && value.active.equals("false", false)) {


                            // Attached only when non-null and non-empty; otherwise mgErrorMsg
                            // keeps its default.
                            if (value.mgErrorMessage != null && !value.mgErrorMessage.equals("", false)) {
                                capturedRecipientInfo.mgErrorMsg = value.mgErrorMessage ?: ""
                            }



                            viewModel.loadingLiveData.value = capturedRecipientInfo


                        } else if (value.directToAdd && !value.countryCode.equals("MYS", true)) {
                            // directToAdd applies to every country except MYS (compared
                            // case-insensitively). A MYS response with directToAdd falls through
                            // to the addInfoRequired and benfInfoRequired checks and may navigate.
                            viewModel.loadingLiveData.value = capturedRecipientInfo
                        } else if (value.addInfoRequired) {

                            viewModel.loadingLiveData.value = capturedRecipientInfo
                        } else if (value.benfInfoRequired) {

                            viewModel.loadingLiveData.value = capturedRecipientInfo
                        } else {
                            // No further input is needed, so the enter-amount fragment is shown
                            // directly, with selectFragment and the captured recipient as
                            // arguments.
                            val transactionNe = fragmentTransaction
                            val fragment = viewModel.enterAmountFragment
                            val selectFragment = selectFragment

                            val args = Bundle()
                            args.apply {
                                putString("selectFragment", selectFragment)
                                putParcelable("recipientData", capturedRecipientInfo)
                            }
                            fragment.arguments = args



                            // "fx_rate" targets the fx_rate_fragment container; any other value,
                            // including an empty one, targets myFragment.
                            if (selectFragment == "fx_rate") {

                                transactionNe.replace(
                                    R.id.fx_rate_fragment, fragment
                                )
                            } else {
                                transactionNe.replace(
                                    R.id.myFragment, fragment
                                )
                            }


                            // The back-stack entry lets Back return to the previous screen. commit
                            // schedules the work asynchronously and throws if this transaction was
                            // already committed.
                            transactionNe.addToBackStack(null)
                            transactionNe.commit()
                        }
                    } else {
                        // Same decisions as the "76" path, but without the inactive check.
                        if (value.directToAdd && !value.countryCode.equals("MYS", true)) {
                            viewModel.loadingLiveData.value = capturedRecipientInfo

                        } else if (value.addInfoRequired) {
                            viewModel.loadingLiveData.value = capturedRecipientInfo

                        } else if (value.benfInfoRequired) {
                            viewModel.loadingLiveData.value = capturedRecipientInfo
                        } else {
                            val transactionNe = fragmentTransaction
                            val fragment = viewModel.enterAmountFragment
                            val selectFragment = selectFragment

                            val args = Bundle()
                            args.apply {
                                putString("selectFragment", selectFragment)
                                putParcelable("recipientData", capturedRecipientInfo)
                            }
                            fragment.arguments = args



                            if (selectFragment == "fx_rate") {

                                transactionNe.replace(
                                    R.id.fx_rate_fragment, fragment
                                )
                            } else {
                                transactionNe.replace(
                                    R.id.myFragment, fragment
                                )
                            }


                            transactionNe.addToBackStack(null)
                            transactionNe.commit()


                        }
                    }

                } else {
                    // Reached for every status code other than "0"; passes the status value and
                    // code with the RED_BAR type.
                    viewModel.handleApiError(
                        ApiErrorModel(
                            value.status.value,
                            value.status.code,
                            SnackbarType.RED_BAR
                        )
                    )
                }
            }

            else -> {}
        }

    }
}
