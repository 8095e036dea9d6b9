package qa.ooredoo.omm.ui.topuprevamp

import app.topup2.TopupRevampModel

/** The kinds of analytics event the top-up confirm step sends (trackEvent's action). */
enum class ViewType(val type: String) {
    VIEW("view"),
    CLICK("click")
}

/** The analytics ids of the confirm step's set-pay (quick pay) button. */
object AnalyticsKey {
    const val Set_Pay_Success = "btn_set_pay_success"
    const val Set_Pay_Failure = "btn_set_pay_failure"
}

/**
 * The confirm step's set-pay (quick pay): whether the top-up in [config] can be paid again at once
 * from the review step (it names a top-up), which then becomes the flow's start; the confirm step
 * ([popUpToFragmentId]) is left behind.
 */
class QuickPayClickHandler {
    fun top(popUpToFragmentId: Int, config: TopupRevampModel): Boolean = config.denomination != null
}
