package qa.ooredoo.omm.ui.sendmoneyinternational

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import app.compat.IntentExtras
import app.databinding.SearchableListBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import app.base.BaseAdapterItem
import qa.ooredoo.omm.data.model.responsemodel.RecipientInfo
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.adapters.FilterListAdapter
import qa.ooredoo.omm.ui.internationalpayments.fragment.DispatchingListener
import qa.ooredoo.omm.ui.promotions.ToolbarMenuProvider
import app.util.CommonUtils

// Lets the user search the recipient list passed in the intent
class SearchRecipientActivity : BaseActivity() {
    // A list of recipients to display
    var recipients: ArrayList<RecipientInfo> = arrayListOf()
    // An adapter for the recipient list
    var recipientAdapter: FilterListAdapter? = null
    // A ViewModelFactory for creating the ViewModel
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // Set the layout ID for the activity
    override fun getLayoutId(): Int {
        return R.layout.activity_search_recipient
    }

    // Create a ViewModel for the activity
    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(
            this,
            viewModelFactory
        )[SendMoneyInternationalViewModel::class.java]
    }

    // method to set up views and other setup after a view is created.
    override fun setupViews() {
        val binding = binding as SearchableListBinding
        // setup the toolbar
        binding.toolbar.title = ""
        // sets the toolbar as an action bar
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        addMenuProvider(ToolbarMenuProvider(8, this))
        // In RTL only, the third child of the search view's first child is set to RTL; this
        // depends on the SearchView's internal child order.
        if (CommonUtils.isRtl) {
            (binding.searchView.getChildAt(0) as ViewGroup)
                .getChildAt(2)
                .layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
        // Setup data
        recipients = IntentExtras.getSerializable(
            intent,
            "repientList",
            ArrayList::class.java
        ) as ArrayList<RecipientInfo>
        // Initialize the recipient adapter and setup the RecyclerView if recipients exist
        if (recipients.isNotEmpty()) {
            recipientAdapter = FilterListAdapter(
                R.layout.select_recipient_search_item,
                ::filterResults,
                false
            )
            binding.recyclerView.adapter = recipientAdapter
            // The !! holds because the adapter was assigned just above.
            recipientAdapter!!.submitItems(recipients)
            binding.recyclerView.setHasFixedSize(true)
            recipientAdapter?.itemClickListener = DispatchingListener(7, this)
        }


        // Starts expanded so the search field is open without a tap.
        binding.searchView.dispatchSetActivated(true)
        binding.searchView.onActionViewExpanded()
        binding.searchView.setOnQueryTextListener(RecipientQueryListener(1, this))
        // "a" and then "" drive the listener, ending on an empty query after a real change;
        // SearchView reports a text change only when the text differs from the last one.
        binding.searchView.setQuery("a", true)
        binding.searchView.setQuery("", true)
        // search_src_text is the EditText inside the SearchView, styled here after the query is
        // set.
        val searchEditText = binding.searchView.findViewById<EditText>(R.id.search_src_text)
        searchEditText.setPadding(0, 0, 0, 0)
        searchEditText.setTextAppearance(R.style.SearchEditText)
        searchEditText.hint = getString(R.string.search)
        searchEditText.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        searchEditText.setHintTextColor(resources.getColor(R.color.grey_blue, theme))
    }

    override fun onResume() {
        // Logs a view event on every resume.
        super.onResume()
        (viewModel as SendMoneyInternationalViewModel).logEvent("view", getScreenKey(""), "")
    }

    /** The recipients whose first or last name starts with the query: the merged dispatcher's kind 4. */
    @Suppress("UNCHECKED_CAST")
    fun filterResults(query: String): List<BaseAdapterItem> =
        ViewActionDispatcher(1, this, SearchRecipientActivity::class.java, "filterResults",
            "filterResults(Ljava/lang/String;)Ljava/util/List;", 0, 4).invoke(query) as List<BaseAdapterItem>

    companion object {
        const val NO_RESULT = 0
    }


}
