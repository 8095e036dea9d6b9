/*
 * Wraps the activity's reload() as a no-argument callback.
 */
package qa.ooredoo.omm.ui.base

class ReloadAction(private val activity: BaseActivity) : () -> Unit {
    override fun invoke() {
        activity.reload()
    }
}
