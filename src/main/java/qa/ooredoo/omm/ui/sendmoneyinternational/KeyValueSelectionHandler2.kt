package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.jvm.internal.Lambda
import kotlin.Function1
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue

class KeyValueSelectionHandler2(
    private val fragment: TransferMethodFragment,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(v: Any?): Unit {

        // The cast throws on null or on any value that is not a CommonKeyValue.
        val item = v as CommonKeyValue
        // The selected key is read but not acted upon
        item.key
        return Unit
    }
}
