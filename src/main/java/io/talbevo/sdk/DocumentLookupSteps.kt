/*
 * Holds the form steps of a document lookup and walks through them through a shared stepIndex,
 * with the lookup path tied to the current step. In init, the steps passed to the constructor are
 * always replaced by a fixed list chosen by document type. currentStep, first and next all read
 * that list. Call first to reset to step 0, then call next until it returns an empty list.
 */
package io.talbevo.sdk

import io.talbevo.sdk.core.domain.model.DocumentType

internal class DocumentLookupSteps (
    override val documentType: DocumentType,
    steps: List<List<FormField>>,
    formData: Map<String, String>
) : DocumentStepSource {

    /**
     * Indexes a one-entry path list by stepIndex, which stays 0 here because next never advances
     * past the single voter-ID step.
     */
    override val lookupPath: String
        get() {
            return when(documentType) {
                DocumentType.UGA_VOTER_ID -> listOf("api/v2/id/lookup/uga/voter/id")[stepIndex]
                else -> ""
            }
        }
    override var formData: Map<String, String> = formData

    override val currentStep: List<FormField>
        get() = steps[stepIndex]

    private var steps: List<List<FormField>> = steps
    private var stepIndex: Int = 0

    /**
     * Both branches call setSteps, so the constructor's steps argument is overwritten whatever the
     * document type.
     */
    init {
        when (documentType) {
            DocumentType.UGA_VOTER_ID -> {
                setSteps(
                    listOf(
                        listOf(
                            //voter id
                            FormField("documentNumber",
                                R.string.uq_lookup_uga_voter_id_placeholder_text_document_number,
                                R.string.uq_lookup_uga_voter_id_feedback_text_document_number,
                                FieldType.STRING
                            ),
                            //first name, last name
                            FormField("firstName",
                                R.string.uq_lookup_uga_voter_id_id_placeholder_text_first_name,
                                R.string.uq_lookup_uga_voter_id_id_feedback_text_first_name,
                                FieldType.STRING
                            ),
                            FormField("lastName",
                                R.string.uq_lookup_uga_voter_id_placeholder_text_last_name,
                                R.string.uq_lookup_uga_voter_id_feedback_text_last_name,
                                FieldType.STRING
                            )
                        )
                    )
                )
            }
            else -> setSteps(listOf())
        }
    }

    override fun first(): List<FormField> {
        this.stepIndex = 0
        return this.steps[this.stepIndex]
    }

    /**
     * Pre-increments stepIndex only when a later step exists. For example, with 1 step at index 0,
     * 0+1<1 is false, so it returns an empty list and the index stays 0.
     */
    override fun next(): List<FormField> {
        return if(this.stepIndex + 1 < this.steps.size)
            this.steps[++this.stepIndex]
        else emptyList()
    }

    fun setSteps(steps: List<List<FormField>>) {
        this.steps = steps
    }
}
