/*
 * Callback that casts its argument to Boolean, which throws on null or other types, stores it as
 * the fragment's worldwideRestricted flag, and reloads the tab and option titles only when the
 * flag is true.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

internal class RecipientVisibilityCallback(fragment: SelectRecipientFragment) :
    (Any?) -> Unit {
    private val fragment: SelectRecipientFragment

    init {
        this.fragment = fragment
    }

    override fun invoke(value: Any?) {
        val allowed = value as Boolean
        fragment.worldwideRestricted = allowed
        if (fragment.worldwideRestricted) {
            fragment.loadTabTitles()
            fragment.loadOptionTitles()
        }
    }
}
