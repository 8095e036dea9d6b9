/*
 * Simulates a tap on the home card section's details button.
 */
package qa.ooredoo.omm.ui.dashboard

class PerformClickCallback(val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.contentView.cardSection.detailsButton.performClick()
    }
}
