/*
 * Decides what the status action does on the submitted-transfer screen. Nothing happens until both
 * benfPiType and txnStatus are set. Terminal or in-process statuses show a status message. A
 * piType of "76" in the SUBMITTED or SUBMITTING state either clicks the action button or loads
 * agent locations, depending on the delivery option. Every other combination simply clicks the
 * action button.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import app.databinding.TransferStatusBaseBinding

/**
 * Handles the status action on [TransferSubmittedActivity].
 */
internal class TransferStatusCheckAction(
    private val activity: TransferSubmittedActivity
) : () -> Unit {

    override fun invoke() {
        if (isInitialized { activity.benfPiType } && isInitialized { activity.txnStatus }) {

            // These statuses take priority over piType, and the method returns right after the
            // message.
            when (activity.txnStatus) {
                "AVAILABLE FOR REFUND",
                "FAILED",
                "REJECTED",
                "CANCELLED",
                "IN PROCESS" -> {
                    activity.showStatusMessage()
                    return
                }
            }

            if (activity.benfPiType == "76") {

                when (activity.txnStatus) {
                    "SUBMITTED", "SUBMITTING" -> {
                        // If countryCode or deliveryOption is still unset, nothing happens in this
                        // case.
                        if (isInitialized { activity.countryCode } && isInitialized { activity.deliveryOption }) {
                            when (activity.benfPiType) {
                                "80",
                                "86",
                                "88" -> {
                                    (activity.binding as TransferStatusBaseBinding).actionButton.performClick()
                                    return
                                }
                            }
                            // Any delivery option other than WILL_CALL clicks the action button;
                            // WILL_CALL falls through to clear isReviewing and load agent
                            // locations for countryCode and deliveryOption.
                            if (activity.benfPiType == "76"
                                && activity.deliveryOption != "WILL_CALL"
                            ) {
                                (activity.binding as TransferStatusBaseBinding).actionButton.performClick()
                                return
                            }
                            // WILL_CALL delivery
                            activity.isReviewing = false
                            (activity.viewModel as SendMoneyViewModel2).loadAgentLocations(
                                activity.countryCode, activity.deliveryOption
                            )
                        }
                    }
                    else -> (activity.binding as TransferStatusBaseBinding).actionButton.performClick()
                }
            } else {
                (activity.binding as TransferStatusBaseBinding).actionButton.performClick()
            }
        }
    }

    // The activity's lateinit properties may not be set yet
    private inline fun isInitialized(read: () -> String): Boolean =
        try {
            // Reading an unset lateinit property throws, so reaching true means the value can be
            // read.
            read()
            true
        } catch (e: UninitializedPropertyAccessException) {
            false
        }
}
