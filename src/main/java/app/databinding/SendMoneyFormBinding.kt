package app.databinding

import android.view.View
import androidx.databinding.ViewDataBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import qa.ooredoo.omm.ui.sendmoneyinternational.RemittancePurposeViewModel

/**
 * The views of the additional-information form (AdditionalInfoBinding binds them): the overlay,
 * the submit button, and the amount, receiver and note inputs with their layouts; the view model
 * it shows is set through setViewModel.
 */
abstract class SendMoneyFormBinding(
    bindingComponent: Any?,
    root: View,
    @JvmField val overlay: View,
    @JvmField val submitFab: FloatingActionButton,
    @JvmField val amountInput: TextInputEditText,
    @JvmField val receiverInput: TextInputEditText,
    @JvmField val noteInput: TextInputEditText,
    @JvmField val amountLayout: TextInputLayout,
    @JvmField val receiverLayout: TextInputLayout,
    @JvmField val noteLayout: TextInputLayout,
) : ViewDataBinding(root, 5, bindingComponent) {
    @JvmField
    var viewModel: RemittancePurposeViewModel? = null

    /** The submit button under the name the form's screen reads it by. */
    val btnSubmitAdditionalInfo: FloatingActionButton get() = submitFab

    abstract fun setViewModel(ViewModel: RemittancePurposeViewModel?)
}
