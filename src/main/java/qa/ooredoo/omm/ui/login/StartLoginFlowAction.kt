/*
 * Invoked as a function value to show the help bottom sheet on the login screen.
 */
package qa.ooredoo.omm.ui.login

class StartLoginFlowAction(
    private val activity: LoginActivity
) : () -> Unit {
    override fun invoke() {
        activity.bottomSheet.showHelpDialog(activity)
    }
}
