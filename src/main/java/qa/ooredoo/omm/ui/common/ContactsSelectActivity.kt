/*
 * Lets the user pick a contact for one country and returns it to the calling activity. setupViews
 * reads the "countryCode" and "isContact" extras, asks CommonViewModel to fetch contacts when a
 * country code was given, and wires a FilterListAdapter that narrows contactList through
 * filterResults. A row tap saves the recipient through the view model, and a picked contact
 * arriving on pickedContactLiveData is returned with setResult before the activity finishes.
 * Tapping the search label opens NewRecipientActivity instead, passing the country code along when
 * one is known.
 */
package qa.ooredoo.omm.ui.common

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.databinding.SearchRecyclerBinding as ActivityContactsSelectBinding
import javax.inject.Inject
import app.menu.ToolbarMenuProvider
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.dashboard.adapters.FilterListAdapter
import qa.ooredoo.omm.ui.sendmoneyinternational.CapturedRecipientInfo
import app.util.RecyclerDividerDecoration
import app.permissions.RESULT_CONTACT

class ContactsSelectActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Assigned only when the "countryCode" extra is present, so every read is guarded by an
     * isInitialized check.
     */
    private lateinit var contryCodeIso3: String
    var contactsAdapter: FilterListAdapter? = null
    private var isContact = false

    /**
     * Backing list that filterResults searches; the adapter reaches it only through that function
     * reference.
     */
    var contactList: ArrayList<ContactsSelectResponse> = ArrayList()

    override fun getLayoutId(): Int = R.layout.activity_contacts_select

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun createViewModel(): CommonViewModel {
        return ViewModelProvider(this, viewModelFactory).get(CommonViewModel::class.java)
    }

    override fun setupViews() {
        (binding as ActivityContactsSelectBinding).viewModel = viewModel as CommonViewModel
        (binding as ActivityContactsSelectBinding).toolbar.title = ""
        setSupportActionBar((binding as ActivityContactsSelectBinding).toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        addMenuProvider(ToolbarMenuProvider(6, this))

        (viewModel as CommonViewModel).isLoading = false

        if (intent.getStringExtra("countryCode") != null) {
            contryCodeIso3 = intent.getStringExtra("countryCode")!!
        }
        isContact = intent.getBooleanExtra("isContact", false)
        // Without a country code no fetch is made and the list stays as it is.
        if (::contryCodeIso3.isInitialized) {
            (viewModel as CommonViewModel).fetch(contryCodeIso3, isContact)
        }
        // Passing ::filterResults lets the adapter ask this activity for matches whenever the
        // search text changes.
        contactsAdapter = FilterListAdapter(R.layout.item_search_contact, ::filterResults, false)
        (binding as ActivityContactsSelectBinding).recyclerView.adapter = contactsAdapter
        (binding as ActivityContactsSelectBinding).recyclerView.addItemDecoration(RecyclerDividerDecoration(this, 52))

        // The click callback's second argument is ignored, and a null row item saves nothing.
        contactsAdapter?.onRowClick = { recipientInfo, _ ->
            recipientInfo?.let { item ->
                (viewModel as CommonViewModel).saveRecipientInfoToAppSharedPref(item, false)
            }
        }

        // The 2000 ms debounce keeps repeated taps from starting several NewRecipientActivity
        // screens.
        setDebouncedClickListener((binding as ActivityContactsSelectBinding).tvSearchContacts, 2000, {
            val intent = Intent(this, NewRecipientActivity::class.java)
            intent.putExtra("navigatedFrom", "new_transfer")
            if (::contryCodeIso3.isInitialized) {
                intent.putExtra("countryCode", contryCodeIso3)
            }
            startActivity(intent)
        })

        // The country's phone contacts (CommonIdNameLoader) fill the list; a picked one goes back to the caller
        // (MediaAccessHelper's contact result) as RESULT_CONTACT and its "walletNumber".
        (viewModel as CommonViewModel).lazyFirst.value.observe(this) { ContactsSelectCallback(this).invoke(it) }
        (viewModel as CommonViewModel).pickedContactLiveData.observe(this) {
            // The caller gets the whole contact under RESULT_CONTACT and its number under
            // "walletNumber"; finish then closes the picker.
            setResult(RESULT_OK, Intent().putExtra(RESULT_CONTACT, it).putExtra("walletNumber", it.number))
            finish()
        }

        (viewModel as CommonViewModel).apiErrorLiveData.observe(this) {
            (viewModel as CommonViewModel).isLoading = false
        }

    }

    /**
     * An empty query returns contactList itself, not a copy; otherwise the match is a
     * case-insensitive substring test on the payee text, so "ALI" matches "Khalid" because
     * "khalid" contains "ali".
     */
    private fun filterResults(text: String): ArrayList<ContactsSelectResponse> {
        if (text.isEmpty()) {
            return contactList
        }
        return contactList.filter {
            it.getPayee().toString()
                .lowercase()
                .contains(text.lowercase())
        }.toCollection(ArrayList())
    }

    /**
     * Screen-time analytics are sent on every resume, using the key from getScreenKey("").
     */
    override fun onResume() {
        super.onResume()
        (viewModel as CommonViewModel).loadScreenTimeAnalytics(getScreenKey(""))
    }
}
