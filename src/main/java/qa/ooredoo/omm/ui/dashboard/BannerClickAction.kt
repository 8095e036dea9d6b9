/*
 * Callback that turns each call into a click on the home screen's passport banner button.
 */
package qa.ooredoo.omm.ui.dashboard


internal class BannerClickAction(private val fragment : HomeFragment): () -> Any? {
    override fun invoke(): Any {
        fragment.binding.contentView.passportBannerLayout.run {
            passportBannerButton.performClick()
        }
        return Unit
    }
}
