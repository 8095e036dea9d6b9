package qa.ooredoo.omm.ui.dashboard.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import qa.ooredoo.omm.ui.base.BaseViewModel

/**
 * The wallet balance card's view model, written from its binding (WalletBalanceCardBinding, variable
 * 10): a tap on the card or on its image is posted as the tapped view to [cardClickEvent] for the
 * screen that shows the card to observe.
 */
class DashboardCardViewModel : BaseViewModel() {
    val cardClickEvent: Lazy<MutableLiveData<View>> = lazy { MutableLiveData<View>() }
}
