/*
 * Takes a screenshot of the submit fragment's host activity when invoked.
 */
package qa.ooredoo.omm.ui.valtetec

import app.util.CommonUtils

class SubmitFragmentAction(private val fragment: ValteTecSubmitFragment) : () -> Unit {
    override fun invoke() {
        CommonUtils.takeScreenshot(fragment.requireActivity())
    }
}
