package qa.ooredoo.omm.ui.more.helpandsupport

import android.view.View
import qa.ooredoo.omm.data.model.responsemodel.TopTopicsDescResp
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener

/**
 * A tap on a related topic of the help detail screen (kind 4 of the merged
 * internationalpayments.fragment.DispatchingListener, standing here so the help screens do not
 * wait for the other screens of that listener): shows that topic's detail.
 */
class RelatedTopicClickListener(private val target: HelpAndSupportDetailFragment) : OnPositionClickListener {

    override fun onPositionClick(view: View, position: Int) {
        val helpAndSupportDetailFragment = target
        HelpAndSupportDetailFragment.showTopicDetail(helpAndSupportDetailFragment,
            ((helpAndSupportDetailFragment.viewModel as HelpAndSupportViewModel)
                .topicList[position] as TopTopicsDescResp).topicId)
    }
}
