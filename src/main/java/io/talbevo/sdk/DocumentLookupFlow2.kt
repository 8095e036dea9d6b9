/*
 * Supplies the input fields and the lookup endpoint for a document lookup form, chosen by
 * documentType. The init block replaces the constructor's steps with one fixed step of fields for
 * each of the four NGA types it handles; any other type keeps the steps passed in. Callers read
 * first() or currentStep, then call next() until it returns an empty list. stepIndex is the cursor
 * shared by the step getters and lookupUrl, so the endpoint follows the current step.
 */
package io.talbevo.sdk

import io.talbevo.sdk.core.domain.model.DocumentType

class DocumentLookupFlow2(
    override val documentType: DocumentType,
    steps: List<List<FormField>>,
    formData: Map<String, String>,
) : DocumentStepSource {

    /**
     * Cursor into steps, read by currentStep and lookupUrl. Only next() raises it, by one at a
     * time, and first() puts it back to 0.
     */
    private var stepIndex: Int = 0
    /**
     * Public and mutable. For handled types the init block overwrites the constructor value right
     * after this initializer runs, because Kotlin runs property initializers and init blocks in
     * declaration order.
     */
    var steps: List<List<FormField>> = steps
    override var formData: Map<String, String> = formData

    /**
     * Each handled type lists exactly one URL, so this getter works only while stepIndex is 0. A
     * single-step flow keeps it at 0, since next() never advances past the last step. Unhandled
     * types yield an empty string.
     */
    override val lookupUrl: String
        get() = when (documentType) {
            DocumentType.NGA_VOTER_ID -> listOf(
                "api/v2/id/lookup/nga/voter/id",
            )[stepIndex]

            DocumentType.NGA_NIN -> listOf(
                "api/v2/id/lookup/nga/nin",
            )[stepIndex]

            DocumentType.NGA_DL -> listOf(
                "api/v2/id/lookup/nga/dl",
            )[stepIndex]

            DocumentType.NGA_BVN -> listOf(
                "api/v2/id/lookup/nga/bvn",
            )[stepIndex]

            else -> ""
        }

    /**
     * Throws IndexOutOfBoundsException when steps is empty, for example when an unhandled type was
     * built with an empty list.
     */
    override val currentStep: List<FormField>
        get() = steps[stepIndex]

    /**
     * Each handled branch sets exactly one step, so for these types next() always returns an empty
     * list after first().
     */
    init {
        when (documentType) {
            DocumentType.NGA_VOTER_ID -> {
                this.steps = listOf(
                    listOf(
                        FormField(
                            key = "identityNumber",
                            placeHolderText = R.string.uq_lookup_nga_voter_id_placeholder_text_identity_number,
                            feedBackText = R.string.uq_lookup_nga_voter_id_feedback_text_identity_number,
                            type = FieldType.STRING,
                        ),
                        FormField(
                            key = "firstName",
                            placeHolderText = R.string.uq_lookup_nga_voter_id_placeholder_text_first_name,
                            feedBackText = R.string.uq_lookup_nga_voter_id_feedback_text_first_name,
                            type = FieldType.STRING,
                        ),
                        FormField(
                            key = "lastName",
                            placeHolderText = R.string.uq_lookup_nga_voter_id_placeholder_text_last_name,
                            feedBackText = R.string.uq_lookup_nga_voter_id_feedback_text_last_name,
                            type = FieldType.STRING,
                        ),
                        FormField(
                            key = "dateOfBirth",
                            placeHolderText = R.string.uq_lookup_nga_voter_id_placeholder_text_date_of_birth,
                            feedBackText = R.string.uq_lookup_nga_voter_id_feedback_text_date_of_birth,
                            type = FieldType.DATE,
                        ),
                    ),
                )
            }

            DocumentType.NGA_NIN -> {
                this.steps = listOf(
                    listOf(
                        FormField(
                            key = "nin",
                            placeHolderText = R.string.uq_lookup_nga_nin_placeholder_text_nin,
                            feedBackText = R.string.uq_lookup_nga_nin_feedback_text_nin,
                            type = FieldType.NUMBER,
                            minLength = 13,
                            maxLength = 13,
                            pattern = "#### ### ####",
                        ),
                        FormField(
                            key = "firstName",
                            placeHolderText = R.string.uq_lookup_nga_nin_placeholder_text_first_name,
                            feedBackText = R.string.uq_lookup_nga_nin_feedback_text_first_name,
                            type = FieldType.STRING,
                        ),
                        FormField(
                            key = "lastName",
                            placeHolderText = R.string.uq_lookup_nga_nin_placeholder_text_last_name,
                            feedBackText = R.string.uq_lookup_nga_nin_feedback_text_last_name,
                            type = FieldType.STRING,
                        ),
                    ),
                )
            }

            DocumentType.NGA_DL -> {
                this.steps = listOf(
                    listOf(
                        FormField(
                            key = "licenseNumber",
                            placeHolderText = R.string.uq_lookup_nga_dl_placeholder_text_license_number,
                            feedBackText = R.string.uq_lookup_nga_dl_feedback_text_license_number,
                            type = FieldType.STRING,
                        ),
                        FormField(
                            key = "dateOfBirth",
                            placeHolderText = R.string.uq_lookup_nga_dl_placeholder_text_date_of_birth,
                            feedBackText = R.string.uq_lookup_nga_dl_feedback_text_date_of_birth,
                            type = FieldType.DATE,
                        ),
                    ),
                )
            }

            DocumentType.NGA_BVN -> {
                this.steps = listOf(
                    listOf(
                        FormField(
                            key = "bvn",
                            placeHolderText = R.string.uq_lookup_nga_bvn_placeholder_text_bvn,
                            feedBackText = R.string.uq_lookup_nga_bvn_feedback_text_bvn,
                            type = FieldType.NUMBER,
                            minLength = 11,
                            maxLength = 11,
                        ),
                        FormField(
                            key = "firstName",
                            placeHolderText = R.string.uq_lookup_nga_bvn_placeholder_text_first_name,
                            feedBackText = R.string.uq_lookup_nga_bvn_feedback_text_first_name,
                            type = FieldType.STRING,
                        ),
                        FormField(
                            key = "lastName",
                            placeHolderText = R.string.uq_lookup_nga_bvn_placeholder_text_last_name,
                            feedBackText = R.string.uq_lookup_nga_bvn_feedback_text_last_name,
                            type = FieldType.STRING,
                        ),
                    ),
                )
            }

            else -> {}
        }
    }

    /**
     * Restarts the flow by resetting the cursor and returning step 0. It throws if steps is empty.
     */
    override fun first(): List<FormField> {
        stepIndex = 0
        return steps[stepIndex]
    }

    override fun next(): List<FormField> {
        // An empty list signals the end without moving the cursor. With two steps, first() gives
        // index 0, next() moves to index 1, and a further next() returns emptyList() while
        // stepIndex stays 1, so currentStep still returns the last step.
        return if (stepIndex + 1 < steps.size) {
            stepIndex++
            steps[stepIndex]
        } else {
            emptyList()
        }
    }
}
