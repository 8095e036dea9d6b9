/*
 * Toggles the home fragment's expandable layout: a call from a reset collapses it, and any other
 * call expands it, passing true as the second argument either way.
 */
package qa.ooredoo.omm.ui.urbanpoint.fragment

class HomeExpandToggleHandler(
    private val fragment: UPHomeFragment,
) : (Boolean) -> Unit {

    override fun invoke(fromReset: Boolean) {
        if (fromReset) {
            fragment.binding.expandableLayout.setExpanded(
                false, true,
            )
        } else {
            fragment.binding.expandableLayout.setExpanded(
                true, true,
            )
        }
    }
}
