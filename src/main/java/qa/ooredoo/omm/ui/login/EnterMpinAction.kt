/*
 * Invoked as a function value to show the help bottom sheet on the MPIN screen.
 */
package qa.ooredoo.omm.ui.login

class EnterMpinAction(
    private val activity: EnterMpinActivity
) : () -> Unit {
    override fun invoke() {
        activity.bottomSheet.showHelpDialog(activity)
    }
}
