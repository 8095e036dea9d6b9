/*
 * Routes a captured recipient to a review-transfer screen by replacing a container in the fragment
 * transaction the caller supplies. The screen is chosen from the host fragment's selectFragment
 * and the recipient's piType. The container depends on whether the flow came from the fx_rate
 * screen. Each branch puts the recipient under "recipientData", adds the change to the back stack
 * and commits it.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.common.ReviewTransferFragment
import qa.ooredoo.omm.ui.exchangehouse.OtherExchangeHouseReviewTransfertFragment
import app.util.PromoConstants

class TransferReviewRouter(
    private val fragment: AdditionalInformationFragment,
    private val fragmentTransaction: FragmentTransaction
) : (CapturedRecipientInfo) -> Unit {
    /**
     * Nothing happens unless the host fragment's view is RESUMED, so a callback that arrives while
     * the view is paused or gone is dropped instead of committing. A FragmentTransaction can be
     * committed only once, so a second invoke after a commit would throw.
     */
    override fun invoke(recipientData: CapturedRecipientInfo) {
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            when {
                // This case is checked first, so the enter_amount_other flow always gets
                // ReviewTransferFragment whatever the piType. Unlike the other branches, it passes
                // no selectFragment argument.
                fragment.selectFragment == "enter_amount_other" -> {
                    fragmentTransaction.replace(
                        R.id.local_transfer_container,
                        ReviewTransferFragment().apply {
                            arguments = Bundle().apply {
                                putParcelable("recipientData", recipientData)
                            }
                        }
                    )
                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.commit()
                }

                // piType 76 picks IrReviewTransfertFragment. For example, "76" with selectFragment
                // "fx_rate" goes into fx_rate_fragment carrying "fx_rate", while "76" from any
                // other screen goes into myFragment carrying the default select fragment.
                recipientData.piType == "76" -> {
                    if (fragment.selectFragment == "fx_rate") {
                        fragmentTransaction.replace(
                            R.id.fx_rate_fragment,
                            IrReviewTransfertFragment().apply {
                                arguments = Bundle().apply {
                                    putString("selectFragment", fragment.selectFragment)
                                    putParcelable("recipientData", recipientData)
                                }
                            }
                        )
                        fragmentTransaction.addToBackStack(null)
                        fragmentTransaction.commit()
                    } else {
                        fragmentTransaction.replace(
                            R.id.myFragment,
                            IrReviewTransfertFragment().apply {
                                arguments = Bundle().apply {
                                    putString(
                                        "selectFragment",
                                        PromoConstants.defaultSelectFragment
                                    )
                                    putParcelable("recipientData", recipientData)
                                }
                            }
                        )
                        fragmentTransaction.addToBackStack(null)
                        fragmentTransaction.commit()
                    }
                }

                // This branch is reached only for piTypes other than 76, which get
                // OtherExchangeHouseReviewTransfertFragment. The fx_rate flow keeps its own
                // container and its own selectFragment value.
                fragment.selectFragment == "fx_rate" -> {
                    fragmentTransaction.replace(
                        R.id.fx_rate_fragment,
                        OtherExchangeHouseReviewTransfertFragment().apply {
                            arguments = Bundle().apply {
                                putString("selectFragment", fragment.selectFragment)
                                putParcelable("recipientData", recipientData)
                            }
                        }
                    )
                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.commit()
                }

                else -> {
                    // Any other flow goes into myFragment with the default select fragment.
                    fragmentTransaction.replace(
                        R.id.myFragment,
                        OtherExchangeHouseReviewTransfertFragment().apply {
                            arguments = Bundle().apply {
                                putString("selectFragment", PromoConstants.defaultSelectFragment)
                                putParcelable("recipientData", recipientData)
                            }
                        }
                    )
                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.commit()
                }
            }
        }
    }

}
