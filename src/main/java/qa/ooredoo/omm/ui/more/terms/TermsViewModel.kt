/*
 * Holds the terms screen's title and tapped-view LiveData and passes analytics events to
 * ApiRequestHandler with the selected language. Clearing the view model cancels that handler's
 * jobs.
 */
package qa.ooredoo.omm.ui.more.terms

import android.view.View
import androidx.lifecycle.MutableLiveData
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.ApiRequestHandler

class TermsViewModel(
    val commonUseCase: ApiRequestHandler
) : BaseViewModel() {

    val titleLiveData by lazy{ MutableLiveData<String>() }
    val termsLiveData = MutableLiveData<View?>()
    override fun onCleared() {
        super.onCleared()
        commonUseCase.cancelJobs()
    }
    fun trackEvent(action:String,id:String,screenName:String)
    {
        // The language is read again on each call, so a change of language shows up in the next
        // event.
        val selectedLanguage = getSelectedLanguage()
        commonUseCase.sendEvent(action,id,selectedLanguage,screenName)
    }
}
