/*
 * Supplies ViewPager2 with three OnBoardingFragment pages and passes each page its index under
 * "position", the key the fragment reads to choose its content.
 */
package qa.ooredoo.omm.ui.onboarding

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class OnBoardingPagerAdapter(activity: OnBoardingActivity) : FragmentStateAdapter(activity) {
    val pageCount = 3
    override fun getItemCount(): Int = pageCount

    override fun createFragment(position: Int): Fragment {
        return OnBoardingFragment().apply {
            arguments = Bundle().apply {
                putInt("position", position)
            }
        }
    }
}
