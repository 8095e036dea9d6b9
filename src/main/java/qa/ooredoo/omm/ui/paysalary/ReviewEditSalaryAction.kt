/*
 * Marks the shared session as editSalary, then opens a new amount screen if that screen was
 * skipped, or else pops back once, or twice when an extra screen exists.
 */
package qa.ooredoo.omm.ui.paysalary

import app.model2.PaySalarySessionHolder

class ReviewEditSalaryAction(
    private val fragment: PaySalaryReviewFragment
) : () -> Unit {
    override fun invoke() {
        val data = PaySalarySessionHolder.data
        data.processType = "editSalary"
        if (data.isAmountScreenSkipped) (fragment.activity as PaySalaryActivity).replaceFragment(PaySalaryAmountFragment())
        else { (fragment.activity as PaySalaryActivity).supportFragmentManager.popBackStack(); if (data.hasExtraScreen) (fragment.activity as PaySalaryActivity).supportFragmentManager.popBackStack() }
    }
}
