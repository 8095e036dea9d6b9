/*
 * Serves a fixed list of BaseFragment pages to a FragmentPagerAdapter, with empty titles. Each
 * page is told its one-based step and the total when it is requested.
 */
package io.talbevo.sdk

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import io.talbevo.sdk.core.view.BaseFragment

internal class FragmentListAdapter(fm: FragmentManager, private val fragments: ArrayList<BaseFragment>) : FragmentPagerAdapter(fm) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        val fragment = fragments[position]
        // Position 0 of three pages becomes step 1 of 3.
        fragment.setStep(position + 1, fragments.size)
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence {
        return ""
    }
}
