/*
 * Reacts to a new CommonKeyValue, or null, by asking SendMoneyInternationalViewModel3 to recompute
 * whether submit is enabled, without reading the value.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue

class CommonKeyValueHandler(private val viewModel: SendMoneyInternationalViewModel3) :
    Lambda<Unit>(1), Function1<CommonKeyValue?, Unit> {
    override fun invoke(commonKeyValue: CommonKeyValue?): Unit {
        viewModel.updateSubmitEnabled()
    }
}
