/*
 * Turns the relationship key/value list into CommonIdName rows, flags the currently selected one,
 * and installs a new MixedViewAdapter on the fragment's recycler list.
 */
package qa.ooredoo.omm.ui.valtetec

import app.databinding.RecyclerListBinding
import app.wallet.adapter.MixedViewAdapter
import qa.ooredoo.omm.data.model.responsemodel.CommonIdName
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue

class RelationshipListHandler(private val fragment: ValteTecRelationshipListFragment) : (Any) -> Unit {
    override fun invoke(result: Any) {
        result as List<CommonKeyValue>
        // An empty list leaves the existing rows and adapter untouched, while a non-empty one
        // replaces all rows.
        if (result.isNotEmpty()) {
            fragment.relationships.clear()
            result.forEach {
                // For example, with selectedRelationship "2", the entry with key "2" gets
                // spareValue "true" and every other entry gets "false".
                fragment.relationships.add(
                    CommonIdName(
                        id = it.key,
                        spareValue = if(it.key == fragment.selectedRelationship) "true" else "false",
                        name = it.value,
                        spareValue1 = "",
                        spareValue2 = "",
                        spareValue3 = "",
                        spareValue4 = "",
                        spareValue5 = "",
                    )
                )
            }
            val adapter = MixedViewAdapter(fragment.relationships)
            fragment.relationshipAdapter = adapter
            (fragment.binding as RecyclerListBinding).recyclerList.adapter = fragment.relationshipAdapter
        }
    }
}
