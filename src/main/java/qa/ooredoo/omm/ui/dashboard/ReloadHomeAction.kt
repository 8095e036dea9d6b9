/*
 * Shows the cash-in options by delegating to HomeFragment's static showCashInOptions.
 */
package qa.ooredoo.omm.ui.dashboard


class ReloadHomeAction(
    private val fragment: HomeFragment
) : () -> Any? {

    override fun invoke(): Any? {
        HomeFragment.showCashInOptions(fragment)
        return Unit
    }
}
