package binding

import android.widget.TextView

/**
 * The text binding adapter under the package the AML upload sheet's binding (SubmitPictureBinding)
 * calls it by: hands on to the data-binding adapter's setText.
 */
object TextViewBindingAdapter {
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) =
        androidx.databinding.adapters.TextViewBindingAdapter.setText(view, text)
}
