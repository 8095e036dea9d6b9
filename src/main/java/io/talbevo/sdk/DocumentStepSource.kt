package io.talbevo.sdk

import io.talbevo.sdk.core.domain.model.DocumentType

/**
 * A registry lookup's steps for one document type: the fields of each step, the values entered so
 * far, and the server path the current step posts to. Each document family's flow names its path
 * in its own way (endpoint, lookupPath, lookupEndpoint, lookupUrl); [path] is whichever it gives.
 */
interface DocumentStepSource {
    val documentType: DocumentType
    var formData: Map<String, String>
    val currentStep: List<FormField>
    fun first(): List<FormField>
    fun next(): List<FormField>

    val endpoint: String get() = ""
    val lookupPath: String get() = ""
    val lookupEndpoint: String get() = ""
    val lookupUrl: String get() = ""

    val path: String
        get() = listOf(endpoint, lookupPath, lookupEndpoint, lookupUrl).firstOrNull { it.isNotEmpty() } ?: ""
}

/** The lookup fields' component kinds under the names the OTP step uses. */
object Component {
    val INPUT_CODE = FieldType.OTP
}

/**
 * The same lookup steps in the function form that DocumentFlow (the Ghanaian lookups) overrides
 * (getDocumentType, getLookupPath, getFormData/setFormData, getCurrentStep). Kotlin cannot give one
 * interface both this form and DocumentStepSource's properties, so DocumentFlow takes this one under
 * that name.
 */
interface DocumentFlowSteps {
    fun getDocumentType(): DocumentType
    fun getLookupPath(): String
    fun getFormData(): Map<String, String>
    fun setFormData(formData: Map<String, String>)
    fun getCurrentStep(): List<FormField>
    fun first(): List<FormField>
    fun next(): List<FormField>
}
