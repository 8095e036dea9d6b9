/*
 * Review click for one sub-wallet: it logs an analytics click and then calls updateValteTec with
 * the entry's id, limit and monthly limit, plus the inverse of its active flag. A null limit or
 * monthly limit is sent as an empty string.
 */
package qa.ooredoo.omm.ui.valtetec

import kotlin.jvm.internal.Lambda
import kotlin.Function0

class ValteTecReviewClickAction(
    private val fragment: ValtetecDetailReviewFragment,
    private val valtetecListPosition: Int
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        run {
            (fragment.viewModel as ValteTecViewModel).trackEvent(
                "click", "btn_valtetec_review_click",
                fragment.getAnalyticsKey("")
            )
            val valtetec = fragment.walletSelection.subWallets[valtetecListPosition]
            (fragment.viewModel as ValteTecViewModel).updateValteTec(
                valtetec.valtetecId.toString(), valtetec.limit ?: "",
                valtetec.monthlyLimit ?: "", !valtetec.active
            )
        }
    }
}
