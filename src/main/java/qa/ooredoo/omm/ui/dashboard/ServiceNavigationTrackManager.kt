package qa.ooredoo.omm.ui.dashboard

import qa.ooredoo.omm.ui.dashboard.viewmodel.SendMoneyInternationalViewModel

/** Logs a tap on a home-screen entry (the recipient groups' rows): the entry's name under its category. */
object ServiceNavigationTrackManager {
    fun trackNavName(viewModel: SendMoneyInternationalViewModel, name: String, category: String) =
        viewModel.trackClick(category, name, "")
}
