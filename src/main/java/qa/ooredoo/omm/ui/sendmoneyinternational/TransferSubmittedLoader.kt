/*
 * Marks the activity as reviewing, then loads agent locations for the activity's country code and
 * delivery option through SendMoneyViewModel2.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

class TransferSubmittedLoader(
    private val activity: TransferSubmittedActivity
) : () -> Unit {
    override fun invoke() {
        activity.isReviewing = true
        activity.viewModel.let {
            (it as SendMoneyViewModel2).loadAgentLocations(activity.countryCode,
                activity.deliveryOption)
        }
    }
}
