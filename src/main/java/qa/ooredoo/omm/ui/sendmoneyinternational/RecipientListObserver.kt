/*
 * Stores the worldwide-allowed flag on the recipient fragment. When it is true, option titles are
 * loaded and a new option sheet adapter is built and attached; the shared ObjectRef hands that
 * adapter back to its creator.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

class RecipientListObserver(private val fragment: SelectRecipientFragment, private val adapter: Ref.ObjectRef<OptionSheetAdapter?>, private val recyclerView: RecyclerView) : (Boolean) -> Unit {

    override fun invoke(p: Boolean) {
        fragment.worldwideAllowed = p
        // When the flag is false, the current adapter and list stay as they are.
        if (fragment.worldwideAllowed) {
            fragment.loadOptionTitles()
            adapter.element = OptionSheetAdapter(fragment.tabTitles, fragment.optionTitles, fragment.iconResIds)
            recyclerView.adapter = adapter.element
        }
    }

}
