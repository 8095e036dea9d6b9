package com.bumptech.glide

import android.app.Activity
import android.content.Context
import android.view.View
import app.util.CommonUtils
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ErrorModel
import qa.ooredoo.omm.data.model.ErrorStatus
import android.content.Intent
import app.navigation.Screens

object AppUtils {

    /**
     * Opens the send-money hub for the given country code ("" for none) in place of the calling
     * screen: SendMoneyActivity reads the code from the "CountryCode" extra, and its back press on
     * the recipient list starts the home screen again.
     */
    fun openSendMoneyWithCountry(activity: Activity, countryCode: String) {
        // By class name (Screens.SEND_MONEY), so the helpers do not wait for the send-money screens.
        val intent = Screens.intent(activity, Screens.SEND_MONEY)
        intent.putExtra("CountryCode", countryCode)
        activity.startActivity(intent)
        activity.finish()
    }

    /**
     * Opens the details of a submitted transfer in place of the result screen: SendMoneyActivity
     * shows the review for CommonUtils.transferStatus "TRANSFER_SUBMITTED"/"TRANSFER_SUBMITTEDIR",
     * with the transfer's captured data under "additionalData" when the result screen has it, and
     * its back press opens the result screen again.
     */
    fun openTransferDetails(activity: Activity, additionalInfo: android.os.Parcelable) {
        val intent = Screens.intent(activity, Screens.SEND_MONEY)
        intent.putExtra("additionalData", additionalInfo)
        activity.startActivity(intent)
        activity.finish()
    }

    fun openTransferDetails(activity: Activity) {
        activity.startActivity(Screens.intent(activity, Screens.SEND_MONEY))
        activity.finish()
    }

    /** Set by a screen that opens send money on top of itself and wants to stay open. */
    var keepCallerActivity = false

    /** Whether the recipient the transfer goes to was added in this flow. */
    var isNewRecipient = false

    /** Where the recipient came from ("existing_recipient" or "new_recipient"): CommonUtils.existingRecipientKey. */
    var recipientSource: String
        get() = CommonUtils.existingRecipientKey
        set(value) { CommonUtils.existingRecipientKey = value }

    /** The id of the country last picked on the send-money country list. */
    var selectedCountryId: String = ""
        private set

    fun saveSelectedCountryId(id: String?) {
        selectedCountryId = id ?: ""
    }

    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** A name as analytics keys write it: lower case, words joined by "_". */
    fun toAnalyticsValue(name: String?): String =
        (name ?: "").trim().lowercase().replace(Regex("[^a-z0-9]+"), "_").trim('_')

    /** The error a reply's status stands for, shown by the screen's error observer. */
    fun buildStatusError(context: Context, code: String?, message: String?): ErrorModel =
        ErrorModel(message ?: context.getString(R.string.ir_recipient_error), code?.toIntOrNull(), ErrorStatus.BAD_RESPONSE)
}
