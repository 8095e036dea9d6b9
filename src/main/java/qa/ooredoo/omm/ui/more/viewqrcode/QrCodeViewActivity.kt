/*
 * Hosts the QR code screen. setupViews configures a collapsing toolbar with the view-QR title and
 * subtitle. It then starts the customer QR data request through the view model's use case with the
 * progress bar shown. It also observes the view model's inner QR LiveData so QrBitmapRenderer
 * draws each response. onResume records a view event with the screen key and the selected
 * language.
 */
package qa.ooredoo.omm.ui.more.viewqrcode

import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.databinding.CollapsingToolbarBinding2
import qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter
import com.google.android.material.appbar.AppBarLayout
import javax.inject.Inject
import app.network.ApiRequestType
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.QRCodeRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.GetCustomerQRDataResponse
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel

class QrCodeViewActivity : BaseActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int = R.layout.qr_code_view

    override fun createViewModel(): BaseViewModel {
        // The view model comes from the injected factory, so viewModelFactory must be injected
        // before createViewModel runs or the lateinit access throws.
        val provider = ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)
        return provider[ViewQrCodeViewModel::class.java]
    }

    override fun setupViews() {
        (binding as CollapsingToolbarBinding2).toolbar.title = ""
        setSupportActionBar((binding as CollapsingToolbarBinding2).toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        addMenuProvider(QrCodeMenuProvider(this))
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
        val title = getString(R.string.txt_view_qr_code)
        val subTitle = getString(R.string.txt_view_qr_code_subtitle)
        (binding as CollapsingToolbarBinding2).contentLayout.visibility= View.VISIBLE
        (binding as CollapsingToolbarBinding2).collapsingToolbar.isTitleEnabled = true
        (binding as CollapsingToolbarBinding2).appBar.setExpanded(true)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = resources.getColor(R.color.semi_transparant, null)
        // A second action bar is set from the layout's view_qr_code_toolbar, replacing the binding
        // toolbar set above, so up navigation is enabled again on it.
        val toolbar = findViewById<View>(R.id.view_qr_code_toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (binding as CollapsingToolbarBinding2).collapsingToolbar.setCollapsedTitleTextAppearance(R.style.TextAppearance_MyApp_Title_Collapsed)
        (binding as CollapsingToolbarBinding2).collapsingToolbar.setExpandedTitleTextAppearance(R.style.TextAppearance_MyApp_Title_Expanded)
        (binding as CollapsingToolbarBinding2).collapsingToolbar.title = " "
        (binding as CollapsingToolbarBinding2).descView.text = title
        (binding as CollapsingToolbarBinding2).subtitleView.text = subTitle
        val appBarLayout = findViewById<View>(R.id.appBarLayout) as AppBarLayout
        val listener = QrCodeOffsetListener(this, title, subTitle)
        appBarLayout.addOnOffsetChangedListener(listener)
        val sharedPref = (viewModel as ViewQrCodeViewModel).sharedPref
        // The title view is shown only when the qmpRegistered preference is false or missing.
        if (!sharedPref.preferences.getBoolean("qmpRegistered", false)) {
            (binding as CollapsingToolbarBinding2).titleView.visibility = View.VISIBLE
        }
        val qrViewModel = viewModel as ViewQrCodeViewModel
        qrViewModel.showProgressBar(true, false)
        qrViewModel.qrUseCase.execute(QRCodeRequestHashMap.commonRequestHashMap(), ApiRequestType.GETCUSTOMERQRDATA, DialogHolder(qrViewModel))
        // qrCodeLiveData's value is itself a MutableLiveData, and observing that inner holder
        // receives what QrResponseHandler sets on success. LiveData still delivers a value set
        // before observe is called.
        val liveData = (viewModel as ViewQrCodeViewModel).qrCodeLiveData.value as MutableLiveData<GetCustomerQRDataResponse>
        liveData.observe(this, ObserverAdapter(0, QrBitmapRenderer(this)))
    }

    override fun onResume() {
        val viewModel = viewModel as ViewQrCodeViewModel
        val name = getScreenKey("")
        val language = viewModel.getSelectedLanguage()
        val useCase = viewModel.qrUseCase
        // The event is tracked on every resume, before super.onResume runs.
        useCase.trackEvent("view", name, language, "")
        super.onResume()
    }

    companion object {
        val INITIAL_STATE = 0
    }
}
