package qa.ooredoo.omm.ui.base

/**
 * Dismisses the activity's dialog, then runs the given listener.
 */
class DialogDismissAction(
    private val activity: BaseActivity,
    private val listenerOne: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The listener runs even when there is no dialog to dismiss.
        activity.dialog?.dismiss()
        listenerOne.invoke()
    }
}
