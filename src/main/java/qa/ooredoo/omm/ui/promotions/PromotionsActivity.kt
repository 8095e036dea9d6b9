package qa.ooredoo.omm.ui.promotions

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.ToolbarBinding2 as ActivityPromotionsBinding
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel

//class: PromotionsActivity
class PromotionsActivity : BaseActivity() {
    /**
     * This must be assigned before createViewModel runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    open lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int {
        return R.layout.activity_promotions
    }

    override fun createViewModel(): BaseViewModel {
        val factory = viewModelFactory
        val extras = defaultViewModelCreationExtras
        val provider = ViewModelProvider(viewModelStore, factory, extras)
        val modelClass = PromotionsViewModel::class
        val canonicalName = modelClass.qualifiedName
        if (canonicalName == null) {
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        }
        // This builds the same key that ViewModelProvider's default get uses, so any other default
        // lookup of PromotionsViewModel in this store gets the same instance.
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName
        return provider.get(key, modelClass.java) as PromotionsViewModel
    }

    override fun setupViews() {
        val binding = this.binding as ActivityPromotionsBinding
        binding.toolbar.setTitle("")
        val activityToolbar = this.binding as ActivityPromotionsBinding
        val toolbar = activityToolbar.toolbar
        setSupportActionBar(toolbar)
        val menuProvider = PromotionsMenuProvider(this)
        addMenuProvider(menuProvider)
        
        // Without a promoId extra, no fragment is placed in the container.
        val promoId = intent.getStringExtra("promoId")
        if (promoId != null) {
            val extras = Bundle()
            // The id is passed on under the same "promoId" key, which PromotionsFragment.initViews
            // reads from its arguments.
            extras.putString("promoId", promoId)
            val fragment = PromotionsFragment()
            fragment.arguments = extras
            val manager = getSupportFragmentManager()
            val transaction = manager.beginTransaction()
            val fragment2 = fragment as Fragment
            transaction.replace(R.id.container, fragment2, null)
            // Because of the back-stack entry, the first Back press removes the fragment and
            // leaves the activity showing an empty container; only a later press closes the
            // activity.
            transaction.addToBackStack("PromotionsFragment")
            transaction.commit()
        }
        return
    }

    companion object {
        const val DEFAULT_ID: Int = 0
    }
}
