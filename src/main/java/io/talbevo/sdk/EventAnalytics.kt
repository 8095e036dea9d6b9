/*
 * Holds one analytics event as Gson-serializable fields, where the timestamp is written under the
 * JSON key "@timestamp" and page, status code, status message and document type may be null.
 */
package io.talbevo.sdk

import com.google.gson.annotations.SerializedName

data class EventAnalytics(
    @SerializedName("category") val category: String,
    @SerializedName("event") val event: String,
    @SerializedName("status") val status: String,
    @SerializedName("page") val page: String?,
    @SerializedName("statusCode") val statusCode: String?,
    @SerializedName("statusMessage") val statusMessage: String?,
    @SerializedName("documentType") val documentType: String?,
    @SerializedName("@timestamp") val timestamp: String
)
