/*
 * Fills the transfer result screen of TransferSubmittedActivity from a transaction-status
 * response. When the status code is "0", invoke first copies non-null response fields onto the
 * activity, and forwards them to SendMoneyViewModel2 setters while the activity has no
 * additionalInfo. It then reads those activity fields back to pick a status layout, provider logo,
 * delivery label, amounts and ID label. Because every copy is guarded by a null check, a field
 * missing from the response keeps whatever the activity already held. After that, whatever the
 * status code, an intent carrying the "additionalData" extra either opens an add-email bottom
 * sheet or copies the sender currency from additionalInfo.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import app.ekyc.model.BottomSheetData
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.GetTxnStatusResponse
import qa.ooredoo.omm.data.model.responsemodel.TxnStatusResponse
import strings.StringUtils
import app.util.CommonUtils
import app.util.DateFormatType

/**
 * Implements the function type (GetTxnStatusResponse) -> Unit, so an instance can be passed
 * wherever a plain callback taking a GetTxnStatusResponse is expected. It keeps no state of its
 * own. All results go to the activity, its binding and view model, and to gradientDrawable, which
 * is recoloured in place rather than replaced, so whatever view uses that drawable shows the new
 * status colour.
 */
class TransferStatusUpdater(
    private val activity: TransferSubmittedActivity,
    private val gradientDrawable: GradientDrawable
) : (GetTxnStatusResponse) -> Unit {

    /**
     * Runs in two independent stages: the whole status-"0" block, then the additionalData check.
     * It sets views directly, so it must run on the thread that owns the activity's views. Calling
     * it again with a newer response overwrites the same fields and views. Values absent from the
     * newer response are not cleared.
     */
    override fun invoke(response: GetTxnStatusResponse) {
        // Only a status code equal to the string "0" updates the screen. Any other code, even
        // another spelling of zero, skips straight to the additionalData check at the end and
        // leaves the views as they were.
        if (response.status.code == "0") {

            // The snapshot is built first because later code depends on it: the delivery label
            // reads receiveAgentAbr through txnStatusResponse!!, which relies on this assignment
            // coming earlier in the same call. The first nineteen arguments are positional, so
            // their order must match the TxnStatusResponse constructor. Only the last two are
            // named.
            activity.txnStatusResponse = TxnStatusResponse(
                response.txnId,
                response.txnAmount,
                response.txnFee,
                response.txnTypeCode,
                response.txnDate,
                response.txnStatus,
                response.benfFirstName,
                response.benfLastName,
                response.benfId,
                response.benfPiType,
                response.fxRate,
                response.receiveCountry,
                response.deliveryOption,
                response.receiveCurrency,
                response.receiveAgentId,
                response.receiveAmount,
                response.txnRefNum,
                response.pickupDate,
                response.txnAddlInfoRequired,
                receiveAgentAbr = response.receiveAgentAbr,
                validatedBeneficiaryName = response.validatedBeneficiaryName
            )

            // A missing status becomes the empty string. That matches none of the labels in the
            // when below, so it lands in the else branch and shows the submitted layout.
            activity.txnStatus = response.txnStatus ?: ""
            // This and the following blocks share one pattern. A non-null response field is copied
            // onto the activity and forwarded to a SendMoneyViewModel2 setter only while
            // activity.additionalInfo is null. The cast throws ClassCastException if the
            // activity's viewModel is another type. A null field leaves both the activity value
            // and the view model untouched.
            if (response.benfPiType != null) {
                activity.benfPiType = response.benfPiType!!
                if (activity.additionalInfo == null) {
                    (activity.viewModel as SendMoneyViewModel2).setUserId(activity.benfPiType!!)
                }
            }
            if (response.benfId != null) {
                activity.benfId = response.benfId!!
                if (activity.additionalInfo == null) {
                    (activity.viewModel as SendMoneyViewModel2).setScreenName(activity.benfId!!)
                }
            }
            // The first name is reused later for the received, sent and recipient-label texts. A
            // response without it leaves those texts built from the value an earlier call stored.
            if (response.benfFirstName != null) {
                activity.benfFirstName = response.benfFirstName!!
                if (activity.additionalInfo == null) {
                    (activity.viewModel as SendMoneyViewModel2).setLanguage(activity.benfFirstName!!)
                }
            }
            // The last name is stored but not forwarded to the view model. It is read later only
            // for the initials, the full recipient name and the on-hold SUBMITTED message.
            if (response.benfLastName != null) {
                activity.benfLastName = response.benfLastName!!
            }
            // What gets stored is the display string from CommonUtils.formatMillis with
            // LANG_DATE_LONG_YEAR_TIME, not the raw response value. So setCountryCode and
            // tvTxnDate both receive that formatted text.
            if (response.txnDate != null) {
                activity.txnDate = CommonUtils.formatMillis(
                    response.txnDate!!,
                    DateFormatType.LANG_DATE_LONG_YEAR_TIME
                )
                if (activity.additionalInfo == null) {
                    (activity.viewModel as SendMoneyViewModel2).setCountryCode(activity.txnDate!!)
                }
            }
            if (response.pickupDate != null) {
                val value = response.pickupDate!!
                // The response value is read as epoch milliseconds. toLong throws
                // NumberFormatException for anything that is not a plain whole number, such as a
                // decimal or an empty string.
                val gmtTime = Date(value.toLong())
                // Locale.ENGLISH keeps weekday and month names in English whatever the device
                // language. The pattern yields an abbreviated weekday, a two-digit day, an
                // abbreviated month, then the hour without padding and two-digit minutes. The next
                // line renders the instant in the device's default time zone.
                val sdf = SimpleDateFormat("E dd MMM, H:mm", Locale.ENGLISH)
                sdf.timeZone = TimeZone.getDefault()
                // The formatted pickup date is only stored on the activity. Nothing later in
                // invoke displays it.
                activity.pickupDate = sdf.format(gmtTime)
            }
            // txnAmount stays a string. When a fee exists, it is later parsed as a BigDecimal and
            // added to txnFee for the send amount text, so it must be numeric text.
            if (response.txnAmount != null) {
                activity.sendAmount = response.txnAmount!!
                if (activity.additionalInfo == null) {
                    (activity.viewModel as SendMoneyViewModel2).setAgentId(activity.sendAmount!!)
                }
            }
            if (response.receiveAmount != null) {
                // The receive amount goes to CommonUtils.formatAmount unparsed further down, with
                // no BigDecimal arithmetic.
                activity.receiveAmount = response.receiveAmount!!
                if (activity.additionalInfo == null) {
                    (activity.viewModel as SendMoneyViewModel2).setSessionToken(activity.receiveAmount!!)
                }
            }
            if (response.receiveCurrency != null) {
                activity.receiveCurrency = response.receiveCurrency!!
                if (activity.additionalInfo == null) {
                    (activity.viewModel as SendMoneyViewModel2).setAmountText(activity.receiveCurrency!!)
                }
            }
            // deliveryOption drives the action-button rules, the delivery label and the ID label
            // below. Together with pi type "76", the value WILL_CALL is what switches those rules.
            if (response.deliveryOption != null) {
                activity.deliveryOption = response.deliveryOption!!
                if (activity.additionalInfo == null) {
                    (activity.viewModel as SendMoneyViewModel2).setDeliveryOption(activity.deliveryOption!!)
                }
            }
            // txnRefNum is shown in place of the transaction ID only for pi type "76" with
            // WILL_CALL delivery, per the check at the end of the status block.
            if (response.txnRefNum != null) {
                activity.txnRefNum = response.txnRefNum!!
                if (activity.additionalInfo == null) {
                    (activity.viewModel as SendMoneyViewModel2).setCurrencyCode(activity.txnRefNum!!)
                }
            }
            // receiveAgentId is not stored on the activity. It is only forwarded, and only while
            // additionalInfo is null.
            if (response.receiveAgentId != null) {
                if (activity.additionalInfo == null) {
                    (activity.viewModel as SendMoneyViewModel2).setSpeed(response.receiveAgentId ?: "")
                }
            }
            if (response.receiveCountry != null) {
                // The receive country is kept in the activity's bankCode field, as the code
                // stands.
                activity.bankCode = response.receiveCountry!!
            }
            // When set, txnFee must be numeric text, since it is added to sendAmount through
            // BigDecimal further down.
            if (response.txnFee != null) {
                activity.txnFee = response.txnFee!!
                if (activity.additionalInfo == null) {
                    (activity.viewModel as SendMoneyViewModel2).setRecipientId(activity.txnFee!!)
                }
            }
            // fxRate is stored and forwarded but not displayed anywhere in invoke.
            if (response.fxRate != null) {
                activity.fxRate = response.fxRate!!
                if (activity.additionalInfo == null) {
                    (activity.viewModel as SendMoneyViewModel2).setPurposeType(activity.fxRate!!)
                }
            }
            // shareText is not part of the snapshot built above. It goes only into the activity's
            // bankName.
            if (response.shareText != null) {
                activity.bankName = response.shareText!!
            }

            // senderName is the name CommonUtils.getPiTypeName returns for the pi type, or empty
            // when the activity has none. It fills only the rejected, failed and refunded
            // descriptions. The other statuses format a provider string resource chosen per pi
            // type instead.
            val senderName = if (activity.benfPiType != null) {
                CommonUtils.getPiTypeName(activity, activity.benfPiType!!)
            } else {
                ""
            }
            if (activity.txnStatus != null) {
                // Each branch sets the status icon, heading, description, badge colour (through
                // gradientDrawable) and badge text, and some also change the action buttons and
                // layouts. Matching is exact and case-sensitive, so a label such as "completed" or
                // "On Hold" falls to the else branch. A branch sets only what it lists. Views it
                // does not touch keep their layout defaults or the values from an earlier call.
                when (activity.txnStatus){
                    "CANCELLED","REJECTED","AVAILABLE FOR REFUND" ->{
                        // Status :  Transfer Rejected
                        activity.binding.ivStatus.setImageResource(R.drawable.ic_rejected)
                        activity.binding.tvStatusHeading.text = activity.getString(R.string.transfer_rejected_status_heading)
                        activity.binding.tvStatusDesc.text = String.format(activity.getString(R.string.transfer_rejected_status_desc2),senderName)
                        gradientDrawable.setColor(activity.getColor(R.color.cherry_red))
                        if (activity.txnStatus == "FAILED"){
                            activity.binding.tvStatus.text = activity.getString(R.string.txt_failed)
                        }else {
                            activity.binding.tvStatus.text = activity.getString(R.string.transfer_rejected_status)
                        }
                        // The failure states hide the secondary action and turn the primary action
                        // into a call-support phone button. They then swap layoutDefault for
                        // layoutFailure. No branch in invoke sets those two layouts back.
                        activity.binding.layoutSecondaryAction.visibility = View.GONE
                        activity.binding.ivPrimaryAction.setImageResource(R.drawable.ic_phone)
                        activity.binding.tvPrimaryAction.text = activity.getString(R.string.transfer_submitted_call_customer_support)
                        activity.binding.layoutDefault.visibility = View.GONE
                        activity.binding.layoutFailure.visibility = View.VISIBLE
                    }
                    "FAILED" ->{
                        // Status :  Transfer Failed
                        activity.binding.ivStatus.setImageResource(R.drawable.ic_rejected)
                        activity.binding.tvStatusHeading.text = activity.getString(R.string.transfer_rejected_status_heading)
                        // FAILED reuses the rejected heading, icon and colour, but formats
                        // senderName into the refunded description and always shows the failed
                        // badge text.
                        activity.binding.tvStatusDesc.text = String.format(activity.getString(R.string.transfer_refunded_status_desc),senderName)
                        gradientDrawable.setColor(activity.getColor(R.color.cherry_red))
                        activity.binding.tvStatus.text = activity.getString(R.string.txt_failed)
                        activity.binding.layoutSecondaryAction.visibility = View.GONE
                        activity.binding.ivPrimaryAction.setImageResource(R.drawable.ic_phone)
                        activity.binding.tvPrimaryAction.text = activity.getString(R.string.transfer_submitted_call_customer_support)
                        activity.binding.layoutDefault.visibility = View.GONE
                        activity.binding.layoutFailure.visibility = View.VISIBLE
                    }
                    "COMPLETED", "COMPLETE", "RECEIVED" ->{
                        // Status :  Transfer Received
                        activity.binding.ivStatus.setImageResource(R.drawable.ic_done)
                        activity.binding.tvStatusHeading.text = activity.getString(R.string.transfer_collected_status_heading)
                        // The received states format the beneficiary's first name into the
                        // has_received text, not senderName.
                        activity.binding.tvStatusDesc.text =
                            String.format(activity.getString(R.string.has_received), activity.benfFirstName)
                        gradientDrawable.setColor(activity.getColor(R.color.dark_pastel_green))
                        activity.binding.tvStatus.text = activity.getString(R.string.transfer_collected_status)
                        // Without a pi type, this branch leaves the action buttons as they were.
                        if (activity.benfPiType != null) {
                            // Only pi type "76" combined with WILL_CALL delivery hides the primary
                            // action and shows the secondary one. Every other pairing gets the
                            // share button. For example, "76" with "BANK_DEPOSIT" shares, while
                            // "76" with "WILL_CALL" swaps the buttons.
                            if (activity.benfPiType != "76" || activity.deliveryOption != "WILL_CALL"){
                                activity.binding.ivPrimaryAction.setImageResource(R.drawable.ic_share)
                                activity.binding.tvPrimaryAction.text = activity.getString(R.string.transfer_submitted_share)
                            }else{
                                activity.binding.layoutPrimaryAction.visibility = View.GONE
                                activity.binding.layoutSecondaryAction.visibility = View.VISIBLE
                            }
                        }
                    }
                    "REFUNDED" ->{
                        // Status :  Transfer Refunded
                        activity.binding.ivStatus.setImageResource(R.drawable.ic_rejected)
                        activity.binding.tvStatusHeading.text = activity.getString(R.string.transfer_refunded_status_heading)
                        activity.binding.tvStatusDesc.text = String.format(activity.getString(R.string.transfer_refunded_status_desc),senderName)
                        // REFUNDED always offers the share button, with no pi type or delivery
                        // check, and leaves the secondary action as it was.
                        gradientDrawable.setColor(activity.getColor(R.color.grey_blue))
                        activity.binding.tvStatus.text = activity.getString(R.string.transfer_refunded_status)
                        activity.binding.ivPrimaryAction.setImageResource(R.drawable.ic_share)
                        activity.binding.tvPrimaryAction.text = activity.getString(R.string.transfer_submitted_share)
                    }
                    "SUBMITTED","SUBMITTING" ->{
                        // Status :  Transfer Submitted
                        activity.binding.ivStatus.setImageResource(R.drawable.ic_done)
                        activity.binding.tvStatusHeading.text = activity.getString(R.string.transfer_submitted_status_heading)
                        // The description first gets an empty string as the provider name. Below,
                        // it is overwritten when the pi type is one of the seven listed codes. Any
                        // other pi type, or none, keeps this empty-provider version.
                        activity.binding.tvStatusDesc.text =
                            String.format(activity.getString(R.string.transfer_submitted_status_desc),"")
                        gradientDrawable.setColor(activity.getColor(R.color.grey_blue))
                        activity.binding.tvStatus.text = activity.getString(R.string.transfer_submitted_status)
                        if (activity.benfPiType != null) {
                            // The share button appears for the six listed pi types with any
                            // delivery option, and for "76" only when delivery is not WILL_CALL.
                            // There is no else here, so "76" with WILL_CALL, or an unlisted code,
                            // leaves the action buttons untouched.
                            if (activity.benfPiType == "80" || activity.benfPiType == "86" || activity.benfPiType == "88" || activity.benfPiType == "94" || activity.benfPiType == "89" || activity.benfPiType == "87" || (activity.benfPiType == "76" && activity.deliveryOption != "WILL_CALL")){
                                activity.binding.ivPrimaryAction.setImageResource(R.drawable.ic_share)
                                activity.binding.tvPrimaryAction.text = activity.getString(R.string.transfer_submitted_share)
                            }
                            // Each listed pi type maps to its own provider-name string resource,
                            // which replaces the empty name formatted in above.
                            when(activity.benfPiType){
                                "76"->{
                                    activity.binding.tvStatusDesc.text =
                                        String.format(activity.getString(R.string.transfer_submitted_status_desc), activity.getString(R.string.moneygram))
                                }
                                "80"->{
                                    activity.binding.tvStatusDesc.text =
                                        String.format(activity.getString(R.string.transfer_submitted_status_desc), activity.getString(R.string.aldar))
                                }
                                "86"->{
                                    activity.binding.tvStatusDesc.text =
                                        String.format(activity.getString(R.string.transfer_submitted_status_desc), activity.getString(R.string.alzaman))
                                }
                                "87"->{
                                    activity.binding.tvStatusDesc.text =
                                        String.format(activity.getString(R.string.transfer_submitted_status_desc), activity.getString(R.string.thunes))
                                }
                                "88"->{
                                    activity.binding.tvStatusDesc.text =
                                        String.format(activity.getString(R.string.transfer_submitted_status_desc), activity.getString(R.string.gulf))
                                }
                                "89"->{
                                    activity.binding.tvStatusDesc.text =
                                        String.format(activity.getString(R.string.transfer_submitted_status_desc), activity.getString(R.string.transfast))
                                }
                                "94"->{
                                    activity.binding.tvStatusDesc.text =
                                        String.format(activity.getString(R.string.transfer_submitted_status_desc), activity.getString(R.string.arabian))
                                }
                            }
                        }
                    }
                    "AVALABLE","AVAILABLE" ->{
                        // Status :  Transfer Sent
                        activity.binding.ivStatus.setImageResource(R.drawable.ic_done)
                        activity.binding.tvStatusHeading.text = activity.getString(R.string.transfer_sent_status_heading)
                        // For "76" with WILL_CALL, the description carries only the first name.
                        // Otherwise the bank-and-wallet text takes the provider name and the first
                        // name, in that order. With a pi type outside the seven codes, or null,
                        // this branch sets no description, so tvStatusDesc keeps its earlier text.
                        if (activity.benfPiType == "76" && activity.deliveryOption == "WILL_CALL"){
                            activity.binding.tvStatusDesc.text =
                                String.format(activity.getString(R.string.transfer_sent_status_desc), activity.benfFirstName)
                        }else{
                            when(activity.benfPiType){
                                "76"->{
                                    activity.binding.tvStatusDesc.text =
                                        String.format(activity.getString(R.string.transfer_sent_status_bank_wallet_desc), activity.getString(R.string.moneygram), activity.benfFirstName)
                                }
                                "80"->{
                                    activity.binding.tvStatusDesc.text =
                                        String.format(activity.getString(R.string.transfer_sent_status_bank_wallet_desc), activity.getString(R.string.aldar), activity.benfFirstName)
                                }
                                "86"->{
                                    activity.binding.tvStatusDesc.text =
                                        String.format(activity.getString(R.string.transfer_sent_status_bank_wallet_desc), activity.getString(R.string.alzaman), activity.benfFirstName)
                                }
                                "87"->{
                                    activity.binding.tvStatusDesc.text =
                                        String.format(activity.getString(R.string.transfer_sent_status_bank_wallet_desc), activity.getString(R.string.thunes), activity.benfFirstName)
                                }
                                "88"->{
                                    activity.binding.tvStatusDesc.text =
                                        String.format(activity.getString(R.string.transfer_sent_status_bank_wallet_desc), activity.getString(R.string.gulf), activity.benfFirstName)
                                }
                                "89"->{
                                    activity.binding.tvStatusDesc.text =
                                        String.format(activity.getString(R.string.transfer_sent_status_bank_wallet_desc), activity.getString(R.string.transfast), activity.benfFirstName)
                                }
                                "94"->{
                                    activity.binding.tvStatusDesc.text =
                                        String.format(activity.getString(R.string.transfer_sent_status_bank_wallet_desc), activity.getString(R.string.arabian), activity.benfFirstName)
                                }
                            }
                        }
                        gradientDrawable.setColor(activity.getColor(R.color.dark_pastel_green))
                        activity.binding.tvStatus.text = activity.getString(R.string.transfer_sent_status)
                        if (activity.benfPiType != null) {
                            // This is the same button rule as the received branch: only "76" with
                            // WILL_CALL swaps to the secondary action.
                            if (activity.benfPiType != "76" || activity.deliveryOption != "WILL_CALL"){
                                activity.binding.ivPrimaryAction.setImageResource(R.drawable.ic_share)
                                activity.binding.tvPrimaryAction.text = activity.getString(R.string.transfer_submitted_share)
                            }else{
                                activity.binding.layoutPrimaryAction.visibility = View.GONE
                                activity.binding.layoutSecondaryAction.visibility = View.VISIBLE
                            }
                        }
                    }
                    "IN_PROCESS","INITIATED","INPROCESS" ->{
                        // Status :  Transfer In Progress
                        activity.binding.ivStatus.setImageResource(R.drawable.ic_done)
                        activity.binding.tvStatusHeading.text = activity.getString(R.string.transfer_in_progress_status_heading)
                        // As in the submitted branch, the empty-provider description is replaced
                        // below for the seven listed pi types.
                        activity.binding.tvStatusDesc.text =
                            String.format(activity.getString(R.string.transfer_in_progress_status_desc),"")
                        gradientDrawable.setColor(activity.getColor(R.color.bluish))
                        activity.binding.tvStatus.text = activity.getString(R.string.transfer_in_progress_status)
                        if (activity.benfPiType != null) {
                            // Unlike the submitted branch, this one has an else. So "76" with
                            // WILL_CALL hides the primary action and shows the secondary one here
                            // as well.
                            if (activity.benfPiType != "76" || activity.deliveryOption != "WILL_CALL"){
                                activity.binding.ivPrimaryAction.setImageResource(R.drawable.ic_share)
                                activity.binding.tvPrimaryAction.text = activity.getString(R.string.transfer_submitted_share)
                            }else{
                                activity.binding.layoutPrimaryAction.visibility = View.GONE
                                activity.binding.layoutSecondaryAction.visibility = View.VISIBLE
                            }
                            when(activity.benfPiType){
                                "76"->{
                                    activity.binding.tvStatusDesc.text =
                                        String.format(activity.getString(R.string.transfer_in_progress_status_desc), activity.getString(R.string.moneygram))
                                }
                                "80"->{
                                    activity.binding.tvStatusDesc.text =
                                        String.format(activity.getString(R.string.transfer_in_progress_status_desc), activity.getString(R.string.aldar))
                                }
                                "86"->{
                                    activity.binding.tvStatusDesc.text =
                                        String.format(activity.getString(R.string.transfer_in_progress_status_desc), activity.getString(R.string.alzaman))
                                }
                                "87"->{
                                    activity.binding.tvStatusDesc.text =
                                        String.format(activity.getString(R.string.transfer_in_progress_status_desc), activity.getString(R.string.thunes))
                                }
                                "88"->{
                                    activity.binding.tvStatusDesc.text =
                                        String.format(activity.getString(R.string.transfer_in_progress_status_desc), activity.getString(R.string.gulf))
                                }
                                "89"->{
                                    activity.binding.tvStatusDesc.text =
                                        String.format(activity.getString(R.string.transfer_in_progress_status_desc), activity.getString(R.string.transfast))
                                }
                                "94"->{
                                    activity.binding.tvStatusDesc.text =
                                        String.format(activity.getString(R.string.transfer_in_progress_status_desc), activity.getString(R.string.arabian))
                                }
                            }
                        }
                    }
                    "ONHOLD","IN PROCESS" -> {
                        // Status :  Transfer on Hold
                        activity.binding.ivStatus.setImageResource(R.drawable.ic_hold)
                        activity.binding.tvStatusHeading.text = activity.getString(R.string.transfer_on_hold_status_heading)
                        // This default hold text stays unless txnAddlInfoRequired is exactly
                        // "SUBMITTED".
                        activity.binding.tvStatusDesc.text = activity.getString(R.string.transfer_on_hold_status_desc)
                        // The additional-info state refines the hold message. INFO_REQ reveals
                        // layoutInfoRequired and turns the default description red. SUBMITTED
                        // replaces the description with the provider and full name. Any other
                        // value, or null, keeps the default hold text in its current colour.
                        if (response.txnAddlInfoRequired != null) {
                            when (response.txnAddlInfoRequired) {
                                "INFO_REQ" -> {
                                    activity.binding.layoutInfoRequired.visibility = View.VISIBLE
                                    activity.binding.tvStatusDesc.setTextColor(
                                        ContextCompat.getColor(
                                            activity,
                                            R.color.cherry_red
                                        )
                                    )
                                }
                                "SUBMITTED" -> {
                                    // This message uses !! on benfPiType, benfFirstName and
                                    // benfLastName. All three must already be set on the activity,
                                    // from this response or an earlier one, or a
                                    // NullPointerException is thrown.
                                    activity.binding.tvStatusDesc.text = String.format(
                                        activity.getString(R.string.txt_mg_addnl_info_submitted_msg_status),
                                        CommonUtils.getPiTypeName(
                                            activity,
                                            activity.benfPiType!!
                                        ),
                                        StringUtils.join(
                                            activity.benfFirstName!!,
                                            " ",
                                            activity.benfLastName!!
                                        )
                                    )
                                }
                            }
                        }
                        // On hold always ends with the support phone button as the secondary
                        // action and hides the primary one, whatever the pi type or delivery
                        // option.
                        gradientDrawable.setColor(activity.getColor(R.color.grey_blue))
                        activity.binding.tvStatus.text = activity.getString(R.string.transfer_on_hold_status)
                        activity.binding.layoutPrimaryAction.visibility = View.GONE
                        activity.binding.layoutSecondaryAction.visibility = View.VISIBLE
                        activity.binding.ivSecondaryAction.setImageResource(R.drawable.ic_phone)
                        activity.binding.tvSecondaryAction.text = activity.getString(R.string.transfer_submitted_call_customer_support)
                    }
                    else ->{
                        // Status :  Transfer Submitted
                        activity.binding.ivStatus.setImageResource(R.drawable.ic_done)
                        activity.binding.tvStatusHeading.text = activity.getString(R.string.transfer_submitted_status_heading)
                        activity.binding.tvStatusDesc.text =
                            String.format(activity.getString(R.string.transfer_submitted_status_desc),"")
                        gradientDrawable.setColor(activity.getColor(R.color.grey_blue))
                        activity.binding.tvStatus.text = activity.getString(R.string.transfer_submitted_status)
                        if (activity.benfPiType != null) {
                            if (activity.benfPiType == "80" || activity.benfPiType == "86" || activity.benfPiType == "88" || activity.benfPiType == "94" || activity.benfPiType == "89" || activity.benfPiType == "87" || (activity.benfPiType == "76" && activity.deliveryOption != "WILL_CALL")){
                                activity.binding.ivPrimaryAction.setImageResource(R.drawable.ic_share)
                                activity.binding.tvPrimaryAction.text = activity.getString(R.string.transfer_submitted_share)
                            }
                            when(activity.benfPiType){
                                "76"->{
                                    activity.binding.tvStatusDesc.text =
                                        String.format(activity.getString(R.string.transfer_submitted_status_desc), activity.getString(R.string.moneygram))
                                }
                                "80"->{
                                    activity.binding.tvStatusDesc.text =
                                        String.format(activity.getString(R.string.transfer_submitted_status_desc), activity.getString(R.string.aldar))
                                }
                                "86"->{
                                    activity.binding.tvStatusDesc.text =
                                        String.format(activity.getString(R.string.transfer_submitted_status_desc), activity.getString(R.string.alzaman))
                                }
                                "87"->{
                                    activity.binding.tvStatusDesc.text =
                                        String.format(activity.getString(R.string.transfer_submitted_status_desc), activity.getString(R.string.thunes))
                                }
                                "88"->{
                                    activity.binding.tvStatusDesc.text =
                                        String.format(activity.getString(R.string.transfer_submitted_status_desc), activity.getString(R.string.gulf))
                                }
                                "89"->{
                                    activity.binding.tvStatusDesc.text =
                                        String.format(activity.getString(R.string.transfer_submitted_status_desc), activity.getString(R.string.transfast))
                                }
                                "94"->{
                                    activity.binding.tvStatusDesc.text =
                                        String.format(activity.getString(R.string.transfer_submitted_status_desc), activity.getString(R.string.arabian))
                                }
                            }
                        }
                    }
                }
            }

            // The provider logo is chosen from the same seven pi type codes. Any other code leaves
            // ivProviderLogo unchanged.
            if (activity.benfPiType != null) {
                when(activity.benfPiType){
                    "76"->{
                        activity.binding.ivProviderLogo.setImageResource(R.mipmap.logo_moneygram)
                    }
                    "80"->{
                        activity.binding.ivProviderLogo.setImageResource(R.mipmap.logo_aldar)
                    }
                    "86"->{
                        activity.binding.ivProviderLogo.setImageResource(R.mipmap.logo_alzman)
                    }
                    "87"->{
                        activity.binding.ivProviderLogo.setImageResource(R.mipmap.logo_thunes)
                    }
                    "88"->{
                        activity.binding.ivProviderLogo.setImageResource(R.mipmap.logo_gulf)
                    }
                    "89"->{
                        activity.binding.ivProviderLogo.setImageResource(R.mipmap.logo_transfast)
                    }
                    "94"->{
                        activity.binding.ivProviderLogo.setImageResource(R.mipmap.logo_arabian_exchange)
                    }
                }
            }
            if (activity.deliveryOption != null) {
                // BANK_DEPOSIT and "Bank Account" share one label unless the snapshot's
                // receiveAgentAbr is exactly "UPI". The !! relies on txnStatusResponse having been
                // assigned at the start of this block. Any delivery option not listed sets no
                // label.
                when(activity.deliveryOption){
                    "BANK_DEPOSIT", "Bank Account" ->{
                        activity.binding.tvDeliveryMethod.text = if (activity.txnStatusResponse!!.receiveAgentAbr == "UPI"){
                            activity.getString(R.string.upi_payment_label)
                        }else{
                            activity.getString(R.string.bank_transfer_label)
                        }
                    }
                    "WILL_CALL"->{
                        activity.binding.tvDeliveryMethod.text = activity.getString(R.string.cash_collection)
                    }
                    "DIRECT_TO_ACCT"->{
                        activity.binding.tvDeliveryMethod.text = activity.getString(R.string.Wallet)
                    }
                    "mWallet" ->{
                        activity.binding.tvDeliveryMethod.text = activity.getString(R.string.mWallet)
                    }
                }
            }
            // The initials and the full name need both name parts. With only one part present,
            // neither view changes. getInitials receives the two parts joined by a single space.
            if (activity.benfFirstName != null && activity.benfLastName != null) {
                activity.binding.tvInitials.text = CommonUtils.getInitials("${activity.benfFirstName} ${activity.benfLastName}")
                activity.binding.tvRecipientName.text = StringUtils.join(activity.benfFirstName!!, " ", activity.benfLastName!!)
            }
            if (activity.txnDate != null) {
                activity.binding.tvTxnDate.text = activity.txnDate
            }
            if (activity.sendAmount != null) {
                if (activity.txnFee != null) {
                    // Shows the send amount with the fee added, both parsed as BigDecimal. Example:
                    // "100" and "2.5" give 102.5, passed on as "102.5". Both strings must parse as
                    // numbers, or the BigDecimal constructor throws NumberFormatException.
                    activity.binding.tvSendAmount.text = CommonUtils.formatAmount(BigDecimal(activity.sendAmount!!).add(BigDecimal(activity.txnFee!!)).toPlainString())
                } else {
                    // Without a fee, the raw sendAmount string goes straight to formatAmount, with
                    // no BigDecimal parsing.
                    activity.binding.tvSendAmount.text = CommonUtils.formatAmount(activity.sendAmount!!)
                }
            }
            // In invoke, senderCurrency is assigned only in the additionalData stage, after this
            // read. So within one call, a currency copied from additionalInfo reaches
            // tvSenderCurrency no earlier than the next call.
            if (activity.senderCurrency != null) {
                activity.binding.tvSenderCurrency.text = activity.senderCurrency
            }
            if (activity.benfFirstName != null) {
                // unicodeWrap isolates the first name's text direction, so a right-to-left name
                // does not reorder the surrounding words of the label.
                activity.binding.tvRecipientReceivesLabel.text = String.format(activity.resources.getString(R.string.fname_recipientReceives), activity.bidiFormatter.unicodeWrap(activity.benfFirstName))
            }
            if (activity.receiveAmount != null) {
                activity.binding.tvReceiveAmount.text = CommonUtils.formatAmount(activity.receiveAmount!!)
            }
            if (activity.receiveCurrency != null) {
                activity.binding.tvReceiveCurrency.text = activity.receiveCurrency
            }
            // This needs both a pi type and a delivery option. "76" with WILL_CALL labels the ID
            // as a reference number and shows txnRefNum. Any other pairing shows the response's
            // txnId as the transaction ID. A null ID value leaves the old text beside the new
            // label.
            if (activity.benfPiType != null && activity.deliveryOption != null) {
                if (activity.benfPiType != "76" || activity.deliveryOption != "WILL_CALL") {
                    activity.binding.tvTxnIdLabel.text = activity.getString(R.string.transaction_id)
                    if (response.txnId != null) {
                        activity.binding.tvTxnId.text = response.txnId
                    }
                } else {
                    activity.binding.tvTxnIdLabel.text = activity.getString(R.string.reference_number)
                    if (activity.txnRefNum != null) {
                        activity.binding.tvTxnId.text = activity.txnRefNum
                    }
                }
            }
        }

        // This runs on every call, even when the status code was not "0". So the email prompt or
        // the currency copy happens whether or not the screen was updated. Only the presence of
        // the extra is checked; its value is not read here.
        if (activity.intent.hasExtra("additionalData")) {
            // hasMissingEmail chooses between prompting for an email and copying the send
            // currency. The currency is copied only when no prompt is shown.
            if ((activity.viewModel as SendMoneyViewModel2).hasMissingEmail()) {
                // The sheet's title, description and both button labels come from string
                // resources, so they follow the app's language.
                val fragmentData = BottomSheetData(
                    title = activity.getString(R.string.do_u_want_to_add_email),
                    desc = activity.getString(R.string.tv_add_email_subheading),
                    btnLabelSubmit = activity.getString(R.string.txt_yes_sure),
                    btnLabelDismiss = activity.getString(R.string.no_maybe_later)
                )
                activity.bottomSheet.showBottomSheet(activity, fragmentData, AddEmailSheetAction(activity))
            } else {
                // This branch requires activity.additionalInfo to be non-null whenever the
                // additionalData extra is present and no email is missing, or the !! throws.
                activity.senderCurrency = activity.additionalInfo!!.sendCurrency
            }
        }
    }
}
