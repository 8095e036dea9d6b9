/*
 * Sets the withdrawal countdown text from a string list. A first element of "-1" shows the
 * enable-withdrawal label; otherwise elements 0 and 1 fill the countdown format, so ["2","30"]
 * passes "2" and "30" as its two format arguments.
 */
package qa.ooredoo.omm.ui.dashboard

import qa.ooredoo.omm.R

class CountDownTextUpdater(
    private val fragment: HomeFragment
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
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
    }
}
