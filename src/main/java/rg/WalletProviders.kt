package rg

import java.util.Locale

object WalletProviders {
    var deviceImei: String = ""
    var deviceId: String = ""
    val countryCodes = arrayOf("250", "251", "252", "253")
    val regionalWalletNames = arrayListOf("BKash".uppercase(Locale.ROOT),"GCASH".uppercase(Locale.ROOT),"Esewa".uppercase(Locale.ROOT),"Dahabshill".uppercase(Locale.ROOT),"Paytm".uppercase(Locale.ROOT),)
    val mobileMoneyNames = arrayListOf( "Amole Wallet".uppercase(Locale.ROOT), "Awash".uppercase(Locale.ROOT),"CBE Birr Wallet".uppercase(Locale.ROOT),"Hellocash".uppercase(Locale.ROOT),"Telebirr".uppercase(Locale.ROOT),"Easypaisa".uppercase(),"Jazzcash".uppercase(),"Coins".uppercase(),"Airtel".uppercase(),"Airteltigo".uppercase(),"Ecocash".uppercase(),"Ez cash".uppercase(),"Mpesa".uppercase(),"Mtn".uppercase(),"Vodafone".uppercase())
    val shortCodes = arrayOf(
        "10111",
        "10117",
        "10273",
        "10278",
        "15014",
        "15015",
        "15002",
        "15023"
    )
}
