package qa.ooredoo.omm.ui.dashboard

import kotlin.Function1

internal class HomeStringSetter(private val fragment : HomeFragment): Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        // The cast throws on null or on a value that is not a String.
        fragment.countryName = p1 as String
        return Unit
    }
}
