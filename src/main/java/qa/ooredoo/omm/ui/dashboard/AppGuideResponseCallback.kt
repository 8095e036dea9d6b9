/*
 * Turns an app guide response into a popup on the home fragment. The popup text is picked in
 * English or Arabic according to the language flags in CommonUtils.
 */
package qa.ooredoo.omm.ui.dashboard

import app.util.CommonUtils
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.GetAppGuideResponse

class AppGuideResponseCallback(private val fragment: HomeFragment) :
    Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val getAppGuideResponse = result as GetAppGuideResponse

        // A popup appears only when the status code is "0" and a guide is present; any other
        // response is dropped silently. Each missing field is passed on as an empty string, so
        // showAppGuidePopup never receives null.
        if (getAppGuideResponse.status.code == "0" && getAppGuideResponse.appGuide != null) {
            if (CommonUtils.isEnglish) {
                fragment.showAppGuidePopup(getAppGuideResponse.appGuide.headingEn ?: "",
                    getAppGuideResponse.appGuide.contentEn ?: "",
                    getAppGuideResponse.appGuide.buttonLabelEn ?: "",
                    getAppGuideResponse.appGuide.bannerURLEn ?: "",
                    getAppGuideResponse.appGuide.actionType ?: "",
                    getAppGuideResponse.appGuide.action ?: "")
            }

            // This check is separate from the English one, not an else branch. Action type and
            // action are the same for both languages.
            if (CommonUtils.isArabic) {
                fragment.showAppGuidePopup(getAppGuideResponse.appGuide.headingAr ?: "",
                    getAppGuideResponse.appGuide.contentAr ?: "",
                    getAppGuideResponse.appGuide.buttonLabelAr ?: "",
                    getAppGuideResponse.appGuide.bannerURLAr ?: "",
                    getAppGuideResponse.appGuide.actionType ?: "",
                    getAppGuideResponse.appGuide.action ?: "")
            }
        }
    }

}
