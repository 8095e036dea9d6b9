/*
 * Copies each received Boolean into the activity's showBeneficiaries flag.
 */
package qa.ooredoo.omm.ui.dashboard

class MainActivityFlagHandler(private val mainActivity: MainActivity) : (Boolean) -> Unit {
    override fun invoke(status: Boolean) {
        mainActivity.showBeneficiaries = status
    }
}
