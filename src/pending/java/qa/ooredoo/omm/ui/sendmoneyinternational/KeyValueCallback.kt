package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.jvm.internal.Lambda
import kotlin.Function1
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue

class KeyValueCallback (
    private val viewModel: SendMoneyInternationalViewModel3
) : Lambda<Any>(1), Function1<Any, Any> {
    override fun invoke(v: Any): Any {
        // The value is only cast, so any CommonKeyValue just re-checks whether Next is enabled.
        val pair = v as CommonKeyValue

        SendMoneyInternationalViewModel3.updateNextEnabled(viewModel)
        return Unit
    }
}
