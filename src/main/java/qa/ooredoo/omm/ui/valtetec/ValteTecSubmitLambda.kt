/*
 * Asks BaseBottomSheetFragment.resendTimer for storage access with a SubmitFragmentAction for the
 * fragment; a null resendTimer makes the call do nothing.
 */
package qa.ooredoo.omm.ui.valtetec

import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment

/** Requests storage access on behalf of [ValteTecSubmitFragment]. */
class ValteTecSubmitLambda(
    private val fragment: ValteTecSubmitFragment
) : () -> Unit {
    override fun invoke() {
        BaseBottomSheetFragment.resendTimer?.requestStorageAccess(SubmitFragmentAction(fragment))
    }
}
