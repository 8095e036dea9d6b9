/*
 * Builds a multi-step lookup form for a document type. The init block fills steps with the fields
 * for IND_ID (a number entry, then an OTP screen) or IND_PAN (one number entry), and leaves it
 * empty for any other type. The private stepIndex is shared by first, next, currentStep and
 * endpoint, so endpoint follows the step index that first and next set.
 */
package io.talbevo.sdk

import io.talbevo.sdk.core.domain.model.DocumentType

internal class DocumentLookupFlow(
    override val documentType: DocumentType,
    var steps: List<List<FormField>> = emptyList(),
    override var formData: Map<String, String> = mapOf()
) : DocumentStepSource {
    override val endpoint: String
        get() {
            // The path is picked by stepIndex from a per-type list: IND_ID gives the otp path at
            // index 0 and the plain id path at index 1, while IND_PAN has a single entry, so an
            // index above 0 there throws IndexOutOfBoundsException.
            return when (documentType) {
                DocumentType.IND_ID -> listOf(
                    "api/v2/id/lookup/ind/id/otp",
                    "api/v2/id/lookup/ind/id"
                )[stepIndex]
                DocumentType.IND_PAN -> listOf("api/v2/id/lookup/ind/pan")[stepIndex]
                else -> ""
            }
        }

    /**
     * Starts at 0, and is declared before init, so it is already set when init runs.
     */
    private var stepIndex = 0

    override fun first(): List<FormField> {
        stepIndex = 0
        // Throws if steps is empty, which is the case for any type other than IND_ID or IND_PAN.
        return steps[0]
    }

    override fun next(): List<FormField> {
        stepIndex = 0
        if (stepIndex + 1 < steps.size) {
            return steps[++stepIndex]
        }
        return emptyList()
    }

    override val currentStep: List<FormField>
        get() = steps[stepIndex]

    /**
     * Runs after the constructor assigns steps, so every branch, including else, replaces whatever
     * steps list the caller passed in.
     */
    init {
        when (documentType) {
            DocumentType.IND_ID -> {
                // Each inner list is one screen of fields. The second IND_ID screen repeats
                // documentNumber and adds requestId as HIDDEN fields, so those keys stay in that
                // step's field set without being shown.
                steps = listOf(
                    listOf(
                        FormField(
                            "documentNumber",
                            R.string.uq_lookup_ind_id_placeholder_document_number,
                            R.string.uq_lookup_ind_id_feedback_text_document_number,
                            type = FieldType.NUMBER,
                            length = 14,
                            inputLength = 14,
                            inputGrouping = "#### #### #### ####"
                        )
                    ),
                    listOf(
                        FormField(
                            "otp",
                            R.string.uq_lookup_ind_id_subtitle_text_otp,
                            R.string.uq_lookup_ind_id_feedback_text_otp,
                            type = FieldType.OTP,
                            length = 6,
                            inputLength = 6,
                            expireIn = 600,
                            feedbackTimeRemaining = R.string.uq_lookup_ind_id_feedback_text_time_remaining,
                            feedbackTimeExpired = R.string.uq_lookup_ind_id_feedback_text_time_expired,
                        ),
                        FormField(
                            "documentNumber",
                            R.string.uq_quit,
                            R.string.uq_quit,
                            type = FieldType.HIDDEN
                        ),
                        FormField(
                            "requestId",
                            R.string.uq_quit,
                            R.string.uq_quit,
                            type = FieldType.HIDDEN
                        )
                    )
                )
            }
            DocumentType.IND_PAN -> {
                steps = listOf(
                    listOf(
                        FormField(
                            "documentNumber",
                            R.string.uq_lookup_ind_pan_placeholder_text_document_number,
                            R.string.uq_lookup_ind_pan_feedback_text_document_number,
                            type = FieldType.STRING,
                        )
                    )
                )
            }
            else -> {
                steps = emptyList()
            }
        }
    }
}
