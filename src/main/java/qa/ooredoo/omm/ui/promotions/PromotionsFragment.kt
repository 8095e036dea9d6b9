/*
 * Shows one promotion in a bottom sheet. When its views are set up, it requests the promo by the
 * id in its arguments and publishes a successful reply to the view model's promoData holder. A
 * change to that holder then loads the banner image. It also observes linkData and sendMoneyData,
 * opening a web view for a link or, after logging a click, the send-money screen. Each holder
 * comes from one of the view model's Lazy fields, so the observers and the success callback all
 * reach the same instance.
 */
package qa.ooredoo.omm.ui.promotions

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MutableLiveData
import app.network.ApiRequestType
import com.bumptech.glide.Glide
import com.bumptech.glide.AppUtils
import app.databinding.PromotionBinding
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ErrorModel
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.GetIcbPromoByIdResponse
import qa.ooredoo.omm.domain.base.UseCaseCallbacks
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.cardview.AppLinks
import qa.ooredoo.omm.ui.paysalary.CallbackAdapter

//class: PromotionsFragment
class PromotionsFragment : BaseBottomSheetFragment<PromotionBinding, PromotionsViewModel>() {
    /**
     * This must be assigned before createViewModel runs, or the lateinit read throws.
     */
    open lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int {
        return R.layout.fragment_promotions
    }

    override fun onResume() {
        super.onResume()
        val getAnalyticsKey = getAnalyticsKey("")
        // Here the analytics key goes second and the language third; onSendMoneyClicked passes its
        // arguments in a different order.
        val trackingId = viewModel.getSelectedLanguage()
        viewModel.commonUseCase.sendEvent("view", getAnalyticsKey, trackingId, "")
    }

    override fun createViewModel(): PromotionsViewModel {
        val factory = viewModelFactory
        val extras = defaultViewModelCreationExtras
        val provider = ViewModelProvider(viewModelStore, factory, extras)
        val modelClass = PromotionsViewModel::class
        val canonicalName = modelClass.qualifiedName
        if (canonicalName == null) {
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        }
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName
        return provider.get(key, modelClass.java) as PromotionsViewModel
    }

    override fun initViews() {
        // The view model is bound before any request or observer is set up.
        binding.setPromotion(viewModel)
        val bundle = arguments
        if (bundle != null) {
            val promoId = bundle.getString("promoId")
            if (promoId != null) {
                // A missing bundle or id skips the request, but the observers below are still
                // attached, so the sheet stays without a banner.
                val req = CommonRequestHashMap.getIcbPromoByIdRequestHashMap(promoId)
                viewModel.commonUseCase.execute(req, ApiRequestType.GETICBPROMOBYID, this::configurePromoRequest)
            }
        }
        // Reading value forces the Lazy, so the first access creates the holder and every later
        // read, including onPromoRequestSuccess, gets the same one.
        val promoLiveData = viewModel.promoData.value as MutableLiveData<GetIcbPromoByIdResponse>
        // Observing with viewLifecycleOwner detaches these observers when the fragment's view is
        // destroyed.
        promoLiveData.observe(viewLifecycleOwner, CallbackAdapter(7, this::onPromoLoaded))
        val linkLiveData = viewModel.linkData.value as MutableLiveData<String>
        linkLiveData.observe(viewLifecycleOwner, CallbackAdapter(7, this::onPromoLinkClicked))
        val sendMoneyLiveData = viewModel.sendMoneyData.value as MutableLiveData<Boolean>
        sendMoneyLiveData.observe(viewLifecycleOwner, CallbackAdapter(7, this::onSendMoneyClicked))
    }

    // Routes the promo lookup result into promoData and errors to the view model.
    private fun configurePromoRequest(callbacks: UseCaseCallbacks) {
        val viewModel = this.viewModel
        callbacks.onSuccess = { result -> onPromoRequestSuccess(viewModel, result) }
        callbacks.onError = { error -> onPromoRequestError(viewModel, error) }
        // A cancelled lookup is ignored, so nothing reaches promoData or the error handler.
        callbacks.onCancel = CancellationIgnorer
    }

    private fun onPromoRequestSuccess(viewModel: PromotionsViewModel, it: Any) {
        // Replies of any other type are dropped without being published.
        if (it is GetIcbPromoByIdResponse) {
            val liveData = viewModel.promoData
            val value = liveData.value as MutableLiveData<GetIcbPromoByIdResponse>
            value.setValue(it)
        }
    }

    private fun onPromoRequestError(viewModel: PromotionsViewModel, error: ErrorModel) {
        viewModel.handleError(error)
    }

    private fun onPromoLoaded(obj: Any?) {
        // The cast throws if the holder ever emits null or another type.
        val response = obj as GetIcbPromoByIdResponse
        // Only status code "0" loads the banner; other codes and a null or empty URL leave the
        // image view as it is.
        if (response.status.code == "0") {
            val bannerUrl = response.bannerUrl
            if (bannerUrl != null) {
                // The image is requested only when isContextAlive accepts the fragment's context.
                if (bannerUrl.length > 0 && BaseBottomSheetFragment.isContextAlive(requireContext())) {
                    val activity = requireActivity()
                    val glideManager = Glide.with(activity)
                    glideManager.load(bannerUrl)
                        .into(binding.imageView)
                }
            }
        }
        return
    }

    private fun onPromoLinkClicked(obj: Any?) {
        // A null link is ignored, so no web view opens.
        val url = obj as String?
        if (url != null) {
            AppLinks.openWebView(requireContext(), url, "promotions", "")
        }
    }

    private fun onSendMoneyClicked(obj: Any?) {
        val getAnalyticsKey = getAnalyticsKey("")
        val trackingId = viewModel.getSelectedLanguage()
        viewModel.commonUseCase.sendEvent("click", "btn_promo_sendmoney_click", trackingId, getAnalyticsKey)
        val activity = requireActivity()
        // The empty string is passed as the country argument.
        AppUtils.openSendMoneyWithCountry(activity, "")
    }
}
