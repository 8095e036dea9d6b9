/*
 * Shows a swipeable passport-reading help guide. Once the view exists, four help pages are built,
 * each a HelpInfoAnimationFragment whose arguments hold a title string resource and an animation
 * resource. The pages go to the ViewPager through a FragmentListAdapter on the child fragment
 * manager. The back button hands control to the host activity's back handling.
 */
package io.talbevo.sdk.reader.passport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import io.talbevo.sdk.FragmentListAdapter
import io.talbevo.sdk.R
import io.talbevo.sdk.core.view.BaseFragment
import io.talbevo.sdk.core.view.help.HelpInfoAnimationFragment
import io.talbevo.sdk.databinding.UqReadActivityPassportHelpBinding

class PassportReadHelpFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is inflated without a parent, so the root comes back unattached and the
        // fragment framework adds it to the container.
        return UqReadActivityPassportHelpBinding.inflate(layoutInflater).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The page setup reads `view`, which is only non-null after onCreateView has returned.
        // Called any earlier, the safe-call lookups would silently skip wiring the pager and the
        // button.
        loadHelpPages()
    }

    fun loadHelpPages() {
        // The receiving help fragment has to read exactly the "title" and "anim" argument keys
        // used here.
        fun createHelp(title: Int, animation: Int): BaseFragment {
            return HelpInfoAnimationFragment().apply {
                arguments = Bundle().apply {
                    putInt("title", title)
                    putInt("anim", animation)
                }
            }
        }

        val pages = arrayListOf<BaseFragment>()

        // Pages appear in the order they are added. This first page passes a drawable id under
        // "anim", while the other three pass raw animation resources.
        pages.add(
            createHelp(
                title = R.string.uq_read_passport_help_page2_title,
                animation = R.drawable.uq_read_passport_ic_remove_cover
            )
        )

        pages.add(
            createHelp(
                title = R.string.uq_read_passport_help_page3_title,
                animation = R.raw.uq_animation_read_passport_nfc_help_1
            )
        )

        pages.add(
            createHelp(
                title = R.string.uq_read_passport_help_page4_title,
                animation = R.raw.uq_animation_read_passport_nfc_help_2
            )
        )

        pages.add(
            createHelp(
                title = R.string.uq_read_passport_help_page5_title,
                animation = R.raw.uq_animation_read_passport_nfc_help_3
            )
        )


        // childFragmentManager keeps the page fragments nested inside this fragment's lifecycle.
        val adapter = FragmentListAdapter(childFragmentManager, pages)
        view?.findViewById<ViewPager>(R.id.viewPager)?.adapter = adapter
        view?.findViewById<ImageButton>(R.id.btnBack)?.setOnClickListener { requireActivity().onBackPressed() }
    }
}
