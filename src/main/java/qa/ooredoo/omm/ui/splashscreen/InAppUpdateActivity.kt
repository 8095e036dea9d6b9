/*
 * Shows the update prompt screen. It binds SplashPresenter as the layout presenter and fills the
 * presenter's fields and newVersionURL from the restriction flag, recommendation flag and URL
 * extras of the launching intent. It then routes the presenter's onClickEvent to
 * UpdateDialogClickHandler. Back press closes the whole task with finishAffinity rather than only
 * this screen.
 */
package qa.ooredoo.omm.ui.splashscreen

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import app.databinding.SplashScreenBindingBase as ActivityAppUpdateBinding
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel

class InAppUpdateActivity : BaseActivity() {
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Read by UpdateDialogClickHandler when the update button is tapped; it keeps DEFAULT_CODE
     * when the intent has no NEW_VERSION_URL extra.
     */
    var newVersionURL: String = DEFAULT_CODE

    companion object {
        const val DEFAULT_CODE: String = ""
    }

    init {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_app_update
    }

    override fun setupViews() {
        (binding as ActivityAppUpdateBinding).presenter = viewModel as SplashPresenter

        // Extras are read only when the intent carries a bundle; without one, the presenter fields
        // and newVersionURL keep their current values.
        intent?.let { intent ->
            intent.extras?.let {

                (viewModel as SplashPresenter).loginUseCase.set(
                    intent.getBooleanExtra("RESTRICTED_ACCESS", false)
                )

                (viewModel as SplashPresenter).lazyLiveData.set(
                    intent.getBooleanExtra("NEW_VERSION_RECOM", false)
                )
                newVersionURL = intent.getStringExtra("NEW_VERSION_URL") ?: DEFAULT_CODE

            }

        }

        // Creates the Play in-app update manager; the instance is not used here
        AppUpdateManagerFactory.create(this)

        (viewModel as SplashPresenter).onClickEvent.observe(this, Observer(UpdateDialogClickHandler(this)))

    }

    override fun handleBackPress() {
        finishAffinity()
    }


    override fun createViewModel(): BaseViewModel {
        val viewModel = ViewModelProvider(
            viewModelStore, viewModelFactory,
            defaultViewModelCreationExtras
        )[SplashPresenter::class.java]
        return viewModel
    }

}
