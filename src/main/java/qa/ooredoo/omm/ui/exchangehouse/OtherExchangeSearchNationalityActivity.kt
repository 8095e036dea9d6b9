/*
 * Shows a searchable list of key/value entries, either nationalities or places of birth, and
 * returns the tapped one to the caller with result code 18. The "recipientNationalityList" extra
 * is preferred; when it is absent, the "recipientPLACEOFBIRTH" list is used instead.
 * fromNationalityExtra passes the chosen source to BankNationalityAdapter. setupViews then wires
 * the recycler view, the search filter and the tap handler in one pass, and onResume reports a
 * screen view keyed by piType.
 */
package qa.ooredoo.omm.ui.exchangehouse

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.BaseSearchToolbarBinding
import app.compat.IntentExtras
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.common.RecyclerItemClickListener
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import app.util.CommonUtils
import android.os.Bundle
import util.Constants

class OtherExchangeSearchNationalityActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId() = R.layout.activity_search_recipient_country

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(
            this,
            viewModelFactory
        )[ExchangeHouseViewModel::class.java]
    }

    /**
     * Assigned in either branch below; the later isInitialized check guards every use of it.
     */
    private lateinit var nationalityList: ArrayList<CommonKeyValue>
    /**
     * True only when the nationality extra was present; the adapter receives it as its second
     * argument.
     */
    private var fromNationalityExtra = false
    lateinit var nationalityListAdapter: BankNationalityAdapter
    var piType: String = ""
    override fun setupViews() = with(binding as BaseSearchToolbarBinding) {
        toolbar.title = ""
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        addMenuProvider(OtherExchangeSearchNationalityMenu(this@OtherExchangeSearchNationalityActivity))
        if (intent.hasExtra("piType")) {
            // Read only when the extra exists, so piType otherwise keeps its empty default.
            piType = intent.getStringExtra("piType")!!
        }
        // The nationality extra is read once here just to test for null, then read again for the
        // assignment.
        if(null!=IntentExtras.getSerializable(intent,"recipientNationalityList",ArrayList::class.java)){
            nationalityList =
                IntentExtras.getSerializable(
                    intent,"recipientNationalityList",ArrayList::class.java) as ArrayList<CommonKeyValue>
            fromNationalityExtra = true
        }else{
            fromNationalityExtra = false
            // The fallback list must be present, since casting a missing extra to a non-null
            // ArrayList throws.
            nationalityList =
                IntentExtras.getSerializable(
                    intent,
                    "recipientPLACEOFBIRTH",ArrayList::class.java) as ArrayList<CommonKeyValue>
        }



        if (this@OtherExchangeSearchNationalityActivity::nationalityList.isInitialized) {
            if(CommonUtils.isArabic) {
                // set right-to-left direction on the search view's inner layout
                var linearLayout =
                    searchView.getChildAt(0) as ViewGroup
                var linearLayout1 = linearLayout.getChildAt(2)
                // For Arabic, the third child of the search view's first child is set to
                // right-to-left, the same as on the bank search screen.
                linearLayout1.layoutDirection = View.LAYOUT_DIRECTION_RTL
            }
            nationalityListAdapter = BankNationalityAdapter(nationalityList, fromNationalityExtra)
            nationalityListAdapter.refresh()

            recyclerView.run {
                // set a LinearLayoutManager to handle Android
                // RecyclerView behavior
                adapter = nationalityListAdapter
                layoutManager = LinearLayoutManager(applicationContext)
                // Row changes never resize the RecyclerView, so layout passes can be skipped.
                setHasFixedSize(true)
            }

            searchView.run {
                dispatchSetActivated(true)
                // Expands the search field at once, ready for typing.
                onActionViewExpanded()

                setOnQueryTextListener(object :
                    SearchView.OnQueryTextListener {
                    override fun onQueryTextChange(query: String): Boolean {
                        // filter recycler view when text is changed
                        nationalityListAdapter!!.filter.filter(query)

                        // Returning false keeps the SearchView's default handling; the adapter
                        // filter has already been started.
                        return false
                    }

                    override fun onQueryTextSubmit(query: String): Boolean {
                        return false
                    }
                })

                // The inner EditText is found by appcompat's id so its padding, text style, hint
                // and hint colour can be set.
                val editTextView: EditText = findViewById(androidx.appcompat.R.id.search_src_text)
                editTextView.setPadding(0, 0, 0, 0)
                editTextView.setTextAppearance(R.style.SearchEditText)
                editTextView.hint = getString(R.string.search)

                editTextView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START

                editTextView.setHintTextColor( this@OtherExchangeSearchNationalityActivity.resources.getColor(R.color.grey_blue,theme)

                )
            }

            recyclerView.addOnItemTouchListener(
                RecyclerItemClickListener(
                    applicationContext,
                    recyclerView, object : RecyclerItemClickListener.OnItemClickListener {

                        override fun onItemClick(view: View, position: Int) {
                            val viewMap = HashMap<String, String>()
                            val resultBundle = Bundle()

                            // The row is read from the adapter's items, because the tapped
                            // position belongs to the adapter's current contents.
                            nationalityListAdapter!!.items[position].let {
                                // The analytics key is the place-of-birth key in both modes, and
                                // the entry's key is its value.
                                viewMap[Constants.CleverTap.EventKey.PLACE_BIRTH] = it.key

                                (viewModel as ExchangeHouseViewModel).eventValue = Constants.CleverTap.Event.OTHER_RECIPIENT.format(CommonUtils.mapPiTypeCode(
                                    piType
                                ))
                                (viewModel as ExchangeHouseViewModel).trackEvent((viewModel as ExchangeHouseViewModel).eventValue, viewMap)
                            // The entry's key is passed back as the code and its value as the
                            // name.
                            resultBundle.putString(
                                Constants.IntentExtras.NATIONALITY_CODE_PASSING,
                                it.key
                            )

                            resultBundle.putString(
                                Constants.IntentExtras.NATIONALITY_NAME_PASSING,
                                it.value
                            )
                        }

                            val intent1 = Intent()
                            intent1.putExtras(resultBundle)
                            // The whole entry is attached as well, alongside the two strings.
                            intent1.putExtra("selectedNationality", nationalityListAdapter.items[position])
                            // 18 is a custom result code; the caller has to match this value.
                            setResult(18, intent1)
                            finish()
                            // Set after finish so that the slide animation applies to this
                            // screen's exit.
                            overridePendingTransition(R.anim.activity_slide_up, R.anim.activity_slide_down)

                        }

                        // Long presses are ignored.
                        override fun onLongItemClick(view: View, position: Int) {
                        }
                    })
            )
        }
    }

    override fun onResume() {
        // Sends a screen-view event on every resume, using the mapped piType.
        super.onResume()
        (viewModel as ExchangeHouseViewModel).trackScreenEvent(
            "view",
            getScreenKey(CommonUtils.mapPiTypeCode(piType)),
            "")
    }


}
