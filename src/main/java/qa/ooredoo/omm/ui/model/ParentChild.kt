package qa.ooredoo.omm.ui.model

import app.base.BaseAdapterItem

/**
 * A list of parents and their children as the limits tab's list updater (ParentListUpdater) reads
 * it, written from that caller: each parent is a row of the limits list.
 */
class ParentChild {
    /** A parent row of the list; no caller reads more of it. */
    open class Parent : BaseAdapterItem()
}
