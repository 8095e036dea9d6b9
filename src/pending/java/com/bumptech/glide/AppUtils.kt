package com.bumptech.glide

import android.app.Activity
import android.content.Intent
import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyActivity

object AppUtils {

    /**
     * Opens the send-money hub for the given country code ("" for none) in place of the calling
     * screen: SendMoneyActivity reads the code from the "CountryCode" extra, and its back press on
     * the recipient list starts the home screen again.
     */
    fun openSendMoneyWithCountry(activity: Activity, countryCode: String) {
        val intent = Intent(activity, SendMoneyActivity::class.java)
        intent.putExtra("CountryCode", countryCode)
        activity.startActivity(intent)
        activity.finish()
    }
}
