package qa.ooredoo.omm.ui.common

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import qa.ooredoo.omm.data.model.responsemodel.CommonIdName
import android.app.Application
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.ApiRequestHandler

class CommonViewModel @Inject constructor(
    val ooredooApplication: Application,
    private val commonUseCase: ApiRequestHandler
) : BaseViewModel() {

    var isLoading: Boolean = false
    val nonDigitRegex = "[^0-9]".toRegex()
    val lazyFirst = lazy { MutableLiveData<ArrayList<CommonIdName?>>() }
    private val lazySecond = lazy { MutableLiveData<Any>() }

    override fun onCleared() {
        super.onCleared()
        commonUseCase.cancelJobs()
    }

    /** Logs the screen's event with the selected language (the search screen's view). */
    fun trackScreenEvent(event: String, id: String) =
        commonUseCase.trackEvent(event, id, getSelectedLanguage(), "")

    /** The screen's view event, under the name the contacts screen logs it by on resume. */
    fun loadScreenTimeAnalytics(screenKey: String) = trackScreenEvent("view", screenKey)
}
