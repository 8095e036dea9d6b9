/*
 * Supplies pages to a fragment pager from one of two lists: an ArrayList of ready fragments, or a
 * LinkedList of page ids from which a page fragment is built on demand. The constructor that is
 * called fixes mode, and both methods cast the stored list back by that mode.
 */
package app.pager

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.swrve.sdk.messaging.j_2

import java.util.AbstractList
import java.util.ArrayList
import java.util.LinkedList

import adapter.CursorAdapterBase

class FragmentListAdapter : CursorAdapterBase {
    val fragments: AbstractList<*>
    val mode // 0: list of fragments, 1: list of page ids
            : Int

    constructor(fm: FragmentManager, fragmentListing: ArrayList<*>) : super(fm) {
        mode = 0
        fragments = fragmentListing
    }

    constructor(fm: FragmentManager, list: LinkedList<*>) : super(fm) {
        mode = 1
        fragments = list
    }

    override fun getCount(): Int {
        return when (mode) {
            0 -> (fragments as ArrayList<Fragment>).size
            else -> (fragments as LinkedList<Long>).size
        }
    }

    override fun getItem(i: Int): Fragment {
        return when (mode) {
            0 -> (fragments as ArrayList<Fragment>)[i]
            else -> {
                // Each call builds a new fragment carrying the id under PAGE_ID, for example id 42
                // at index 0 gives a fragment whose arguments hold PAGE_ID = 42.
                val pageId: Long = (fragments as LinkedList<Long>)[i]
                val args: Bundle = Bundle()
                args.putLong("PAGE_ID", pageId)
                val fragment: Fragment = j_2()
                fragment.setArguments(args)
                fragment
            }
        }
    }
}
