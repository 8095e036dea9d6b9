/*
 * Gives a non-null list to the fragment's categories adapter, skipping the update while that
 * adapter is null.
 */
package qa.ooredoo.omm.ui.more.helpandsupport

import app.base.BaseAdapterItem

class CategoriesAdapterUpdater(private val fragment: HelpAndSupportFragment) : (ArrayList<*>?) -> Unit {

    override fun invoke(it: ArrayList<*>?) {
        fragment.categoriesAdapter?.setItems(it!! as List<BaseAdapterItem>)
    }
}
