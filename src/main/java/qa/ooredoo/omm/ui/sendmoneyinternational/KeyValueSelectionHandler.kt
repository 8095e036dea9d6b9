/*
 * Ignores the selected key/value, even null, and only asks the view model to re-run
 * updateNextEnabled.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue

class KeyValueSelectionHandler(
    private val viewModel: SendMoneyInternationalViewModel3
) : Lambda<Unit>(1), (CommonKeyValue?) -> Unit {
    override fun invoke(p1: CommonKeyValue?) {
        viewModel.updateNextEnabled()
    }
}
