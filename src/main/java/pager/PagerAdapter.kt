package pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The gift-voucher products pager: one page for each fragment in the given list (the "All" tab,
 * then one tab per product value), in the list's order, so page i matches tab i.
 */
class PagerAdapter(activity: FragmentActivity, private val pages: ArrayList<Any>) :
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment = pages[position] as Fragment
}
