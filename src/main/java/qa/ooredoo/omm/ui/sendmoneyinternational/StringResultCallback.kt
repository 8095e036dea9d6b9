package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.jvm.internal.Lambda

// Lambda that runs the view model update for each received string; the string itself is not used

class StringResultCallback(
    private val viewModel: SendMoneyInternationalViewModel3
) : Lambda<Unit>(1), Function1<Any, Unit>
{
    override fun invoke(p1: Any)
    {
        // Any value of any type triggers the update, and nothing is read from it.
        viewModel.updateNextEnabled()
    }
}
