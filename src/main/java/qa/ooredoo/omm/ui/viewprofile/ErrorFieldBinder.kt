/*
 * Shows errorText on the phone layout and enables error mode only when the text is non-null; null
 * clears both.
 */
package qa.ooredoo.omm.ui.viewprofile

import app.databinding.ProfileEditBinding
import kotlin.jvm.internal.Lambda
import kotlin.Function1

class ErrorFieldBinder(
    private val binding: ProfileEditBinding
) : Lambda<Unit>(1), Function1<String?, Unit> {

    override fun invoke(errorText: String?) {
        binding.layoutPhone.error = errorText
        binding.layoutPhone.isErrorEnabled = errorText != null
    }
}
