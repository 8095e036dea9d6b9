/*
 * Fills the bank picker of a SelectBankFragment from a loaded bank list. It copies the entries
 * into the fragment's pending list and sorts them by name. It then installs a new adapter and a
 * linear layout manager on the fragment's recycler view.
 */
package qa.ooredoo.omm.ui.localtransfer

import androidx.recyclerview.widget.LinearLayoutManager
import qa.ooredoo.omm.data.model.responsemodel.GetBankList
import qa.ooredoo.omm.ui.sendmoneyinternational.CountryListAdapter
import util.ScreenTracker

class BankListLoadedCallback(private val fragment: SelectBankFragment) : (GetBankList) -> Unit {

    override fun invoke(it: GetBankList) {
        with(fragment) {
            // Clearing first keeps entries from an earlier load from being repeated.
            pendingItems.clear()
            for (country in it.bankList) {
                pendingItems.add(country)
            }

            bankItems = arrayListOf()
            bankItems = pendingItems.sortedBy { it.name }
            sessionHelper =
                CountryListAdapter(ArrayList(bankItems), ScreenTracker.screenName)
            binding.recyclerView.adapter = sessionHelper
            binding.recyclerView.layoutManager =
                LinearLayoutManager(requireActivity().applicationContext)
            binding.recyclerView.setHasFixedSize(true)
        }
    }
}
