package qa.ooredoo.omm.ui.base

import android.app.Activity
import android.content.Intent
import android.os.Handler
import androidx.fragment.app.FragmentActivity
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.RecipientCallbackAdapter

/**
 * Mode 0 launches the in-app review dialog once the review info request succeeded,
 * any other mode reports the finished review flow to [listenerInAppReview].
 */
class InAppReviewListener(
    owner: BaseBottomSheetFragment<*, *>,
    presentActivity: FragmentActivity,
    listenerInAppReview: RecipientCallbackAdapter,
    val mode: Int
) : s6.mNOdNgdVGK {

    val owner: BaseBottomSheetFragment<*, *> = owner

    val presentActivity: Activity = presentActivity

    val listenerInAppReview: (Any?) -> Any? = listenerInAppReview

    override fun OdyPAizj9U(request: s6.d_2) {

        when(mode){

            0 -> {

                val b = owner

                val c = presentActivity

                val d = listenerInAppReview

                // Any outcome other than the checked one leaves the cache unchanged and shows no
                // dialog.
                if (request.a()) {
                    b.cache = request.OdyPAizj9U() as l8.Rq3gMvslM4?
                    if (BaseBottomSheetFragment.isContextAlive(c)) {
                        val m = b.cache
                        if (m != null) {
                            val manager = b.manager
                            val reviewInfo = m as l8.qCtGUHGl4r
                            val flowTask: s6.d_2 = if (reviewInfo.b) {
                                com.swrve.sdk.z0_2.d(null)
                            } else {
                                // The wrapper activity's result receiver completes
                                // completionSource, whose task becomes flowTask.
                                val intent = Intent(c, PlayCoreDialogWrapperActivity::class.java)
                                intent.putExtra("confirmation_intent", reviewInfo.a)
                                // Copies the current system UI visibility flags into the wrapper
                                // activity's extras.
                                intent.putExtra("window_flags", c.window.decorView.windowSystemUiVisibility)
                                val completionSource = s6.MMF8fdCbPy()
                                intent.putExtra("result_receiver", l8.mNOdNgdVGK(manager.c as Handler, completionSource))
                                c.startActivity(intent)
                                completionSource.CFu9UjXler
                            }
                            flowTask.auOUdT6oGS(s6.qERq6520b3.CFu9UjXler, q.c0_2(7))
                            // A mode 1 copy sharing the same owner, activity and callback handles
                            // the end of the flow.
                            flowTask.bXGpaiRC3R(InAppReviewListener(b, c as FragmentActivity, d as RecipientCallbackAdapter, 1))
                        }
                    }
                }


            }

            else -> {

                val c = presentActivity

                val d = listenerInAppReview

                // The callback only fires while the activity is alive, so a closed screen gets no
                // "inAppReviewSuccess".
                if (BaseBottomSheetFragment.isContextAlive(c)) {
                    d.invoke("inAppReviewSuccess")
                }

            }

        }

    }

}
