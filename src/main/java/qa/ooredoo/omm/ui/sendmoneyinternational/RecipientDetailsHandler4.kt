/*
 * Handles a recipient-details response in the international transfer flow by merging response
 * fields into the fragment's captured recipient data and copying that data into its recipient
 * info. It then shows an AML bottom sheet, shows an error, or opens IrEnterAmountFragment. The AML
 * status is checked first. Only when it is absent, empty or exactly "COMPLETED" does the active
 * flag get a say, and otherwise navigation follows. Every UI step runs only while the fragment's
 * view lifecycle is RESUMED, so a response arriving in any other state updates the data but shows
 * nothing.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import app.util.PromoConstants
import kotlin.jvm.internal.Lambda
import app.response.ResponseUtils
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.RecipientDetailsResponse
import qa.ooredoo.omm.ui.base.PresetCallback
import app.ekyc.model.BottomSheetData
import app.compliance.aml.SharedState

/**
 * Expects the fragment's capturedRecipientInfo and recipientInfo to exist when invoke runs. The
 * FragmentTransaction comes from the caller and is committed here, and a FragmentTransaction can
 * be committed only once, so each navigation needs a handler built with a fresh transaction.
 */
class RecipientDetailsHandler4(
    private val fragment: IRWhoIsRecipientFragmentNew,
    private val viewModel: SendMoneyInternationalViewModel,
    private val fragmentTransaction: FragmentTransaction,
) : Lambda<Unit>(1), Function1<RecipientDetailsResponse, Unit> {

    override fun invoke(response: RecipientDetailsResponse) {
        val capturedData = fragment.capturedRecipientInfo
        val recipientInfo = fragment.recipientInfo
        // A null fee range or promo code becomes an empty string, so the captured data handed to
        // the next screen holds no null for these two fields.
        capturedData.feeRange = response.feeRange ?: ""
        capturedData.promoCodeReusable = response.promoCode ?: ""
        // These recipient fields come from the captured data only; the response contributes just
        // the fee range, the promo code and the status fields read below.
        recipientInfo.alias = capturedData.alias
        // pid and piType are converted with toLong and toInt, and no fallback is applied here for
        // a value that cannot be converted.
        recipientInfo.pid = capturedData.pid.toLong()
        recipientInfo.piType = capturedData.piType.toInt()
        recipientInfo.fName = capturedData.firstName
        recipientInfo.lName = capturedData.lastName
        recipientInfo.exchangeHouse = capturedData.exchangeHouse
        recipientInfo.exchangeHouseDesc = capturedData.exchangeHouseDesc
        recipientInfo.deliveryOption = capturedData.deliveryOption
        recipientInfo.deliveryOptionDesc = capturedData.deliveryOptionDesc
        // The beneficiary type is set to INTL_TRNSF for every response handled here.
        fragment.recipientInfo.beneficiaryType = "INTL_TRNSF"

        // A fragment restored from saved state leaves SharedState.shouldRefresh as it was. A fresh
        // one sets it to true before any branch is chosen, including branches that end up showing
        // nothing.
        if (!fragment.restoredFromState) {
            SharedState.shouldRefresh = true
        }

        when {
            // A null or empty AML status counts the same as "COMPLETED". For example, amlStatus ""
            // with active "false" reaches the active check below, while amlStatus "UNKNOWN" enters
            // this branch and skips the active check entirely.
            response.amlStatus != null && response.amlStatus?.length != 0 &&
                    response.amlStatus != "COMPLETED" -> {

                // Status names are matched case-sensitively and the first matching branch wins. A
                // status other than the three named ones falls through to the directToAdd,
                // addInfoRequired and benfInfoRequired flags in that order, and then to
                // navigation.
                when {
                    response.amlStatus == "PENDING_AML" -> {
                        val recipientData = String.format(
                            fragment.getString(R.string.txt_benf_added),
                            recipientInfo.fName
                        )
                        val recipientDetail = String.format(
                            fragment.getString(R.string.txt_thank_you_providing_info_desc),
                            recipientInfo.fName
                        )
                        val btnOk = fragment.getString(R.string.okay_gotit)
                        val onCancel = fragment.getString(R.string.txt_call_contact_center)

                        val payload = BottomSheetData(
                            hintLabel = recipientData,
                            desc = recipientDetail,
                            btnLabelSubmit = btnOk,
                            btnLabelDismiss = onCancel,
                            type = "proceed",
                            cancelOnTouchOutside = false
                        )
                        // The listeners are passed in the order listenerPendingAmlOk,
                        // listenerCustomerCenter, then PresetCallback.presetM, which sits in the
                        // slot where the INFO_REJECTED branch passes its delete listener.
                        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                            fragment.showConfirmSheet(
                                payload,
                                fragment::listenerPendingAmlOk,
                                fragment::listenerCustomerCenter,
                                PresetCallback.presetM
                            )
                        }
                    }

                    // INFO_REQ reuses the okay label but pairs it with listenerBlockedStatus and a
                    // plain cancel label wired to listenerCancel.
                    response.amlStatus == "INFO_REQ" -> {
                        val caption = String.format(
                            fragment.getString(R.string.txt_we_need_additional_info),
                            recipientInfo.fName
                        )
                        val desc = fragment.getString(R.string.txt_we_need_additional_info_desc)
                        val btnOk = fragment.getString(R.string.okay_gotit)
                        val onCancel = fragment.getString(R.string.cancel)
                        val payload = BottomSheetData(
                            hintLabel = caption,
                            desc = desc,
                            btnLabelSubmit = btnOk,
                            btnLabelDismiss = onCancel,
                            type = "proceed",
                            cancelOnTouchOutside = false
                        )
                        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                            fragment.showConfirmSheet(
                                payload,
                                fragment::listenerBlockedStatus,
                                fragment::listenerCancel,
                                PresetCallback.presetM
                            )
                        }
                    }

                    // INFO_REJECTED is the only sheet built with a delete label and a second
                    // description. A null rejectReason is formatted as an empty string, so the
                    // reason text is still built from the first name and an empty reason.
                    response.amlStatus == "INFO_REJECTED" -> {
                        val caption = String.format(
                            fragment.getString(R.string.txt_there_was_problem_with_details),
                            recipientInfo.fName
                        )
                        val desc = String.format(
                            fragment.getString(R.string.txt_there_was_problem_with_details_desc),
                            recipientInfo.fName
                        )
                        val btnOk = fragment.getString(R.string.txt_call_contact_center)
                        val onCancel = fragment.getString(R.string.txt_visit_an_ooredoo_shop)
                        val btnDelete = fragment.getString(R.string.delete)
                        val caption1 = String.format(
                            fragment.getString(R.string.txt_rejected_reason),
                            recipientInfo.fName,
                            response.rejectReason ?: ""
                        )
                        val payload = BottomSheetData(
                            hintLabel = caption,
                            desc = desc,
                            btnLabelSubmit = btnOk,
                            btnLabelDismiss = onCancel,
                            type = "proceed",
                            btnLabelDelete = btnDelete,
                            desc2 = caption1,
                            cancelOnTouchOutside = false
                        )
                        // All three listener slots get fragment listeners here: contact center,
                        // visit shop and delete beneficiary.
                        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                            fragment.showConfirmSheet(
                                payload,
                                fragment::listenerCustomerCenter,
                                fragment::listenerVisitShop,
                                fragment::listenerDeleteBeneficiary
                            )
                        }
                    }

                    // directToAdd leads here only when the country code is not MYS, compared
                    // ignoring case. With "MYS" or "mys", the check moves on to addInfoRequired.
                    response.directToAdd && !response.countryCode.equals(
                        "MYS",
                        true
                    ) -> {
                        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                            fragment.showErrorMessage("")
                        }
                    }

                    // addInfoRequired is tested before benfInfoRequired. Both, like directToAdd,
                    // call showErrorMessage with the same argument and never navigate.
                    response.addInfoRequired -> {
                        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                            fragment.showErrorMessage("")
                        }
                    }

                    response.benfInfoRequired -> {
                        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                            fragment.showErrorMessage("")
                        }
                    }

                    else -> {
                        // This fallback for an unrecognised AML status repeats the navigation of
                        // the outer else branch step for step. The two copies must be changed
                        // together to keep both paths alike.
                        if (fragment.nextScreenType == "fx_rate") {
                            if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                                // The caller's transaction is reused rather than a new one being
                                // started. Only one branch commits per invoke, and a second commit
                                // of the same transaction would throw IllegalStateException.
                                val transaction = fragmentTransaction
                                val myFragment: Fragment = IrEnterAmountFragment()
                                // The bundle returned by ResponseUtils.createBundle also carries
                                // the captured recipient data under recipientData, so
                                // IrEnterAmountFragment receives the fee range and promo code set
                                // above.
                                val bundle = ResponseUtils.createBundle(
                                    transaction,
                                    "fragmentTransaction",
                                    "selectFragment",
                                    "fx_rate"
                                )
                                bundle.putParcelable("recipientData", capturedData)
                                myFragment.setArguments(bundle)
                                if ("fx_rate".equals("fx_rate")) {
                                    transaction.replace(
                                        R.id.fx_rate_fragment,
                                        myFragment,
                                        null
                                    )
                                } else {
                                    transaction.replace(
                                        R.id.myFragment,
                                        myFragment,
                                        null
                                    )
                                }
                                // Adding the replace to the back stack lets Back undo it and
                                // return to the recipient screen.
                                transaction.addToBackStack(null)
                                transaction.commit()
                            }
                        } else {
                            if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                                val transaction = fragmentTransaction
                                val myFragment: Fragment = IrEnterAmountFragment()
                                // With a next screen type other than fx_rate,
                                // PromoConstants.defaultFragmentKey decides both the bundle value
                                // and the container: "fx_rate" picks R.id.fx_rate_fragment, and
                                // any other value picks R.id.myFragment.
                                val selectfrgment: String =
                                    PromoConstants.defaultFragmentKey
                                val bundle = ResponseUtils.createBundle(
                                    transaction,
                                    "fragmentTransaction",
                                    "selectFragment",
                                    selectfrgment
                                )
                                bundle.putParcelable("recipientData", capturedData)
                                myFragment.setArguments(bundle)
                                if (selectfrgment.equals("fx_rate")) {
                                    transaction.replace(
                                        R.id.fx_rate_fragment,
                                        myFragment,
                                        null
                                    )
                                } else {
                                    transaction.replace(
                                        R.id.myFragment,
                                        myFragment,
                                        null
                                    )
                                }
                                transaction.addToBackStack(null)
                                transaction.commit()
                            }
                        }
                    }
                }
            }
            // This branch is reached only when the AML status is null, empty or "COMPLETED".
            // active must be exactly lowercase "false", so "False" or null falls to navigation.
            // The response's mgErrorMessage is passed on as it is.
            response.active != null && response.active.equals("false", ignoreCase = false) -> {
                if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    fragment.showErrorMessage(response.mgErrorMessage)
                }
            }
            else -> {
                // This is the default path for a completed or absent AML status on an active
                // recipient. It opens IrEnterAmountFragment in the fx_rate container when
                // nextScreenType is fx_rate, and otherwise in the container chosen by the default
                // fragment key.
                if (fragment.nextScreenType == "fx_rate") {
                    if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                        val transaction = fragmentTransaction
                        val myFragment: Fragment = IrEnterAmountFragment()
                        val bundle = ResponseUtils.createBundle(
                            transaction,
                            "fragmentTransaction",
                            "selectFragment",
                            "fx_rate"
                        )
                        bundle.putParcelable("recipientData", capturedData)
                        myFragment.setArguments(bundle)
                        if ("fx_rate".equals("fx_rate")) {
                            transaction.replace(
                                R.id.fx_rate_fragment,
                                myFragment,
                                null
                            )
                        } else {
                            transaction.replace(
                                R.id.myFragment,
                                myFragment,
                                null
                            )
                        }
                        transaction.addToBackStack(null)
                        transaction.commit()
                    }
                } else {
                    if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                        val transaction = fragmentTransaction
                        val myFragment: Fragment = IrEnterAmountFragment()
                        val selectfrgment: String =
                            PromoConstants.defaultFragmentKey
                        val bundle = ResponseUtils.createBundle(
                            transaction,
                            "fragmentTransaction",
                            "selectFragment",
                            selectfrgment
                        )
                        bundle.putParcelable("recipientData", capturedData)
                        myFragment.setArguments(bundle)
                        if (selectfrgment.equals("fx_rate")) {
                            transaction.replace(
                                R.id.fx_rate_fragment,
                                myFragment,
                                null
                            )
                        } else {
                            transaction.replace(
                                R.id.myFragment,
                                myFragment,
                                null
                            )
                        }
                        transaction.addToBackStack(null)
                        transaction.commit()
                    }
                }
            }
        }
    }
}
