/*
 * Forwards a tap to the form's mFromLayout through performClick, so that view's own click handling
 * runs as if the user had tapped it.
 */
package qa.ooredoo.omm.ui.topuprevamp.schedulepay

import app.databinding.AutoCompleteFormBinding2
import kotlin.jvm.internal.Lambda

class CalendarButtonClickLambda(
    private val fragment: SchedulePayCalenderFragment
) : Lambda<Unit>(0),
    Function0<Unit> {

    override fun invoke() {
        (fragment.binding as AutoCompleteFormBinding2).mFromLayout.performClick()
    }
}
