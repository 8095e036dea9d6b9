package qa.ooredoo.omm.ui.more.helpandsupport

import app.base.BaseAdapterItem

class TopicsAdapterUpdater(
    private val fragment: HelpAndSupportFragment,
) : (ArrayList<*>?) -> Unit {

    /**
     * A null list throws, but nothing happens while the adapter is null.
     */
    override fun invoke(list: ArrayList<*>?) {
        fragment.helpTopicsAdapter?.setItems(list!! as List<BaseAdapterItem>)
    }
}
