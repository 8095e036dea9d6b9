/*
 * Shows a searchable list of CommonKeyValue entries that a form passes in under
 * "recipientPLACEOFBIRTH", and returns the tapped entry under the same key with RESULT_OK.
 * setupViews reads the list and, when it is not empty, builds the adapter with filterResults as
 * its filter and adds dividers. It also sets the click listener that ends the activity, opens the
 * search field and styles its text box. An empty list leaves only the toolbar on screen.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.adapters.FilterListAdapter
import qa.ooredoo.omm.ui.more.savedpaymentdetails.PaymentActionHandler
import app.databinding.SearchListBinding
import app.compat.IntentExtras
import app.util.CommonUtils
import app.util.RecyclerDividerDecoration
import androidx.lifecycle.ViewModelProvider
import app.base.BaseAdapterItem

class AmlIrSearchActivity : BaseActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var searchItems: ArrayList<CommonKeyValue> = arrayListOf()
    var searchAdapter: FilterListAdapter? = null
    override fun getLayoutId(): Int = R.layout.activity_aml_ir_search

    companion object {
        const val DEFAULT_POSITION: Int = 0
    }

    override fun onResume() {
        super.onResume()
        (viewModel as SendMoneyInternationalViewModel3).logScreenEvent("view", getScreenKey(""), "")
    }

    /**
     * Scoped to this activity, so it is a separate instance from the view model that the opening
     * fragments share with their own activity.
     */
    override fun createViewModel(): BaseViewModel =
        ViewModelProvider(this, viewModelFactory).get(
            SendMoneyInternationalViewModel3::class.java
        )

    /** The search field's query over the listed items (by the value each row shows); an empty query lists them all. */
    fun filterResults(query: String): List<BaseAdapterItem> =
        if (query.isEmpty()) searchItems else searchItems.filter { it.value.contains(query, true) }

    /** Hands the picked entry back to the form that opened the search (under the key its list came by) and closes. */
    fun closeWithResult(item: CommonKeyValue) {
        setResult(RESULT_OK, android.content.Intent().putExtra("recipientPLACEOFBIRTH", item))
        // The form's result launcher receives this intent; leaving by back instead finishes
        // without it, so the caller gets RESULT_CANCELED.
        finish()
    }

    override fun setupViews() {
        (binding as SearchListBinding).toolbar.title = ""
        setSupportActionBar((binding as SearchListBinding).toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The cast needs the extra to be present: if the intent is null or the lookup yields null,
        // casting null to the non-null list type throws.
        searchItems = intent?.let {
            IntentExtras.getSerializable(
                it,
                "recipientPLACEOFBIRTH",
                ArrayList::class.java
            )
        } as ArrayList<CommonKeyValue>

        if (searchItems.isNotEmpty()) {

            if (CommonUtils.isArabic) {
                // Mirror the search view's inner row for right-to-left text
                (binding as SearchListBinding).searchView.getChildAt(0).let {
                    (it as ViewGroup).run {
                        // Depends on the search view's inner layout order: its first child must be
                        // a ViewGroup whose third child is the row that gets the RTL direction.
                        getChildAt(2).run {
                            layoutDirection = View.LAYOUT_DIRECTION_RTL
                        }
                    }
                }
            }

            searchAdapter = FilterListAdapter(
                R.layout.item_search_list,
                ::filterResults,
                false
            )

            (binding as SearchListBinding).listView.adapter = searchAdapter
            val itemDecoration = RecyclerDividerDecoration(this)
            (binding as SearchListBinding).listView.addItemDecoration(itemDecoration)

            searchAdapter?.submitItems(searchItems)

            // A row tap returns the tapped entry and closes the activity.
            searchAdapter?.itemClickListener = object : OnItemClickListener<CommonKeyValue> {
                override fun onItemClicked(item: CommonKeyValue, position: Int) {
                    closeWithResult(
                        item
                    )
                }
            }

            (binding as SearchListBinding).searchView.dispatchSetActivated(true)
            (binding as SearchListBinding).searchView.onActionViewExpanded()
            (binding as SearchListBinding).searchView.setOnQueryTextListener(PaymentActionHandler(2, this))

            // Restyles the search view's inner text box with no padding, the SearchEditText style,
            // the search hint and a grey-blue hint color.
            val searchEditText: EditText = (binding as SearchListBinding).searchView
                .findViewById(R.id.search_src_text)
            searchEditText.setPadding(0, 0, 0, 0)
            searchEditText.setTextAppearance(R.style.SearchEditText)
            searchEditText.hint = getString(R.string.search)
            searchEditText.setHintTextColor(
                resources.getColor(
                    R.color.grey_blue,
                    theme
                )
            )

        }


    }


}
