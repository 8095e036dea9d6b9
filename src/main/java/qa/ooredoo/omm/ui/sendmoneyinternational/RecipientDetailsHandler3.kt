/*
 * Handles the result of a recipient-details request by hiding the progress bar and, when the
 * status code is "0", copying the saved beneficiary's field values into a list of EditFieldList
 * entries whose names match the key set of the selected provider's exchange house. It then builds
 * a CapturedRecipientInfo from the selected provider and the send amount, and replaces a container
 * with a recipient form fragment, passing that data, the field list and a merge flag as arguments.
 * Any other status code goes to the view model's error handler, and results of any other type are
 * ignored once the progress bar is hidden. The transaction given at construction is committed
 * inside invoke, and a FragmentTransaction can be committed only once, so each instance serves a
 * single successful response.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.DeliveryOption
import qa.ooredoo.omm.data.model.responsemodel.RecipientDetailsResponse
import qa.ooredoo.omm.data.model.responsemodel.RecipientInfo
import qa.ooredoo.omm.ui.exchangehouse.OtherExchangeHouseRecipientInformationFragment
import app.util.CommonUtils
import app.util.PromoConstants

/**
 * Used as a callback: it is built with the chosen provider, the saved beneficiary, an open
 * transaction, the screen key and the amount, and is then invoked with whatever the request
 * returned.
 */
internal class RecipientDetailsHandler3(
    private val viewModel: ExchangeHouseViewModel,
    private val selectedProvider: DeliveryOption,
    private val selectedBenf: RecipientInfo,
    private val fragmentTransaction: FragmentTransaction,
    private val selectFragment: String,
    private val fxSendAmount: String
) : (Any) -> Unit {
    override fun invoke(result: Any) {
        // Runs before the type check, so the progress bar is hidden for success, error and
        // unrecognised results alike.
        viewModel.showProgressBar(false, false)
        when (result) {
            is RecipientDetailsResponse -> {
                // Only "0" counts as success; every other code is turned into an ApiErrorModel
                // built from the status value and code, shown as a red bar, and no navigation
                // happens.
                when (result.status.code) {
                    "0" -> {
                        // Built fresh on each call, and fields whose value is null are skipped, so
                        // the list may be empty when it is passed to the next screen as a
                        // Serializable.
                        val editFieldList = arrayListOf<EditFieldList>()
                        // Map the beneficiary's saved fields onto the field names used by the selected exchange house
                        if (selectedProvider.exchangeHouse == "MONEY_GRAM") {
                            // Beneficiary saved under the same house as the provider: RECEIVER
                            // names pass through unchanged, and any other field name is dropped.
                            if (selectedBenf.exchangeHouse == selectedProvider.exchangeHouse) {
                                for (mgFields in result.mgFieldBeanLst) {
                                    // Names are compared ignoring case but always stored in upper
                                    // case, so "receiverFirstName" becomes an entry keyed
                                    // RECEIVERFIRSTNAME.
                                    if (mgFields.fieldsName.equals("RECEIVERFIRSTNAME", ignoreCase = true))
                                        mgFields.fieldValue?.let {
                                            editFieldList.add(EditFieldList("RECEIVERFIRSTNAME", it))
                                        } else if (mgFields.fieldsName.equals(
                                            "RECEIVERMIDDLENAME", ignoreCase = true
                                        )
                                    )
                                        mgFields.fieldValue?.let {
                                            editFieldList.add(EditFieldList("RECEIVERMIDDLENAME", it))
                                        } else if (mgFields.fieldsName.equals("RECEIVERLASTNAME", ignoreCase = true))
                                        mgFields.fieldValue?.let {
                                            editFieldList.add(EditFieldList("RECEIVERLASTNAME", it))
                                        } else if (mgFields.fieldsName.equals("RECEIVERADDRESS1", ignoreCase = true)) {
                                        mgFields.fieldValue?.let {
                                            editFieldList.add(EditFieldList("RECEIVERADDRESS1", it))
                                        }
                                    } else if (mgFields.fieldsName.equals("RECEIVERCITY", ignoreCase = true)) {
                                        mgFields.fieldValue?.let {
                                            editFieldList.add(EditFieldList("RECEIVERCITY", it))
                                        }
                                    } else if (mgFields.fieldsName.equals("RECEIVERMOBILEPHONE", ignoreCase = true)) {
                                        // Each phone value fills both phone keys; for example, a
                                        // RECEIVERMOBILEPHONE of "5551" adds "5551" under
                                        // RECEIVERMOBILEPHONE and under RECEIVERPHONE. If the
                                        // response holds both fields, each key appears twice.
                                        mgFields.fieldValue?.let {
                                            editFieldList.add(EditFieldList("RECEIVERMOBILEPHONE", it))
                                            editFieldList.add(EditFieldList("RECEIVERPHONE", it))
                                        }
                                    } else if (mgFields.fieldsName.equals("RECEIVERPHONE", ignoreCase = true)) {
                                        mgFields.fieldValue?.let {
                                            editFieldList.add(EditFieldList("RECEIVERPHONE", it))
                                            editFieldList.add(EditFieldList("RECEIVERMOBILEPHONE", it))
                                        }
                                    } else if (mgFields.fieldsName.equals("RECEIVERACCOUNTNUMBER", ignoreCase = true)) {
                                        mgFields.fieldValue?.let {
                                            editFieldList.add(EditFieldList("RECEIVERACCOUNTNUMBER", it))
                                        }
                                    }
                                }
                            } else {
                                // Beneficiary saved under a different house: its generic keys are
                                // renamed to the RECEIVER keys, and fields outside these five
                                // names, such as NATIONALITY or PLACE_OF_BIRTH, are left out.
                                for (mgFields in result.mgFieldBeanLst) {
                                    when {
                                        mgFields.fieldsName.equals("FIRST_NAME", ignoreCase = true) -> mgFields.fieldValue?.let {
                                            editFieldList.add(EditFieldList("RECEIVERFIRSTNAME", it))
                                        }
                                        mgFields.fieldsName.equals("MIDDLE_NAME", ignoreCase = true) -> mgFields.fieldValue?.let {
                                            editFieldList.add(EditFieldList("RECEIVERMIDDLENAME", it))
                                        }
                                        mgFields.fieldsName.equals("LAST_NAME", ignoreCase = true) -> mgFields.fieldValue?.let {
                                            editFieldList.add(EditFieldList("RECEIVERLASTNAME", it))
                                        }
                                        // MOBILE_NO is copied to both RECEIVERMOBILEPHONE and
                                        // RECEIVERPHONE, matching the same-house branch.
                                        mgFields.fieldsName.equals("MOBILE_NO", ignoreCase = true) -> {
                                            mgFields.fieldValue?.let {
                                                editFieldList.add(EditFieldList("RECEIVERMOBILEPHONE", it))
                                                editFieldList.add(EditFieldList("RECEIVERPHONE", it))
                                            }
                                        }
                                        mgFields.fieldsName.equals("ACCT_NO", ignoreCase = true) -> mgFields.fieldValue?.let {
                                            editFieldList.add(EditFieldList("RECEIVERACCOUNTNUMBER", it))
                                        }
                                    }
                                }
                            }
                        } else if (selectedBenf.exchangeHouse == "MONEY_GRAM") {
                            // Provider is not MONEY_GRAM but the beneficiary was saved under it,
                            // so RECEIVER names are mapped back to the generic keys; address and
                            // city have no counterpart and are dropped.
                            for (mgFields in result.mgFieldBeanLst) {
                                when {
                                    mgFields.fieldsName.equals("RECEIVERFIRSTNAME", ignoreCase = true) -> mgFields.fieldValue?.let {
                                        editFieldList.add(EditFieldList("FIRST_NAME", it))
                                    }
                                    mgFields.fieldsName.equals("RECEIVERMIDDLENAME", ignoreCase = true) -> mgFields.fieldValue?.let {
                                        editFieldList.add(EditFieldList("MIDDLE_NAME", it))
                                    }
                                    mgFields.fieldsName.equals("RECEIVERLASTNAME", ignoreCase = true) -> mgFields.fieldValue?.let {
                                        editFieldList.add(EditFieldList("LAST_NAME", it))
                                    }
                                    // Both phone keys fold into MOBILE_NO, so a response carrying
                                    // both yields two MOBILE_NO entries, in the order the fields
                                    // arrive.
                                    mgFields.fieldsName.equals("RECEIVERMOBILEPHONE", ignoreCase = true) -> mgFields.fieldValue?.let {
                                        editFieldList.add(EditFieldList("MOBILE_NO", it))
                                    }
                                    mgFields.fieldsName.equals("RECEIVERPHONE", ignoreCase = true) -> mgFields.fieldValue?.let {
                                        editFieldList.add(EditFieldList("MOBILE_NO", it))
                                    }
                                    mgFields.fieldsName.equals("RECEIVERACCOUNTNUMBER", ignoreCase = true) -> mgFields.fieldValue?.let {
                                        editFieldList.add(EditFieldList("ACCT_NO", it))
                                    }
                                }
                            }
                        } else {
                            // Neither side is MONEY_GRAM: generic names are kept as they are, and
                            // this is the only branch that also carries NATIONALITY and
                            // PLACE_OF_BIRTH.
                            for (mgFields in result.mgFieldBeanLst) {
                                when {
                                    mgFields.fieldsName.equals("FIRST_NAME", ignoreCase = true) -> mgFields.fieldValue?.let {
                                        editFieldList.add(EditFieldList("FIRST_NAME", it))
                                    }
                                    mgFields.fieldsName.equals("MIDDLE_NAME", ignoreCase = true) -> mgFields.fieldValue?.let {
                                        editFieldList.add(EditFieldList("MIDDLE_NAME", it))
                                    }
                                    mgFields.fieldsName.equals("LAST_NAME", ignoreCase = true) -> mgFields.fieldValue?.let {
                                        editFieldList.add(EditFieldList("LAST_NAME", it))
                                    }
                                    mgFields.fieldsName.equals("MOBILE_NO", ignoreCase = true) -> mgFields.fieldValue?.let {
                                        editFieldList.add(EditFieldList("MOBILE_NO", it))
                                    }
                                    mgFields.fieldsName.equals("ACCT_NO", ignoreCase = true) -> mgFields.fieldValue?.let {
                                        editFieldList.add(EditFieldList("ACCT_NO", it))
                                    }
                                    mgFields.fieldsName.equals("NATIONALITY", ignoreCase = true) -> mgFields.fieldValue?.let {
                                        // The raw field value goes into the shared
                                        // CommonUtils.nationality, while the list entry takes
                                        // result.nationalityCountry, or an empty string when that
                                        // is null; neither happens when the field's own value is
                                        // null.
                                        CommonUtils.nationality = it
                                        editFieldList.add(
                                            EditFieldList(
                                                "NATIONALITY", result.nationalityCountry ?: ""
                                            )
                                        )
                                    }
                                    mgFields.fieldsName.equals("PLACE_OF_BIRTH", ignoreCase = true) -> mgFields.fieldValue?.let {
                                        editFieldList.add(EditFieldList("PLACE_OF_BIRTH", it))
                                    }
                                }
                            }
                        }
                        // receiveAgentId is set only when it is non-null and piType is 76; in
                        // every other case, including piType 76 with no agent id, channelId is set
                        // instead and receiveAgentId is not passed.
                        val recipientData =
                            if (selectedProvider.receiveAgentId != null && selectedProvider.piType == 76) {
                                CapturedRecipientInfo(
                                    exchangeHouse = selectedProvider.exchangeHouse ?: "",
                                    exchangeHouseDesc = selectedProvider.exchangeHouseDesc,
                                    piType = selectedProvider.piType.toString(),
                                    deliveryOption = selectedProvider.deliveryOption,
                                    deliveryOptionDesc = selectedProvider.doDescription,
                                    countryCode = selectedProvider.countryCode,
                                    countryName = selectedProvider.countryName,
                                    currencyCode = selectedProvider.currencyCode,
                                    currencyName = selectedProvider.currencyName,
                                    receiveAgentId = selectedProvider.receiveAgentId,
                                    amount = fxSendAmount
                                )
                            } else {
                                CapturedRecipientInfo(
                                    exchangeHouse = selectedProvider.exchangeHouse ?: "",
                                    piType = selectedProvider.piType.toString(),
                                    exchangeHouseDesc = selectedProvider.exchangeHouseDesc,
                                    deliveryOption = selectedProvider.deliveryOption,
                                    deliveryOptionDesc = selectedProvider.doDescription,
                                    countryCode = selectedProvider.countryCode,
                                    countryName = selectedProvider.countryName,
                                    currencyCode = selectedProvider.currencyCode,
                                    currencyName = selectedProvider.currencyName,
                                    amount = fxSendAmount,
                                    channelId = selectedProvider.channelId,
                                )
                            }

                        // piType 76 opens IRWhoIsRecipientFragmentNew, and any other value opens
                        // OtherExchangeHouseRecipientInformationFragment; both are given naviMode
                        // ADD.
                        if (selectedProvider.piType == 76) {
                            recipientData.naviMode = RecipientMode.ADD
                            // The "fx_rate" screen hosts the form in fx_rate_fragment, and any
                            // other selectFragment value uses myFragment and is passed on
                            // unchanged.
                            if (selectFragment == "fx_rate") {
                                // The shared CommonUtils.enabledFlag is cleared before each of the
                                // four navigation paths.
                                CommonUtils.enabledFlag = false
                                fragmentTransaction.replace(
                                    R.id.fx_rate_fragment,
                                    IRWhoIsRecipientFragmentNew().apply {
                                        // The receiving fragment reads these keys; isMergBenf is
                                        // true on every path from this handler.
                                        arguments = Bundle().apply {
                                            putString("selectFragment", "fx_rate")
                                            putParcelable("recipientData", recipientData)
                                            putSerializable("fieldMapping", editFieldList)
                                            putBoolean("isMergBenf", true)
                                        }
                                    })
                                // A null-named back-stack entry lets the back button return to the
                                // screen that made the request.
                                fragmentTransaction.addToBackStack(null)
                                // commit only schedules the transaction, and the well-known
                                // platform rule makes it throw if called after the activity has
                                // saved its state.
                                fragmentTransaction.commit()
                            } else {
                                CommonUtils.enabledFlag = false
                                fragmentTransaction.replace(
                                    R.id.myFragment,
                                    IRWhoIsRecipientFragmentNew().apply {
                                        arguments = Bundle().apply {
                                            putString("selectFragment", selectFragment)
                                            putParcelable("recipientData", recipientData)
                                            putSerializable("fieldMapping", editFieldList)
                                            putBoolean("isMergBenf", true)
                                        }
                                    })
                                fragmentTransaction.addToBackStack(null)
                                fragmentTransaction.commit()
                            }
                        } else {
                            // Same arguments as the piType 76 path; only the fragment class
                            // differs.
                            recipientData.naviMode = RecipientMode.ADD
                            if (selectFragment == "fx_rate") {
                                CommonUtils.enabledFlag = false
                                fragmentTransaction.replace(
                                    R.id.fx_rate_fragment,
                                    OtherExchangeHouseRecipientInformationFragment().apply {
                                        arguments = Bundle().apply {
                                            putString("selectFragment", "fx_rate")
                                            putParcelable("recipientData", recipientData)
                                            putSerializable("fieldMapping", editFieldList)
                                            putBoolean("isMergBenf", true)
                                        }
                                    })
                                // Back-stack handling matches the other three paths.
                                fragmentTransaction.addToBackStack(null)
                                fragmentTransaction.commit()
                            } else {
                                CommonUtils.enabledFlag = false
                                fragmentTransaction.replace(
                                    R.id.myFragment,
                                    OtherExchangeHouseRecipientInformationFragment().apply {
                                        arguments = Bundle().apply {
                                            putString("selectFragment", selectFragment)
                                            putParcelable("recipientData", recipientData)
                                            putSerializable("fieldMapping", editFieldList)
                                            putBoolean("isMergBenf", true)
                                        }
                                    })
                                fragmentTransaction.addToBackStack(null)
                                fragmentTransaction.commit()
                            }
                        }
                    }
                    else -> viewModel.handleApiError(ApiErrorModel(result.status.value, result.status.code, SnackbarType.RED_BAR))
                }
            }
        }
    }
}
