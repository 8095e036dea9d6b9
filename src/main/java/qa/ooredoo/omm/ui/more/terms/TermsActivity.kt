/*
 * Shows the terms and conditions screen. setupViews binds TermsViewModel to the layout, sets up
 * the toolbar and its menu provider, and observes termsLiveData, which carries the view that was
 * tapped. The observer switches on that view's id. For each match it sends a click event through
 * the view model and opens WebviewActivity with a page address and a navigatedFrom label. Every
 * time the screen resumes, a view event is sent.
 */
package qa.ooredoo.omm.ui.more.terms

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.databinding.TermsBinding2
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.common.WebviewActivity

class TermsActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory : ViewModelProvider.Factory

    override fun getLayoutId() = R.layout.activity_terms

    override fun createViewModel() =
        ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)[TermsViewModel::class.java]

    override fun setupViews() {
        (binding as TermsBinding2).setViewModel(viewModel as TermsViewModel)
        (binding as TermsBinding2).toolbar.title = ""
        setSupportActionBar((binding as TermsBinding2).toolbar)
        addMenuProvider(TermsMenuProvider(this))
        (viewModel as TermsViewModel).termsLiveData.observe(this) {
            // A null view, or an id that matches neither entry, falls through with no tracking and
            // no navigation.
            when (it?.id) {
                R.id.tv_apps_tnc -> {
                    (viewModel as TermsViewModel).trackEvent("click", "btn_app_tnc_click", getScreenKey(""))
                    val intent = Intent(this, WebviewActivity::class.java)
                    intent.putExtra("webUrl", "https://www.wallet-provider.example/web/en/mobile-wallet/terms-and-conditions/")
                    intent.putExtra("navigatedFrom", "T&C")
                    startActivity(intent)
                }
                // This branch differs from the one above only in its event id and its
                // navigatedFrom label.
                R.id.tv_mg_terms -> {
                    (viewModel as TermsViewModel).trackEvent("click", "btn_mg_tnc_click", getScreenKey(""))
                    val intent = Intent(this, WebviewActivity::class.java)
                    intent.putExtra("webUrl", "https://www.wallet-provider.example/web/en/mobile-wallet/terms-and-conditions/")
                    intent.putExtra("navigatedFrom", "MG T&C")
                    startActivity(intent)
                }
            }
        }
        (viewModel as TermsViewModel).titleLiveData.value = getString(R.string.terms_amp_conditions)
    }

    override fun onResume() {
        (viewModel as TermsViewModel).trackEvent("view", getScreenKey(""), "")
        super.onResume()
    }
}
