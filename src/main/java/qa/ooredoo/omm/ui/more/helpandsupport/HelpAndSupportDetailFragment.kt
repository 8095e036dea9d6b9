/*
 * Shows one help topic in a bottom sheet fragment, with the other topics of the same category
 * listed below it. initViews reads the arguments and sends either a topic-details or a
 * category-details request through the view model's use case. It then observes
 * categoryDescLiveData through CategoryTopicsOpener. showTopicDetail picks the selected topic from
 * that data and renders its HTML content with tappable links. It also sets the activity's toolbar
 * title to the topic header and fills the related list with the remaining topics. The arguments
 * also set defaultTopicId and openFirstTopic, and the related list is stored as topicList, all on
 * the view model.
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
import app.databinding.RecyclerListBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.HelpAndSupportRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.CategoryDescResp
import qa.ooredoo.omm.data.model.responsemodel.TopTopicsDescResp
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter
import app.util.CommonUtils

class HelpAndSupportDetailFragment :
    BaseBottomSheetFragment<RecyclerListBinding, HelpAndSupportViewModel>() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private var relatedTopicsAdapter: BindingListAdapter? = null

    companion object {
        /**
         * Preconditions: the category description data and its helpTopics must be present, and a
         * topic with this id must exist, or a !! throws. Example: topics A, B and C with id B show
         * B's content and list [A, C] as related.
         */
        fun showTopicDetail(f: HelpAndSupportDetailFragment, topicID: String) {
            val responseData = f.viewModel.categoryDescLiveData.value.value
            val helpTopics = responseData?.helpTopics!!
            // Each element is dereferenced with !!, so a null entry in helpTopics throws.
            val relatedList = helpTopics.filter { s: TopTopicsDescResp? -> s!!.topicId != topicID }
            val item = helpTopics.firstOrNull { s: TopTopicsDescResp? -> s!!.topicId == topicID }!!
            if (item.topicId == topicID) {
                val content =
                    if (CommonUtils.isArabic) (item.topicContentAr ?: "") else (item.topicContentEn
                        ?: "")
                // Empty content leaves the description and the toolbar title unchanged, but the
                // related list below is still updated.
                if (content.isNotEmpty()) {
                    val formattedContent =
                        content.replace("\\r", "").replace("\\n", "").replace("\\", "")
                    val linedText = f.binding.tvDescription
                    linkifyText(linedText, formattedContent, f)
                    val headerString: String =
                        if (CommonUtils.isArabic) (item.topicHeaderAr ?: "")
                        else (item.topicHeaderEn ?: "")
                    (f.activity as HelpAndSupportActivity).setToolbarTitle(headerString)
                }
            }
            f.relatedTopicsAdapter?.setItems(relatedList)
            f.viewModel.topicList = relatedList
        }

        // Renders the HTML text and routes link taps to onHyperLinkClicked
        @Suppress("DEPRECATION")
        private fun linkifyText(textView: TextView, text: String, fragment: HelpAndSupportDetailFragment) {
            // API 24 and later take the mode flag; older versions use the deprecated one-argument
            // form, which is why the deprecation warning is suppressed.
            val spanned: CharSequence = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(text)
            }
            val builder = SpannableStringBuilder(spanned)
            // Each URLSpan from an anchor tag is swapped for a UrlClickSpan over the same range
            // and flags, so a tap calls onHyperLinkClicked instead of the default link handling.
            val spans = builder.getSpans(0, spanned.length, URLSpan::class.java)
            for (span in spans) {
                val spanStart = builder.getSpanStart(span)
                val spanEnd = builder.getSpanEnd(span)
                val spanFlags = builder.getSpanFlags(span)
                val context = fragment.requireContext()
                builder.setSpan(
                    UrlClickSpan(context, span, fragment::onHyperLinkClicked),
                    spanStart,
                    spanEnd,
                    spanFlags
                )
                // Removing the original span leaves only the replacement on that range.
                builder.removeSpan(span)
            }
            textView.text = builder
            // LinkMovementMethod is required for the spans in the text view to receive taps.
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.setLinkTextColor(fragment.resources.getColor(R.color.royal, null))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_help_n_support_detail_view
    }

    override fun onResume() {
        // Analytics are sent before the base class's onResume runs.
        viewModel.sendAnalytics(analyticsScreenName(""))
        super.onResume()
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this, viewModelFactory)[HelpAndSupportViewModel::class.java]
    }

    override fun initViews() {
        // If there are no arguments, or the id key is missing, no request is sent; the adapter and
        // observer below are still set up.
        if (arguments != null) {
            if (requireArguments().containsKey("categoryortopicid")) {
                val topicOrCategoryID = requireArguments().getString("categoryortopicid")
                // When categoryortopicid is present, defaulttopicid must be present as well, or
                // the !! throws.
                val defaultTopicId = requireArguments().getString("defaulttopicid")!!
                viewModel.defaultTopicId = defaultTopicId
                // When "topic" is true, a topic-details request is sent with
                // CategoryRequestBuilder. Otherwise a category-details request is sent with
                // HelpTopicsRequestBuilder. A missing key reads as false.
                val item = requireArguments().getBoolean("topic")
                // An empty id sends no request and shows no progress bar.
                if (topicOrCategoryID!!.isNotEmpty()) {
                    viewModel.topicOrCategoryId = topicOrCategoryID
                    viewModel.openFirstTopic = item
                    if (item) {
                        viewModel.showProgressBar(true, false)
                        val request = HelpAndSupportRequestHashMap.getTopicsRequestHashMap(viewModel.topicOrCategoryId)
                        viewModel.helpAndSupportUseCase.execute( request, ApiRequestType.HELPTOPICDETAILS, CategoryRequestBuilder(
                            viewModel
                        ) )
                    } else {
                        viewModel.showProgressBar(true, false)
                        val request = HelpAndSupportRequestHashMap.getCategoriesRequestHashMap(viewModel.topicOrCategoryId)
                        viewModel.helpAndSupportUseCase.execute( request, ApiRequestType.HELPCATEGORYDETAILS, HelpTopicsRequestBuilder(
                            viewModel
                        ) )
                    }
                }
            }
        }
        relatedTopicsAdapter = BindingListAdapter(R.layout.item_related_topics_hands)
        relatedTopicsAdapter!!.itemClickListener = RelatedTopicClickListener(this)
        binding.recyclerList.adapter = relatedTopicsAdapter
        // Each new category description is passed to CategoryTopicsOpener, which receives both the
        // view model and this fragment.
        viewModel.categoryDescLiveData.value.observe(
            viewLifecycleOwner, ObserverAdapter(18, CategoryTopicsOpener(viewModel, this))
        )
    }

    /**
     * Instance form of the companion method, used with this fragment.
     */
    fun showTopicDetail(topicID: String) = showTopicDetail(this, topicID)

    /** A link in the help text was tapped: the number after its scheme ("tel:55501234") is dialled. */
    fun onHyperLinkClicked(spanUrl: String) {
        // Only the text after the last colon is dialled. A URL with no colon is used whole,
        // because lastIndexOf returns -1 and substring starts at 0.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + spanUrl.substring(spanUrl.lastIndexOf(":") + 1))))
    }
}
