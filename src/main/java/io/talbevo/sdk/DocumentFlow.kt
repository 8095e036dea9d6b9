/*
 * Walks a user through the form steps of a Ghana identity lookup. The init block picks the fields
 * for the voter ID, SSNIT or driving licence type. The first, next and getCurrentStep methods move
 * a shared stepIndex over those steps, and the same index picks the lookup endpoint in
 * getLookupPath. Collected values live in formData, which callers replace through setFormData.
 */
package io.talbevo.sdk

import io.talbevo.sdk.core.domain.model.DocumentType
// DocumentFlow overrides the lookup steps' function form (DocumentFlowSteps).
import io.talbevo.sdk.DocumentFlowSteps as DocumentStepSource

class DocumentFlow (private val documentType: DocumentType,
                    private var steps: List<List<FormField>>,
                    private var formData: Map<String, String>) : DocumentStepSource {


    /**
     * Position in steps that getLookupPath, getCurrentStep, first and next share; only first()
     * resets it and only next() advances it.
     */
    private var stepIndex = 0

    override fun getDocumentType(): DocumentType = documentType

    /**
     * Unsupported types return an empty path. Each supported type has a one-entry list, so
     * indexing relies on stepIndex staying 0.
     */
    override fun getLookupPath(): String {

        val path = when (documentType) {
            DocumentType.GHA_SSNIT -> listOf(
                    "api/v2/id/lookup/gha/ssnit")
            DocumentType.GHA_DL -> listOf(
                    "api/v2/id/lookup/gha/dl")
            DocumentType.GHA_VOTER_ID -> listOf(
                    "api/v2/id/lookup/gha/voter/id")
            else -> return ""
        }
        return path[stepIndex]
    }

    override fun getFormData(): Map<String, String> = formData

    /**
     * Throws IndexOutOfBoundsException when steps is empty, as it is for any type without its own
     * branch in init.
     */
    override fun getCurrentStep(): List<FormField> = steps[stepIndex]

    override fun first(): List<FormField> {
        stepIndex = 0
        return steps[stepIndex]
    }

    /**
     * Advances only while a further step exists; e.g. with one step, 0 + 1 < 1 fails, so the index
     * stays 0 and the empty list marks the end.
     */
    override fun next(): List<FormField> {

        if (stepIndex + 1 < steps.size) {
            stepIndex++
        } else {
            return emptyList()
        }
        return steps[stepIndex]
    }

    override fun setFormData(formData: Map<String, String>) {
        this.formData = formData
    }

    fun setSteps(steps: List<List<FormField>>) {
        this.steps = steps
    }

    /**
     * Runs after the constructor parameters are stored, so every branch replaces the steps passed
     * in with fields fixed for the document type.
     */
    init {
        when (documentType) {
            DocumentType.GHA_VOTER_ID -> {
                this.setSteps(listOf(listOf(
                        FormField("voterId",
                                R.string.uq_lookup_gha_voter_id_placeholder_text_voter_id,
                                R.string.uq_lookup_gha_voter_id_feedback_text_voter_id, FieldType.STRING, 10,10,null),
                        FormField("fullName",
                                R.string.uq_lookup_gha_voter_id_placeholder_text_full_name,
                                R.string.uq_lookup_gha_voter_id_feedback_text_full_name, FieldType.STRING)

                )))
            }
            DocumentType.GHA_SSNIT -> {
                this.setSteps(listOf(listOf(
                        FormField("fullName",
                                R.string.uq_lookup_gha_ssni_placeholder_text_full_name,
                                R.string.uq_lookup_gha_ssni_feedback_text_full_name, FieldType.STRING),
                        FormField("dateOfBirth",
                                R.string.uq_lookup_gha_ssni_placeholder_text_date_of_birth,
                                R.string.uq_lookup_gha_ssni_feedback_text_date_of_birth, FieldType.DATE),
                        FormField("socialSecurityNumber",
                                R.string.uq_lookup_gha_ssni_placeholder_text_socials_security_number,
                                R.string.uq_lookup_gha_ssni_feedback_text_social_security_number, FieldType.STRING)
                )))
            }
            DocumentType.GHA_DL -> {
                this.setSteps(listOf(listOf(
                        FormField("fullName",
                                R.string.uq_lookup_gha_dl_placeholder_text_full_name,
                                R.string.uq_lookup_gha_dl_feedback_text_full_name, FieldType.STRING),
                        FormField("dateOfBirth",
                                R.string.uq_lookup_gha_dl_placeholder_text_date_of_birth,
                                R.string.uq_lookup_gha_dl_feedback_text_date_of_birth, FieldType.DATE),
                        FormField("licenseNumber",
                                R.string.uq_lookup_gha_dl_placeholder_text_license_number,
                                R.string.uq_lookup_gha_dl_feedback_text_license_number, FieldType.STRING)
                )))
            }
            else -> {
                // Unsupported types get no steps, so first() and getCurrentStep() must not be
                // called for them.
                this.setSteps(emptyList())
            }
        }
    }


}
