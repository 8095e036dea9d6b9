package qa.ooredoo.omm.ui.more.settings

import qa.ooredoo.omm.data.model.responsemodel.Status

// Puts the last toggled switch back to its previous state when the request failed.
class SwitchRevertHandler(private val activity: SettingsActivity) :
        Function1<Status, Unit> {

    override fun invoke(status: Status) {
        // Success and the PIN-required code keep the new switch position.
        when (status.code) {
            "0", "10391" -> return
        }
        with(activity) {
            // This is set before isChecked changes, so the restore can be told apart from a user
            // toggle.
            ignoreSwitchChange = true
            lastSwitch.isChecked = lastSwitchChecked
        }
    }
}
