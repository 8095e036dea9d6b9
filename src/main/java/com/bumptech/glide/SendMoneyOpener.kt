package com.bumptech.glide

import android.app.Activity
import app.navigation.Screens
import qa.ooredoo.omm.data.model.responsemodel.RecipientCountries

/**
 * The FX rate flow's country search result (ViewActionDispatcher 6): the send-money hub opens for
 * the picked country, as AppUtils.openSendMoneyWithCountry opens it; the calling screen stays open
 * unless finishCaller is set.
 */
object SendMoneyOpener {
    @JvmStatic
    fun openWithCountry(activity: Activity, finishCaller: Boolean, country: RecipientCountries) {
        val intent = Screens.intent(activity, Screens.SEND_MONEY)
        intent.putExtra("CountryCode", country.id)
        activity.startActivity(intent)
        if (finishCaller) activity.finish()
    }
}
