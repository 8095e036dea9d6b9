/*
 * Picks the topic the detail fragment opens once a category description arrives. With no help
 * topics nothing happens; with openFirstTopic set, the list views are hidden and the first topic
 * opens.
 */
package qa.ooredoo.omm.ui.more.helpandsupport

import android.view.View
import app.databinding.RecyclerListBinding
import qa.ooredoo.omm.data.model.responsemodel.CategoryDescResp

class CategoryTopicsOpener(
    private val viewModel: HelpAndSupportViewModel,
    private val fragment: HelpAndSupportDetailFragment,
) : (CategoryDescResp) -> Unit {

    override fun invoke(resp: CategoryDescResp) {
        val listIsEmpty = resp.helpTopics.isEmpty()

        if (listIsEmpty.not()) {
            if (viewModel.openFirstTopic) {
                (fragment.binding as RecyclerListBinding).apply {
                    textTwo.visibility = View.GONE
                    recyclerList.visibility = View.GONE
                }
                fragment.showTopicDetail(resp.helpTopics[0].topicId)
            } else {
                // defaultTopicId is lateinit, so it must be set before this branch runs, or
                // reading it throws.
                fragment.showTopicDetail(viewModel.defaultTopicId)
            }
        }
    }
}
