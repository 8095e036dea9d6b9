package qa.ooredoo.omm.ui.giftvouchers.activity

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.android.AndroidInjection
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.giftvouchers.viewmodel.GiftVouchersViewModel

/**
 * The voucher search the home sheet's search field opens: the typed words are searched in all
 * countries (the search request, as the home sheet's own search sends it) and the vouchers found
 * are listed as the home sheet's grid lists them.
 */
class GiftVouchersSearchActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gift_vouchers_search)
        val viewModel = ViewModelProvider(this, viewModelFactory)[GiftVouchersViewModel::class.java]
        val adapter = BindingListAdapter(R.layout.item_gift_vouchers_home)
        val results = findViewById<RecyclerView>(R.id.rv_search_results)
        results.layoutManager = GridLayoutManager(this, 2)
        results.adapter = adapter
        // The search reply lands in recentGiftCards (VouchersSearchResultHandler).
        viewModel.recentGiftCards.observe(this) { adapter.setItems(it?.vouchersList.orEmpty()) }
        val searchField = findViewById<EditText>(R.id.et_search)
        searchField.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.searchVouchers("", searchField.text.toString())
            }
            true
        }
        searchField.requestFocus()
    }
}
