/*
 * Holds the LiveData shared by the change-MPIN steps, their observers and the result handler: the
 * typed MPIN, the value it is compared with, click events, progress and the last response status.
 * Observers read mPinInput and confirmMPin and write clickEvent, while the result handler writes
 * responseStatus. It also forwards analytics events to the data source and applies the selected
 * language to the application resources.
 */
package qa.ooredoo.omm.ui.more.changempin

import android.content.res.Configuration
import android.view.View
import androidx.lifecycle.MutableLiveData
import qa.ooredoo.omm.OoredooApplication
import qa.ooredoo.omm.data.model.responsemodel.Status
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.ChangeMPinDataSource
import app.util.CommonUtils
import java.util.Locale

class ChangeMPinViewModel(
    private val application: OoredooApplication,
    val changeMPinUseCase: ChangeMPinDataSource
) : BaseViewModel() {

    val messageHeader by lazy { MutableLiveData<String>() }
    val mPinInput by lazy { MutableLiveData("") }
    val confirmMPin by lazy { MutableLiveData("") }
    // The confirm step keeps the new MPIN typed on the previous step here.
    val loading by lazy { MutableLiveData<String>() }
    val clickEvent by lazy { MutableLiveData<View>() }
    val responseStatus by lazy { MutableLiveData<Status>() }
    // Set while a step's request runs; taps on the step are ignored meanwhile.
    val showProgress by lazy { MutableLiveData(false) }



    override fun onCleared() {
        super.onCleared()
        // Stops pending data-source work so no result arrives after the view model is gone.
        changeMPinUseCase.cancelJobs()
    }

    fun trackScreenEvent(event: String, id: String, screenName: String) {
        changeMPinUseCase.sendEvent(event, id, getSelectedLanguage(), screenName)
    }

    fun updateLocale() {
        var selectedLanguage = OoredooApplication.getSelectedLanguage(application)
        val locale = Locale(selectedLanguage)
        val config = Configuration()
        config.setLocale(locale)
        application.resources.updateConfiguration(
            config,
            application.resources.displayMetrics
        )

        // Only "ar" sets the shared flags to Arabic and right-to-left; any other language sets
        // left-to-right.
        if (selectedLanguage == "ar") {
            CommonUtils.isArabic = true
            CommonUtils.isLtr = false


        } else {
            CommonUtils.isArabic = false
            CommonUtils.isLtr = true

        }
    }


}
