/*
 * Runs one of three fixed actions on a TopUpRevampHomeActivity when a view is clicked, chosen by
 * the integer given at construction.
 */
package qa.ooredoo.omm.ui.topuprevamp

import android.view.View
import app.databinding.TopUpBinding2

/** 0: back navigation, 1: collapses the app bar, anything else: clears the amount input. */
class ClickHandler(val activity:TopUpRevampHomeActivity,val action: Int) :
    View.OnClickListener {
        override fun onClick(v: View) {
            when(action){
                0->activity.handleBackPress()
                // Both binding branches cast to TopUpBinding2, so they throw ClassCastException if
                // the activity's binding is another type.
                1->(activity.binding as TopUpBinding2).apply {
                    appBarLayout.setExpanded(false, true)
                }
                else->(activity.binding as TopUpBinding2).apply {
                    // The text is nullable, so nothing is cleared when the field holds no
                    // Editable.
                    amountInput.text?.clear()
                }
            }
        }
    }
