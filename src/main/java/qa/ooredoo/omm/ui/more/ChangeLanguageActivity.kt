/*
 * Lets the user choose between Arabic and English. setupViews sets up the toolbar and records
 * which screen opened this one. It also marks the radio icon of the current language and wires
 * each language row to its action with a 2000 ms debounce. Back navigation restarts
 * SettingsActivity or OnBoardingActivity according to the PARENT_ACTIVITY extra, and a screen view
 * event is tracked on every resume.
 */
package qa.ooredoo.omm.ui.more

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.databinding.ContentLayoutBinding
import javax.inject.Inject
import app.menu.ToolbarMenuProvider
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.more.changempin.ChangeMPinViewModel
import qa.ooredoo.omm.ui.more.settings.SettingsActivity
import qa.ooredoo.omm.ui.onboarding.OnBoardingActivity
import app.util.CommonUtils

class ChangeLanguageActivity : BaseActivity() {
    @Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Stays "" until setupViews runs; a missing extra then becomes "SettingsActivity", so back
     * goes to settings by default.
     */
    private var parentActivity: String =""
	
    override  fun getLayoutId(): Int {
        return R.layout.activity_change_language
    }

    /**
     * Any parent value other than the two named screens just finishes and returns to whatever is
     * below on the back stack.
     */
    override  fun handleBackPress() {
		if(parentActivity=="SettingsActivity") {
            val intent = Intent(this, SettingsActivity::class.java)
            startActivity(intent)
            finish()
        } else  if(parentActivity=="OnBoardingActivity") {
            val intent = Intent(this, OnBoardingActivity::class.java)
            startActivity(intent)
            finish()
        }else{
			finish()
		}
    }

     override  fun createViewModel(): BaseViewModel {
         // Both language actions cast viewModel to ChangeMPinViewModel, so this factory type must
         // stay in step with them.
         return ViewModelProvider(this, viewModelFactory)[ChangeMPinViewModel::class.java]
    }

    override fun setupViews() {

		(binding as ContentLayoutBinding).toolbar.title = ""
        setSupportActionBar((binding as ContentLayoutBinding).toolbar)
		addMenuProvider(
			ToolbarMenuProvider(
				25,
				this
			)
		)
		   // The extra is read on each setupViews call, including after recreate().
		   intent.getStringExtra("PARENT_ACTIVITY").also {
			   parentActivity = it ?: "SettingsActivity"
		   }
		   CommonUtils.languageScreenOpened=true
		   // Only "ar" marks backImage (the Arabic row); any other stored value shows English as
		   // selected.
		   if((viewModel as ChangeMPinViewModel).getSelectedLanguage()=="ar"){
			   (binding as ContentLayoutBinding).backImage.setImageResource(R.drawable.ic_radio_selected)
			   (binding as ContentLayoutBinding).logoImage.setImageResource(R.drawable.ic_radio) }
		   else{
			   (binding as ContentLayoutBinding).backImage.setImageResource(R.drawable.ic_radio)
			   (binding as ContentLayoutBinding).logoImage.setImageResource(R.drawable.ic_radio_selected)
		   } //#Set the Icon for the Selected Language
		   // Both rows use the same 2000 ms window so rapid taps do not start several locale
		   // changes and recreates.
		   setDebouncedClickListener(( binding as ContentLayoutBinding).rlaySetArabic, 2000,
			   SetArabicLanguageAction(this))
		   setDebouncedClickListener(( binding as ContentLayoutBinding).ralySetEnglish, 2000,
		    	SetEnglishLanguageAction(this) )

    }

	

	override fun onResume() {
		(viewModel as ChangeMPinViewModel).trackScreenEvent("view", getScreenKey(""),"")
		// The screen event is sent before super.onResume().
		super.onResume()
			}
	}
