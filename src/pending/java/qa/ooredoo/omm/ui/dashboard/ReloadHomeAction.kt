package qa.ooredoo.omm.ui.dashboard

import kotlin.Function0

class ReloadHomeAction(
    private val fragment: HomeFragment
) : Function0<Any?> {

    override fun invoke(): Any? {
        HomeFragment.showCashInOptions(fragment)
        return Unit
    }
}
