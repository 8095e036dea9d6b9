package io.talbevo.sdk

import sa.qCtGUHGl4r

/**
 * The annotation strings give the serialized key names. devicePlatform and sdkType are fixed vals.
 * The rest default to empty strings, and NFC availability is stored as a string.
 */
data class DeviceInfo(

    @field:qCtGUHGl4r("deviceModel")
    var deviceModel: String = "",

    @field:qCtGUHGl4r("devicePlatform")
    val devicePlatform: String = "Android",

    @field:qCtGUHGl4r("deviceVersion")
    var deviceVersion: String = "",

    @field:qCtGUHGl4r("deviceManufacturer")
    var deviceManufacturer: String = "",

    @field:qCtGUHGl4r("deviceNfcAvailable")
    var deviceNfcAvailable: String = "",

    @field:qCtGUHGl4r("sdkVersion")
    var sdkVersion: String = "",

    @field:qCtGUHGl4r("sdkType")
    val sdkType: String = "KYC_MOBILE",

    @field:qCtGUHGl4r("deviceIdentifier")
    var deviceIdentifier: String = ""
)
