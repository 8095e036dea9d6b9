/*
 * Holds device and SDK details that Gson writes under the key in each field's SerializedName.
 * Platform and SDK type are vals with fixed defaults, and the other fields are vars defaulting to
 * empty strings so they can be set after construction.
 */
package io.talbevo.sdk

import com.google.gson.annotations.SerializedName

data class DeviceInfo(

    @field:SerializedName("deviceModel")
    var deviceModel: String = "",

    @field:SerializedName("devicePlatform")
    val devicePlatform: String = "Android",

    @field:SerializedName("deviceVersion")
    var deviceVersion: String = "",

    @field:SerializedName("deviceManufacturer")
    var deviceManufacturer: String = "",

    @field:SerializedName("deviceNfcAvailable")
    var deviceNfcAvailable: String = "",

    @field:SerializedName("sdkVersion")
    var sdkVersion: String = "",

    @field:SerializedName("sdkType")
    val sdkType: String = "KYC_MOBILE",

    @field:SerializedName("deviceIdentifier")
    var deviceIdentifier: String = ""
)
