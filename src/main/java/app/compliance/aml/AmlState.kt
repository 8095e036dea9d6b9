package app.compliance.aml

/**
 * The shared AML record's (SharedState) new-recipient flag, under the name the exchange-house
 * recipient-details handler sets it by: a recipient added in this flow needs the AML step.
 */
object AmlState {
    var requiresAml: Boolean
        get() = SharedState.instance.isNewCustCreateOrEdit
        set(value) { SharedState.instance.isNewCustCreateOrEdit = value }
}
