/*
 * Runs the status action of the transfer-submitted screen. When both benfPiType and txnStatus are
 * assigned, "IN PROCESS" dials customer care. For piType "76" with one of six listed statuses, it
 * loads agent locations for the country and delivery option. Every other combination does nothing.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

class TransferStatusAction(
    private val transferActivity: TransferSubmittedActivity
) : () -> Unit {
    override fun invoke() {
        // If either lateinit property is unassigned, the action ends silently.
        initializedOrNull { transferActivity.benfPiType }?.let { benfPiType ->
            initializedOrNull { transferActivity.txnStatus }?.let { txnStatus ->
                when (txnStatus) {
                    "IN PROCESS" -> transferActivity.dialCustomerCare()
                    else -> {
                        // "IN PROCESS" with a space was handled above; the spellings "INPROCESS"
                        // and "IN_PROCESS" below are separate values.
                        if (transferActivity.benfPiType == "76") {
                            when (transferActivity.txnStatus) {
                                "INPROCESS",
                                "AVAILABLE",
                                "RECEIVED",
                                "COMPLETED",
                                "INITIATED",
                                "IN_PROCESS" -> {
                                    // Both properties must be assigned, or nothing is loaded.
                                    if (initializedOrNull { transferActivity.countryCode } != null &&
                                        initializedOrNull { transferActivity.deliveryOption } != null
                                    ) {
                                        // isReviewing is cleared before loading. The cast throws
                                        // ClassCastException if the activity's viewModel is not a
                                        // SendMoneyViewModel2.
                                        transferActivity.isReviewing = false
                                        (transferActivity.viewModel as SendMoneyViewModel2).loadAgentLocations(
                                            transferActivity.countryCode,
                                            transferActivity.deliveryOption
                                        )
                                    }
                                }

                                else -> {
                                    // do nothing
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Lateinit values that are not assigned yet are treated as absent
    private inline fun <T> initializedOrNull(read: () -> T): T? =
        try {
            // Reading an unassigned lateinit property throws UninitializedPropertyAccessException,
            // which becomes null here.
            read()
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
}
