package qa.ooredoo.omm.ui.dashboard

import functions.NoArgFunction

class ReloadHomeAction(
    private val fragment: HomeFragment
) : NoArgFunction {

    override fun invoke(): Any? {
        HomeFragment.showCashInOptions(fragment)
        return Unit
    }
}
