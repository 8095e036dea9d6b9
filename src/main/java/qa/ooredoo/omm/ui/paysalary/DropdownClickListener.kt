/*
 * Opens an AutoCompleteTextView's suggestion list on click, first hiding the soft keyboard from
 * the clicked view's window, for a schedule fragment hosted by PaySalaryActivity.
 */
package qa.ooredoo.omm.ui.paysalary

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView

class DropdownClickListener(
    private val fragment: PaySalaryScheduleFragment,
    private val dropdownView: AutoCompleteTextView,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Both values of mode take the same steps, so mode 0 and any other mode behave alike.
        when (mode) {
            0 -> {
                // The cast needs the fragment's activity to be a PaySalaryActivity; any other
                // activity, or none, makes it throw.
                val inputMethodManager =
                    (fragment.activity as PaySalaryActivity).getSystemService("input_method") as InputMethodManager
                // With a null view the keyboard is left as it is, but the list still opens.
                if (view != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                }
                dropdownView.showDropDown()
            }

            else -> {
                val inputMethodManager =
                    (fragment.activity as PaySalaryActivity).getSystemService("input_method") as InputMethodManager
                if (view != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                }
                dropdownView.showDropDown()
            }
        }
    }
}
