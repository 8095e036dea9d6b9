package io.talbevo.sdk

import serialization.JsonName

data class EventAnalytics(
    @JsonName("category") val category: String,
    @JsonName("event") val event: String,
    @JsonName("status") val status: String,
    @JsonName("page") val page: String?,
    @JsonName("statusCode") val statusCode: String?,
    @JsonName("statusMessage") val statusMessage: String?,
    @JsonName("documentType") val documentType: String?,
    @JsonName("@timestamp") val timestamp: String
)
