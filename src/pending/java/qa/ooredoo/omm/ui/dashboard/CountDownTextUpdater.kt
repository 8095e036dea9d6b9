package qa.ooredoo.omm.ui.dashboard

import kotlin.Function1
import qa.ooredoo.omm.R

class CountDownTextUpdater(
    private val fragment: HomeFragment
) : Function1<Any?, Any?> {

    override fun invoke(result: Any?): Any? {
        val usableTime = result as ArrayList<String>
        if (usableTime[0] == "-1") {
            fragment.binding.contentView.withdrawalSection.countDownText.text =
                fragment.getString(R.string.txt_enable_withdrawal)
        } else {
            fragment.binding.contentView.withdrawalSection.countDownText.text =
                String.format(
                    fragment.getString(R.string.txt_count_down_time),
                    usableTime[0],
                    usableTime[1]
                )
        }
        return Unit
    }
}
