/*
 * Lets one listener class serve several views. Each instance keeps a fixed index and relays each
 * click to the matching button on the activity.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.view.View

/**
 * Forwards a click to one of the activity's buttons, chosen by [clickIndex].
 */
class TransferTabClickListener(val activity: TransferSubmittedActivity, val clickIndex: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Indexes 0 to 3 map in order to the four buttons.
        when (clickIndex) {
            0 -> { activity.binding.firstButton.performClick() }
            1 -> { activity.binding.secondButton.performClick() }
            2 -> { activity.binding.thirdButton.performClick() }
            3 -> { activity.binding.fourthButton.performClick() }
            else -> {
                // Any other index, including a negative one, behaves like 3.
                activity.binding.fourthButton.performClick()
            }
        }
    }
}
