/*
 * Holds the onboarding screen's API handler and cancels its jobs when the view model is cleared.
 * It also applies the stored language to the application's resources and to the CommonUtils
 * language flags.
 */
package qa.ooredoo.omm.ui.onboarding

import android.content.res.Configuration
import qa.ooredoo.omm.OoredooApplication
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.ApiRequestHandler
import app.util.CommonUtils
import java.util.Locale

class OnBoardingViewModel(val application: OoredooApplication, val commonUseCase: ApiRequestHandler) : BaseViewModel() {

    override fun onCleared() {
        super.onCleared()
        commonUseCase.cancelJobs()
    }

    fun applyLocale() {
        val language = OoredooApplication.getSelectedLanguage(application)
        val locale = Locale(language)
        val configuration = Configuration()
        configuration.setLocale(locale)
        application.resources.updateConfiguration(configuration, application.resources.displayMetrics)

        // Only "ar" selects Arabic. Any other stored value, an empty one included, sets the
        // English flags.
        if (language == "ar") {
            CommonUtils.isArabic = true
            CommonUtils.isEnglish = false
        } else {
            CommonUtils.isArabic = false
            CommonUtils.isEnglish = true
        }
    }
}
