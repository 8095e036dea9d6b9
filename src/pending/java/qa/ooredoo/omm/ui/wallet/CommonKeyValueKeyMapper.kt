package qa.ooredoo.omm.ui.wallet

import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue

/**
 * Maps an entry to its key; a null key stays null.
 */
object CommonKeyValueKeyMapper : Function1<CommonKeyValue, String?> {
    override fun invoke(p1: CommonKeyValue): String? {
        return p1.key
    }
}
