package qa.ooredoo.omm.ui.viewprofile

import kotlin.jvm.internal.Lambda
import functions.OneArgFunction

class FirstNameEmitter(
    private val viewModel: ProfileViewModel
) : Lambda<Unit>(1), OneArgFunction<String?> {

    override fun invoke(value: String?) {
        // A null value throws NullPointerException instead of being forwarded.
        viewModel.firstNameState.GemIasjhf6(value!!)
    }
}
