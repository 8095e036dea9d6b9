/*
 * Shows a searchable list of banks or bank branches and hands the tapped entry back to the calling
 * screen. setupViews reads a CommonIdName list from the intent. If the first entry's name is
 * "bankApiCall" or "bankBranchApiCall", that entry is only a marker: ExchangeHouseViewModel is
 * asked to fetch banks or branches, and the list is not shown. Any other name shows the list at
 * once through setupRecyclerAndSearch. The view model's bankBranches and exchangeHouseFields
 * LiveData are observed through ObserverAdapter, tagged 0 and 1. A tap records an analytics event,
 * then finishes with result code 17, carrying the entry's id, name and the whole object.
 */
package qa.ooredoo.omm.ui.exchangehouse

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.BaseSearchToolbarBinding
import app.compat.IntentExtras
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonIdName
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.common.RecyclerItemClickListener
import app.util.CommonUtils
import android.os.Bundle
import util.Constants

class OtherExchangeSearchBankBranchActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId() = R.layout.activity_search_recipient_country

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this, viewModelFactory)[ExchangeHouseViewModel::class.java]
    }

    /**
     * Replaced from the intent in setupViews; setupRecyclerAndSearch builds the adapter from
     * whatever list it holds at that moment.
     */
    var bankList = ArrayList<CommonIdName>()
    lateinit var bankBranchListAdapter: BankAdapter
    /**
     * Stays empty when the caller passes no "piType" extra; it feeds mapPiTypeCode for both the
     * screen key and the tap event name.
     */
    var piType: String = ""
    override fun setupViews() = with(binding as BaseSearchToolbarBinding) {
        toolbar.title = ""
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        addMenuProvider(OtherExchangeSearchBankBranchMenu(this@OtherExchangeSearchBankBranchActivity))
        if (intent.hasExtra("piType")) {
            piType = intent.getStringExtra("piType")!!
        }
        bankList =
            IntentExtras.getSerializable(
                intent,
                "recipientBankList", ArrayList::class.java
            ) as ArrayList<CommonIdName>

        // The first entry's name picks the mode, so the intent list must hold at least one entry
        // or this index throws.
        when (bankList[0].name) {
            "bankApiCall" -> {
                // In this mode the caller must supply "channelId"; the !! throws if it is missing.
                val channelId = intent.getStringExtra("channelId")
                (viewModel as ExchangeHouseViewModel).fetchExchangeHouseBanks(channelId!!)
            }
            "bankBranchApiCall" -> {
                val channelId = intent.getStringExtra("channelId")
                // Branch lookup needs both "channelId" and "bankCode" from the caller; either one
                // missing throws at the !! below.
                val bankCode = intent.getStringExtra("bankCode")
                (viewModel as ExchangeHouseViewModel).fetchBankBranches(channelId!!, bankCode!!)
            }
            else -> {
                // Reads the same extra again and then shows it as given, with no fetch.
                bankList =
                    IntentExtras.getSerializable(intent,"recipientBankList",ArrayList::class.java) as ArrayList<CommonIdName>
                setupRecyclerAndSearch()
            }
        }

        val exchangeHouseViewModel = viewModel as ExchangeHouseViewModel
        // Observers are registered after the fetch has started; LiveData still delivers the latest
        // value once the activity is active, so a result that arrives early is not lost.
        exchangeHouseViewModel.bankBranches.observe(this@OtherExchangeSearchBankBranchActivity, ObserverAdapter(0, BankListLoadHandler(this@OtherExchangeSearchBankBranchActivity, exchangeHouseViewModel)))
        exchangeHouseViewModel.exchangeHouseFields.observe(this@OtherExchangeSearchBankBranchActivity, ObserverAdapter(1, BankBranchLoadHandler(this@OtherExchangeSearchBankBranchActivity, exchangeHouseViewModel)))


    }

    override fun onResume() {
        // Sends a screen-view event on every resume, not just on first display, keyed by the
        // mapped piType.
        super.onResume()
        (viewModel as ExchangeHouseViewModel).trackScreenEvent(
            "view",
            getScreenKey(CommonUtils.mapPiTypeCode(piType)),
            "")
    }

    /**
     * Must run before any query or tap, because bankBranchListAdapter is lateinit and is first
     * assigned here.
     */
    fun setupRecyclerAndSearch() = with(binding as BaseSearchToolbarBinding) {
        if (CommonUtils.isArabic) {
            // set right-to-left direction on the search view's inner layout
            var linearLayout =
                searchView.getChildAt(0) as ViewGroup
            // For Arabic, the third child of the search view's first child is switched to
            // right-to-left.
            var linearLayout1 = linearLayout.getChildAt(2)
            linearLayout1.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
        bankBranchListAdapter = BankAdapter(bankList)
        recyclerView.apply {
            // set a LinearLayoutManager to handle Android
            // RecyclerView behavior
            adapter = bankBranchListAdapter
            layoutManager = LinearLayoutManager(applicationContext)
            // Row changes never resize the RecyclerView itself, so layout passes can be skipped.
            setHasFixedSize(true)
        }

        searchView.apply {
            dispatchSetActivated(true)
            // Expands the search field straight away, so the user can type without tapping the
            // search icon first.
            onActionViewExpanded()

            setOnQueryTextListener(object :
                androidx.appcompat.widget.SearchView.OnQueryTextListener {
                override fun onQueryTextChange(query: String): Boolean {
                    // filter recycler view when text is changed
                    bankBranchListAdapter.filter.filter(query)
                    // Returning false leaves the SearchView's default handling in place; filtering
                    // has already been started above.
                    return false
                }

                override fun onQueryTextSubmit(query: String): Boolean {
                    return false
                }
            })

            // The SearchView's inner text field is found by its appcompat id, so padding, style,
            // hint and colours can be set on it directly.
            val editTextView: EditText =
                findViewById(androidx.appcompat.R.id.search_src_text)
            editTextView.setPadding(0, 0, 0, 0)
            editTextView.setTextAppearance(R.style.SearchEditText)
            editTextView.hint = getString(R.string.search)

            editTextView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            editTextView.setHintTextColor( this@OtherExchangeSearchBankBranchActivity.resources.getColor(R.color.grey_blue,theme))

        }

        recyclerView.addOnItemTouchListener(
            RecyclerItemClickListener(
                applicationContext,
                recyclerView, object : RecyclerItemClickListener.OnItemClickListener {

                    override fun onItemClick(view: View, position: Int) {
                        val viewMap = HashMap<String, String>()
                        val resultBundle = Bundle()
                        // The tapped row is read from the adapter's bankBranches, not from
                        // bankList, because the position belongs to the adapter's current rows.
                        viewMap[Constants.CleverTap.EventKey.BANK_NAME] = bankBranchListAdapter.bankBranches[position].name

                        (viewModel as ExchangeHouseViewModel).eventValue = Constants.CleverTap.Event.OTHER_RECIPIENT.format(CommonUtils.mapPiTypeCode(piType))
                        (viewModel as ExchangeHouseViewModel).trackEvent((viewModel as ExchangeHouseViewModel).eventValue, viewMap)
                        resultBundle.putString(
                            Constants.IntentExtras.BANK_CODE_PASSING,
                            bankBranchListAdapter.bankBranches[position].id
                        )

                        resultBundle.putString(
                            Constants.IntentExtras.BANK_NAME_PASSING,
                            bankBranchListAdapter.bankBranches[position].name
                        )
                        val intent1 = Intent()
                        intent1.putExtras(resultBundle)
                        intent1.putExtra("selectedBank", bankBranchListAdapter.bankBranches[position])
                        // 17 is a custom result code, so the caller must compare against it rather
                        // than RESULT_OK.
                        setResult(17, intent1)
                        finish()
                        // The slide animation is set after finish so that it applies to this
                        // activity's exit.
                        overridePendingTransition(R.anim.activity_slide_up, R.anim.activity_slide_down)

                    }

                    // Long presses do nothing.
                    override fun onLongItemClick(view: View, position: Int) {
                    }
                })
        )

    }
}
