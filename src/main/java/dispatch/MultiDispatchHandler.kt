package dispatch

import android.os.Bundle
import android.view.View
import qa.ooredoo.omm.data.model.responsemodel.CategoriesItemModel
import qa.ooredoo.omm.data.model.responsemodel.TopTopicsItemModel
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener
import qa.ooredoo.omm.ui.more.helpandsupport.HelpAndSupportActivity
import qa.ooredoo.omm.ui.more.helpandsupport.HelpAndSupportDetailFragment
import qa.ooredoo.omm.ui.more.helpandsupport.HelpAndSupportFragment

/**
 * The row taps of the help lists, told apart by kind: 26 a help topic and 28 a help category
 * (their detail screen, the topic or the category's default topic first). The recurring-payment
 * lists' kinds (27, 29) stand in recurringpayments.ScheduleRowClickListener.
 */
class MultiDispatchHandler(private val kind: Int, private val target: Any) : OnPositionClickListener {

    override fun onPositionClick(view: View, position: Int) {
        when (kind) {
            26 -> {
                val fragment = target as HelpAndSupportFragment
                val topic = fragment.helpTopicsAdapter!!.items[position] as TopTopicsItemModel
                openHelpDetail(fragment, topic.topicId, topic.topicId, true)
            }
            28 -> {
                val fragment = target as HelpAndSupportFragment
                val category = fragment.categoriesAdapter!!.items[position] as CategoriesItemModel
                openHelpDetail(fragment, category.categoryId, category.defaultTopicId ?: "", false)
            }
        }
    }

    private fun openHelpDetail(fragment: HelpAndSupportFragment, id: String, defaultTopicId: String, topic: Boolean) {
        val detail = HelpAndSupportDetailFragment().apply {
            arguments = Bundle().apply {
                putString("categoryortopicid", id)
                putString("defaulttopicid", defaultTopicId)
                putBoolean("topic", topic)
            }
        }
        (fragment.activity as HelpAndSupportActivity).replaceFragment(detail)
    }
}
