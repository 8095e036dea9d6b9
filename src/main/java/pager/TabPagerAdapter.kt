package pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPBuyOffersFragment
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPPurchasedOffersFragment

/**
 * The Urban Point home pager: the two tabs the home screen titles, "Buy offers" (page 0) and
 * "My offers" (page 1).
 */
class TabPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) UPBuyOffersFragment() else UPPurchasedOffersFragment()
}
