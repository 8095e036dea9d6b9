/*
 * Main help screen with two lists, categories in the primary recycler and help topics in the
 * secondary one, plus a contact-us text with tappable links. initViews creates both adapters with
 * click handlers and observes the view model's English and Arabic contact-us texts, topics and
 * categories. It then shows progress and sends a HELPDETAILS request whose result is handled by
 * LaunchRequestBuilder. The observers are registered before the request is sent.
 */
package qa.ooredoo.omm.ui.more.helpandsupport

import android.net.Uri
import android.content.Intent
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.network.ApiRequestType
import app.databinding.DualListBinding
import dispatch.MultiDispatchHandler
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter
import app.util.CommonUtils

class HelpAndSupportFragment : BaseBottomSheetFragment<DualListBinding, HelpAndSupportViewModel>() {
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Both adapters are null until initViews creates them.
     */
    var helpTopicsAdapter: BindingListAdapter? = null
    var categoriesAdapter: BindingListAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_help_and_support
    }

    override fun onResume() {
        viewModel.sendAnalytics(analyticsScreenName(""))
        super.onResume()
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this, viewModelFactory)[HelpAndSupportViewModel::class.java]
    }

    // Renders the HTML text and routes link taps to onHyperLinkClicked
    @Suppress("DEPRECATION")
    fun setLinkedText(view: TextView, text: String) {
        // Same conversion as the detail fragment's linkifyText: the HTML is parsed, each URLSpan
        // is swapped for a UrlClickSpan over the same range and flags, and link taps go to this
        // fragment's onHyperLinkClicked.
        val spanned: CharSequence = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(text)
        }
        val builder = SpannableStringBuilder(spanned)
        // Spans are collected before the loop, so the replacement spans added inside it are not
        // visited again.
        val spans = builder.getSpans(0, spanned.length, URLSpan::class.java)
        for (span in spans) {
            val spanStart = builder.getSpanStart(span)
            val spanEnd = builder.getSpanEnd(span)
            val spanFlags = builder.getSpanFlags(span)
            val context = requireContext()
            builder.setSpan(
                UrlClickSpan(context, span, this::onHyperLinkClicked),
                spanStart,
                spanEnd,
                spanFlags
            )
            builder.removeSpan(span)
        }
        view.text = builder
        // LinkMovementMethod is required for the link spans to receive taps.
        view.movementMethod = LinkMovementMethod.getInstance()
        view.setLinkTextColor(resources.getColor(R.color.royal, null))
    }

    override fun initViews() {
        helpTopicsAdapter = BindingListAdapter(R.layout.item_help_and_support)
        // Taps on topic rows go to a MultiDispatchHandler that holds this fragment.
        helpTopicsAdapter!!.itemClickListener = MultiDispatchHandler(26, this)
        binding.recyclerSecondary.adapter = helpTopicsAdapter

        categoriesAdapter = BindingListAdapter(R.layout.item_category_hands)
        // Taps on category rows go to a separate MultiDispatchHandler, also holding this fragment.
        categoriesAdapter!!.itemClickListener =
            MultiDispatchHandler(28, this)
        binding.recyclerPrimary.adapter = categoriesAdapter

        // The English contact-us text is handled by ContactUsTextBinder.
        viewModel.contactUsEnText.value.observe(
            viewLifecycleOwner, ObserverAdapter(19, ContactUsTextBinder(this)))

        // The Arabic text is applied only when CommonUtils.isArabic is set. A null value then
        // throws at the !!, and backslashes are stripped before the HTML is parsed.
        viewModel.contactUsArText.value.observe(viewLifecycleOwner, ObserverAdapter(19, { text: String? ->
            if (CommonUtils.isArabic) {
                setLinkedText(binding.tvContactUs, text!!.replace("\\", ""))
            }
        }))

        viewModel.helpTopicsLiveData.value.observe(
            viewLifecycleOwner, ObserverAdapter(19, TopicsAdapterUpdater(this)))

        viewModel.categoriesLiveData.value.observe(
            viewLifecycleOwner, ObserverAdapter(19, CategoriesAdapterUpdater(this)))

        // Request creation
        viewModel.showProgressBar(true, false)
        // The progress bar is shown first, then the common request map is sent as HELPDETAILS and
        // its result is handled by LaunchRequestBuilder.
        viewModel.helpAndSupportUseCase.execute( CommonRequestHashMap.getCommonRequestHashMap(),
            ApiRequestType.HELPDETAILS, LaunchRequestBuilder(viewModel)  )
    }

    /** A link in the help text was tapped: the number after its scheme ("tel:55501234") is dialled. */
    fun onHyperLinkClicked(spanUrl: String) {
        // Only the text after the last colon is dialled. With no colon, the whole URL is used,
        // because lastIndexOf returns -1.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + spanUrl.substring(spanUrl.lastIndexOf(":") + 1))))
    }
}
