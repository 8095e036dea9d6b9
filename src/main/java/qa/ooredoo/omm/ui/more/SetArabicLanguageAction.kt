/*
 * Switches the app to Arabic. It sets the CommonUtils language flags and stores "ar" under
 * selected_language. It then applies an Arabic locale to the JVM default and the base context's
 * resources. Layout direction is set from the language read back through the view model, and the
 * activity is recreated so the screen reloads. It mirrors SetEnglishLanguageAction line for line.
 */
package qa.ooredoo.omm.ui.more

import android.content.res.Configuration
import android.os.Build
import app.databinding.ContentLayoutBinding
import kotlin.Function0
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.more.changempin.ChangeMPinViewModel
import app.util.CommonUtils
import java.util.Locale

class SetArabicLanguageAction(private val changeLanguageActivity: ChangeLanguageActivity) : Function0<Unit> {
    override fun invoke() {
        // Both flags are set together so exactly one of them is true afterwards.
        CommonUtils.isEnglish=false
        CommonUtils.isArabic=true
        // The preference is written before getSelectedLanguage is called below, so that later read
        // happens after "ar" is stored.
        val sharedPref = changeLanguageActivity.sharedPref
        sharedPref.setString("selected_language", "ar")
        (changeLanguageActivity.binding as ContentLayoutBinding).logoImage.setImageResource(R.drawable.ic_radio)
        val context = changeLanguageActivity.baseContext
        val locale = Locale("ar")
        Locale.setDefault(locale)
        // A new Configuration is filled with only the locale before it is applied to the base
        // context's resources.
        val config = Configuration()
        // From API 24 (N) the locale is set with setLocale. Older versions set the locale field.
        // Both push it through updateConfiguration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(locale)
            context.createConfigurationContext(config)
            context.getResources().updateConfiguration(
                config,
                context.getResources().getDisplayMetrics()
            )
        } else {
            config.locale = locale
            context.getResources().updateConfiguration(
                config,
                context.getResources().getDisplayMetrics()
            )
        }

        val selectedLanguage =
            (changeLanguageActivity.viewModel as ChangeMPinViewModel).getSelectedLanguage()
        CommonUtils.setLayoutDirectionForLocale(
            changeLanguageActivity,
            selectedLanguage
        )
        // recreate() rebuilds the activity, so setupViews runs again and re-picks both radio icons
        // from the stored language.
        changeLanguageActivity.recreate()
        (changeLanguageActivity.binding as ContentLayoutBinding).backImage.setImageResource(R.drawable.ic_radio_selected)
        (changeLanguageActivity.viewModel as ChangeMPinViewModel).updateLocale()


    }
}
