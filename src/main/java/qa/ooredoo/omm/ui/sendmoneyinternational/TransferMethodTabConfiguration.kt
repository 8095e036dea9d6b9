package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The transfer-method screen's tabs (the app's kind 14 of the merged app/dispatch2/SwitchDelegate, which stays out
 * with its library parts): a tab takes the label and icon of the section header at its list position. The kind's
 * remaining lines are TabLayout.Tab.setIcon's own (refresh the tab views).
 */
class TransferMethodTabConfiguration(private val methods: List<Any?>, private val fragment: Fragment) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val header = methods[position] as TransferMethodHeader
        tab.text = header.doHeaderLabel
        tab.icon = ContextCompat.getDrawable(fragment.requireContext(), header.doHeaderIcon)
    }
}
