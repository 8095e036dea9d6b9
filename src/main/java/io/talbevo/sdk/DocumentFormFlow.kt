/*
 * Drives a step-by-step form for one document type. The init block picks the field lists from the
 * type, first() rewinds to step zero and next() advances. currentStep and lookupEndpoint both read
 * the shared stepIndex.
 */
package io.talbevo.sdk

import io.talbevo.sdk.core.domain.model.DocumentType

internal class DocumentFormFlow(
    override val documentType: DocumentType,
    steps: List<List<FormField>>,
    formData: Map<String, String>,
) : DocumentStepSource {

    var steps = steps

    override var formData = formData

    init {
        // ZAF_ID yields one step holding one numeric identity-number field, and any other type
        // yields no steps; the result is assigned to steps.
        when (documentType) {
            DocumentType.ZAF_ID -> listOf(
                listOf(
                    FormField(
                        "identityNumber",
                        R.string.uq_lookup_zaf_id_placeholder_text_identity_number,
                        R.string.uq_lookup_zaf_id_feedback_text_identity_number,
                        FieldType.NUMBER
                    )
                )
            )
            else -> emptyList()
        }.apply {
            this@DocumentFormFlow.steps = this
        }
    }

    override val lookupEndpoint: String
        get() = when (documentType) {
            DocumentType.ZAF_ID -> listOf("api/v2/id/lookup/zaf/id")[stepIndex]

            else -> ""
        }

    private var stepIndex = 0

    override fun first(): List<FormField> {
        stepIndex = 0
        return steps[stepIndex]
    }

    override val currentStep: List<FormField>
        get() = steps[stepIndex]

    override fun next(): List<FormField> {
        // At the last step, stepIndex is left as it is and an empty list marks the end.
        return if (stepIndex + 1 < steps.size) steps[++stepIndex] else emptyList()
    }
}
