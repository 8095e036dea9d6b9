/*
 * Callback that sets the MPIN screen header from a display name, cast from its argument. A
 * non-empty name gives welcome_back, a comma, a space and the name, which is also stored in the
 * shared ObjectRef for the caller.
 */
package qa.ooredoo.omm.ui.login

import app.databinding.SetMpinBinding
import kotlin.jvm.internal.Ref
import qa.ooredoo.omm.R

class WelcomeMessageHandler(
    private val welcomeMsgWithName: Ref.ObjectRef<String>,
    private val enterMpinActivity: EnterMpinActivity
) : Function1<Any?, Unit> {
    override fun invoke(displayName: Any?) {
        val name = displayName as String
        // For an empty name the header shows welcome_back alone and the ObjectRef is left
        // unchanged.
        if (name.length > 0) {
            val baseGreeting = enterMpinActivity.getString(R.string.welcome_back)
            welcomeMsgWithName.element = "$baseGreeting, $name"
            ((enterMpinActivity.binding) as SetMpinBinding).tvMpinHeader.setText(
                welcomeMsgWithName.element as CharSequence
            )
        } else {
            ((enterMpinActivity.binding) as SetMpinBinding).tvMpinHeader.setText(
                enterMpinActivity.getString(R.string.welcome_back)
            )
        }
        return
    }
}
