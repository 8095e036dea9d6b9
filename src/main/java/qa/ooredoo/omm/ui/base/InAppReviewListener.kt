package qa.ooredoo.omm.ui.base

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import qa.ooredoo.omm.ui.dashboard.HomeFragment

/**
 * Mode 0 launches the in-app review dialog once the review info request succeeded,
 * any other mode reports the finished review flow to [listenerInAppReview].
 */
class InAppReviewListener(
    owner: BaseBottomSheetFragment<*, *>,
    presentActivity: FragmentActivity,
    listenerInAppReview: (String) -> Unit,
    val mode: Int
) : OnCompleteListener<Any?> {

    val owner: BaseBottomSheetFragment<*, *> = owner

    val presentActivity: Activity = presentActivity

    val listenerInAppReview: (String) -> Unit = listenerInAppReview

    override fun onComplete(request: Task<Any?>) {

        when(mode){

            0 -> {

                val b = owner

                val c = presentActivity

                val d = listenerInAppReview

                // Any outcome other than success shows no dialog.
                if (request.isSuccessful) {
                    if (BaseBottomSheetFragment.isContextAlive(c)) {
                        val reviewInfo = request.result as ReviewInfo?
                        if (reviewInfo != null) {
                            // The manager that asked for the review info launches its flow.
                            val manager = (b as HomeFragment).reviewManagerRef!!
                            val flowTask = manager.launchReviewFlow(c, reviewInfo)
                            // A mode 1 copy sharing the same owner, activity and callback handles
                            // the end of the flow.
                            @Suppress("UNCHECKED_CAST")
                            (flowTask as Task<Any?>).addOnCompleteListener(InAppReviewListener(b, c as FragmentActivity, d, 1))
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
