/*
 * Hosts the app rating flow. It builds its view model through the injected factory, sets up a
 * toolbar with an empty title and an up arrow, and places the remarks fragment in the container
 * with a back-stack entry. Back presses finish the activity while the remarks fragment is last,
 * and otherwise pop one back-stack entry.
 */
package qa.ooredoo.omm.ui.apprating

import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import app.databinding.ToolbarBinding
import app.response.ResponseUtils
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel

class AppRatingActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    override fun getLayoutId(): Int {
        return R.layout.activity_app_rating
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(
            this@AppRatingActivity,
            viewModelFactory,
        )[AppRatingViewModel::class.java]
    }

    override fun handleBackPress() {

        val lastFragment = ResponseUtils.lastFragment(supportFragmentManager.fragments, "getFragments(...)")
        if (lastFragment is AppRatingRemarksFragment) {
            finish()
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    override fun setupViews() {
        (binding as ToolbarBinding).toolbar.title = ""
        setSupportActionBar((binding as ToolbarBinding).toolbar)
        // setSupportActionBar must run first; without it supportActionBar is null and the !!
        // throws.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)

        supportFragmentManager.commit {
            replace(
                R.id.container_app_rating,
                AppRatingRemarksFragment(),
            )
            addToBackStack("AppRatingRemarksFragment")
        }
    }
}
