package qa.ooredoo.omm.ui.splashscreen

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import qa.ooredoo.omm.ui.base.BaseViewModel

/**
 * The view model of the update screen (InAppUpdateActivity, bound by AppUpdateBinding). The screen
 * sets the restricted-access flag in [loginUseCase] and the update-recommended flag in
 * [lazyLiveData]; the binding reads them as [firstVisibilityLiveData] (hides the skip text) and
 * [secondVisibilityLiveData] (shows the update container). Taps on the update button and the skip
 * text reach [clickLiveData], which the screen observes as [onClickEvent].
 */
class SplashPresenter : BaseViewModel() {

    /** A boolean the screen sets with set(). */
    class Flag : MutableLiveData<Boolean>(false) {
        fun set(value: Boolean) {
            this.value = value
        }
    }

    val loginUseCase = Flag()
    val lazyLiveData = Flag()

    val firstVisibilityLiveData: LiveData<Boolean> get() = loginUseCase
    val secondVisibilityLiveData: LiveData<Boolean> get() = lazyLiveData

    val clickLiveData = lazy { MutableLiveData<View>() }
    val onClickEvent: LiveData<View> get() = clickLiveData.value
}
