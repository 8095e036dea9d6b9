/*
 * Handles the result of a recipient-details request for one saved recipient. A
 * RecipientDetailsResponse with status "0" stores the beneficiary id and authentication flag in
 * shared preferences. It merges the list entry's identity with the response's country, currency
 * and bank data into a CapturedRecipientInfo, copies bank, nationality and relationship codes into
 * CommonUtils globals, and turns each provider field into an EditFieldList row. It then publishes
 * an InternalRecipientInfo. It either posts the captured data to the recipient-details LiveData
 * when the response asks for more input, or replaces a fragment container with the view model's
 * destination fragment. Any other status goes to handleApiError as a red snackbar.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.os.Bundle
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.RecipientDetailsResponse
import qa.ooredoo.omm.data.model.responsemodel.RecipientInfo
import androidx.fragment.app.FragmentTransaction
import app.util.CommonUtils

/**
 * Handles the recipient details response: fills the recipient data and either
 * posts it to the view model or opens the destination fragment.
 */
class RecipientDetailsHandler2(
    private val exchangeHouseViewModel: ExchangeHouseViewModel,
    private val recipientInfo: RecipientInfo,
    private val fxAmount: String,
    private val piType: String,
    private val fragmentTransaction: FragmentTransaction,
    private val selectFragment: String,
) : Function1<Any, Unit> {
    override fun invoke(p1: Any): Unit {
        // Runs before the type check, so the progress bar is hidden even when the payload is not a
        // RecipientDetailsResponse and nothing else happens.
        exchangeHouseViewModel.showProgressBar(false, false)
        if (p1 is RecipientDetailsResponse) {
            val recipientData = CapturedRecipientInfo()
            CapturedRecipientInfo.createEmpty()
            // Collects one row per provider field, in the order of mgFieldBeanLst, and becomes the
            // last argument of InternalRecipientInfo.
            val arrayList = ArrayList<java.io.Serializable>()
            if (p1.status.code == "0") {
                exchangeHouseViewModel.sharedPref.setString(
                    "beneficiaryId", recipientInfo.pid.toString()
                )
                exchangeHouseViewModel.sharedPref.setBoolean(
                    "benfAuthenticated", p1.benfAuthenticated
                )
                recipientData.alias = recipientInfo.alias
                recipientData.pid = recipientInfo.pid.toString()
                recipientData.piType = recipientInfo.piType.toString()
                val fName = recipientInfo.fName
                // The names are copied only when present, so a null name leaves the captured
                // data's existing value.
                if (fName != null) {
                    recipientData.firstName = recipientInfo.fName ?: ""
                }
                val lName = recipientInfo.lName
                if (lName != null) {
                    recipientData.lastName = recipientInfo.lName ?: ""
                }
                recipientData.exchangeHouse = recipientInfo.exchangeHouse
                recipientData.exchangeHouseDesc = recipientInfo.exchangeHouseDesc
                recipientData.deliveryOption = recipientInfo.deliveryOption

                recipientData.deliveryOptionDesc = recipientInfo.deliveryOptionDesc
                recipientData.countryCode = p1.countryCode ?: ""
                recipientData.countryName = p1.countryName ?: ""
                recipientData.currencyCode = p1.currencyCode ?: ""
                recipientData.currencyName = p1.currencyName ?: ""
                recipientData.feeRange = p1.feeRange ?: ""
                // Joins bank and branch as "bank - branch", e.g. "X" and "Y" give "X - Y".
                recipientData.bankBranchName = p1.bankName + " - " + p1.branchName
                recipientData.promoCodeReusable = p1.promoCode ?: ""
                // Agent and channel ids are set only when the response has them.
                p1.receiveAgentID?.let { recipientData.receiveAgentId = it }
                p1.channelId?.let { recipientData.channelId = it }
                // The amount comes from the fxAmount given to this handler, not from the response.
                recipientData.amount = fxAmount

                CommonUtils.setDefaultDeliveryOption(recipientInfo.deliveryOption)
                val relationship: String
                // Type "76" keeps the relationship apart from the field list. A value starting
                // with "Other" (any case) keeps the text after its first "-" ("" without one),
                // e.g. "Other - Cousin" gives "Cousin" and "Other-A-B" gives "A-B".
                if (piType == "76") {
                    val rel = p1.relationship
                    if (rel != null) {
                        // "Other" relationships carry the actual text after the "-"
                        relationship = if (rel.startsWith("Other", true)) {
                            p1.relationship!!.substringAfter("-", "").trim()
                        } else {
                            p1.relationship!!
                        }
                        // The selected key keeps the full raw relationship, such as "Other -
                        // Cousin", while relationship holds only the trimmed part.
                        CommonUtils.selectedRelationshipKey = p1.relationship!!
                    } else {
                        relationship = ""
                    }
                } else {
                    // Other types take the relationship as sent, or "" when it is absent.
                    relationship = p1.relationship ?: ""
                }

                // Branches are tried from top to bottom and the first match wins. The first four
                // use case-insensitive substring tests, so a name like "BENF_BANK_CODE" takes the
                // bank-code branch, while RELATIONSHIP, PLACE_OF_BIRTH and the BGD names must
                // match exactly.
                for (mgFieldBean in p1.mgFieldBeanLst) {
                    if (mgFieldBean.fieldsName.contains("BANK_CODE", true)) {
                        if (mgFieldBean.fieldValue != null) {
                            CommonUtils.bankCode = mgFieldBean.fieldValue
                        }
                        // The bank-code row shows the response's bank name, not the code, and is
                        // added even when the field value is null.
                        arrayList.add(
                            EditFieldList(
                                mgFieldBean.fieldLabelEng,
                                p1.bankName ?: ""
                            )
                        )
                    } else if (mgFieldBean.fieldsName.contains("BANK_BRANCH_CODE", true)) {
                        if (mgFieldBean.fieldValue != null) {
                            CommonUtils.bankBranchCode = mgFieldBean.fieldValue
                        }
                        // Likewise, the branch-code row shows the response's branch name.
                        arrayList.add(
                            EditFieldList(
                                mgFieldBean.fieldLabelEng,
                                p1.branchName ?: ""
                            )
                        )
                    } else if (mgFieldBean.fieldsName.contains("BANKNAME", true)) {
                        // For Bangladesh ("BGD") the bank name global takes the field value, which
                        // may be null.
                        if (p1.countryCode == "BGD") {
                            CommonUtils.bankName = mgFieldBean.fieldValue
                        }
                        if (mgFieldBean.fieldValue != null) {
                            // A non-null bank name value also overwrites bankCode, including one
                            // set by an earlier BANK_CODE field; with a null value no row is
                            // added.
                            CommonUtils.bankCode = mgFieldBean.fieldValue
                            arrayList.add(
                                EditFieldList(
                                    mgFieldBean.fieldLabelEng,
                                    mgFieldBean.fieldValue
                                )
                            )
                        }
                    } else if (mgFieldBean.fieldsName.contains("NATIONALITY", true)) {
                        if (mgFieldBean.fieldValue != null) {
                            CommonUtils.nationality = mgFieldBean.fieldValue
                        }
                        // The nationality row shows the response's nationalityCountry text rather
                        // than the field value.
                        arrayList.add(
                            EditFieldList(
                                mgFieldBean.fieldLabelEng, p1.nationalityCountry ?: ""
                            )
                        )
                    } else if (mgFieldBean.fieldsName == "RELATIONSHIP") {
                        if (mgFieldBean.fieldValue != null) {
                            CommonUtils.relationship = mgFieldBean.fieldValue
                        }
                        // For type "76" the relationship is left out of the rows, since it travels
                        // in InternalRecipientInfo's relationship argument instead.
                        if (piType != "76") {
                            arrayList.add(
                                EditFieldList(
                                    mgFieldBean.fieldLabelEng,
                                    mgFieldBean.fieldValue
                                )
                            )
                        }
                    } else if (mgFieldBean.fieldsName == "PLACE_OF_BIRTH") {
                        // Place of birth gets a row only when it has a value.
                        if (mgFieldBean.fieldValue != null) {
                            val fieldValue = mgFieldBean.fieldValue
                            arrayList.add(
                                EditFieldList(
                                    mgFieldBean.fieldLabelEng,
                                    mgFieldBean.fieldValue
                                )
                            )
                        }
                    } else {
                        // Any other field always gets a row, with a value that may be null; for
                        // "BGD" two of them also fill the district and branch globals.
                        if (p1.countryCode == "BGD") {
                            if (mgFieldBean.fieldsName == "BANKDISTRICT") {
                                CommonUtils.bankDistrict = mgFieldBean.fieldValue
                            }
                            if (mgFieldBean.fieldsName == "BRANCHNAME") {
                                CommonUtils.branchName = mgFieldBean.fieldValue
                            }
                        }
                        arrayList.add(
                            EditFieldList(
                                mgFieldBean.fieldLabelEng, mgFieldBean.fieldValue
                            )
                        )
                    }
                }

                // Only the two names, the relationship and the rows are filled; the other
                // positions are empty strings. A null name becomes the text "null" through
                // toString.
                exchangeHouseViewModel.internalRecipientDataFieldValues = InternalRecipientInfo(
                    "", recipientInfo.fName.toString(), "", recipientInfo.lName.toString(), "", "", "",
                    relationship, "", "", "", arrayList
                )
                val internalRecipientLiveData = exchangeHouseViewModel.internalRecipientLiveData
                val internalRecipientFieldList = exchangeHouseViewModel.internalRecipientDataFieldValues
                // LiveData.setValue must run on the main thread, as must the later posts of
                // recipientData.
                internalRecipientLiveData.setValue(internalRecipientFieldList)
                // This branch tests the list entry's integer piType, whereas the relationship and
                // row choices above use the piType string given to the handler, so the two can
                // disagree.
                if (recipientInfo.piType == Integer.parseInt("76")) {
                    val active = p1.active
                    // The text must be exactly "false". An inactive recipient always has its data
                    // posted and never navigates; mgErrorMsg is filled only for a non-empty
                    // message, and both paths post the same object.
                    if (active != null && active.equals("false", false)) {
                        val errMsg = p1.mgErrorMessage
                        if (errMsg != null && !errMsg.equals("", false)) {
                            recipientData.mgErrorMsg = p1.mgErrorMessage ?: ""
                            exchangeHouseViewModel.getRecipientDetailsLiveData().setValue(recipientData)
                            return Unit
                        } else {
                            exchangeHouseViewModel.getRecipientDetailsLiveData().setValue(recipientData)
                        }
                    } else if (p1.directToAdd && !p1.countryCode.equals("MYS", true)) {
                        exchangeHouseViewModel.getRecipientDetailsLiveData().setValue(recipientData)
                    } else if (p1.addInfoRequired) {
                        exchangeHouseViewModel.getRecipientDetailsLiveData().setValue(recipientData)
                    } else if (p1.benfInfoRequired) {
                        exchangeHouseViewModel.getRecipientDetailsLiveData().setValue(recipientData)
                    } else {
                        // When none of the flags ask for input, the captured data is handed
                        // straight to the destination fragment through its arguments bundle.
                        CommonUtils.selectedFragment = "SelectExchangeHouseFragment"
                        val bundle = Bundle()
                        bundle.putString("selectFragment", selectFragment)
                        bundle.putParcelable("recipientData", recipientData)
                        val destinationFragment = exchangeHouseViewModel.destinationFragment
                        destinationFragment.arguments = bundle
                        val transaction: FragmentTransaction
                        // Only "fx_rate" uses the fx_rate_fragment container; any other value uses
                        // myFragment.
                        if (selectFragment == "fx_rate") {
                            transaction = fragmentTransaction.replace(
                                R.id.fx_rate_fragment,
                                destinationFragment,
                                null as String?
                            )
                        } else {
                            transaction = fragmentTransaction.replace(
                                R.id.myFragment,
                                destinationFragment,
                                null as String?
                            )
                        }
                        // Adding to the back stack lets Back return to this screen; commit
                        // schedules the replacement rather than running it at once.
                        transaction.addToBackStack(null as String?).commit()
                    }
                } else if (p1.directToAdd && !p1.countryCode.equals("MYS", true)) {
                    exchangeHouseViewModel.getRecipientDetailsLiveData().setValue(recipientData)
                } else if (p1.addInfoRequired) {
                    exchangeHouseViewModel.getRecipientDetailsLiveData().setValue(recipientData)
                } else if (p1.benfInfoRequired) {
                    exchangeHouseViewModel.getRecipientDetailsLiveData().setValue(recipientData)
                } else {
                    CommonUtils.selectedFragment = "SelectExchangeHouseFragment"
                    val bundle = Bundle()
                    bundle.putString("selectFragment", selectFragment)
                    bundle.putParcelable("recipientData", recipientData)
                    val destinationFragment = exchangeHouseViewModel.destinationFragment
                    destinationFragment.arguments = bundle
                    val transaction: FragmentTransaction
                    if (selectFragment == "fx_rate") {
                        transaction = fragmentTransaction.replace(
                            R.id.fx_rate_fragment,
                            destinationFragment,
                            null as String?
                        )
                    } else {
                        transaction = fragmentTransaction.replace(
                            R.id.myFragment,
                            destinationFragment,
                            null as String?
                        )
                    }
                    transaction.addToBackStack(null as String?).commit()
                }
            } else {
                // Any status other than "0" saves nothing and only shows the status value and code
                // as a red snackbar.
                exchangeHouseViewModel.handleApiError(
                    ApiErrorModel(p1.status.value, p1.status.code, SnackbarType.RED_BAR)
                )
            }
        }
        return Unit
    }
}
