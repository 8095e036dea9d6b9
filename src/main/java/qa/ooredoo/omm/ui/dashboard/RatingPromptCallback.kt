/*
 * Drives the app-rating flow from a state string while the fragment's view is resumed. An empty
 * value opens the rating prompt, "ENJOYING_IT" requests the Play in-app review flow,
 * "UNHAPPY_SUCCESS" clears stored feedback and shows a thank-you sheet, and any other value only
 * clears stored feedback. Both sheets hand the user's choice to the fragment's listenerAppRating.
 */
package qa.ooredoo.omm.ui.dashboard

import androidx.lifecycle.Lifecycle
import com.google.android.play.core.review.ReviewManagerFactory
import kotlin.jvm.internal.Lambda
import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.R
import com.google.android.gms.tasks.Task
import qa.ooredoo.omm.ui.base.InAppReviewListener
import app.util.CommonUtils

class RatingPromptCallback(private val homeFragment: HomeFragment) : Lambda<Unit>(1), (String?) -> Unit {
    override fun invoke(value: String?) {
        if (homeFragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            // A null value matches none of the named cases and falls through to else.
            when (value) {
                "" -> {
                    // Show rating prompt dialog
                    val data = BottomSheetData(
                        title = homeFragment.getString(R.string.txt_rating_experience))
                    val bottomSheet = homeFragment.bottomSheet
                    val context = homeFragment.requireActivity()
                    val callback = homeFragment::listenerAppRating
                    // A null value from the sheet reaches the callback as an empty string.
                    bottomSheet.showAppRatingDialog(context, data) { callback(it.value ?: "") }
                }
                "ENJOYING_IT" -> {
                    val callback = homeFragment::listenerAppRating
                    val context = homeFragment.requireActivity()
                    val reviewManager = ReviewManagerFactory.create(homeFragment.requireContext())
                    // The manager is kept on the fragment as well as used locally for the request.
                    homeFragment.reviewManagerRef = reviewManager
                    val reviewInfoTask = reviewManager.requestReviewFlow()
                    // The task is cast unchecked to Task<Any?> so the listener can be attached;
                    // the listener receives the fragment, activity, rating callback and 0.
                    @Suppress("UNCHECKED_CAST")
                    (reviewInfoTask as Task<Any?>).addOnCompleteListener(InAppReviewListener(homeFragment, context, callback, 0))
                }
                "UNHAPPY_SUCCESS" -> {
                    // Stored feedback is cleared before the thank-you sheet is built.
                    CommonUtils.ratingFeedback = ""
                    // Thank the user by name
                    val data = BottomSheetData(
                        title = String.format(homeFragment.getString(R.string.txt_rating_thanks_with_name), homeFragment.userName),
                        type = "THANKS"
                    )
                    val bottomSheet = homeFragment.bottomSheet
                    val context = homeFragment.requireActivity()
                    val callback = homeFragment::listenerAppRating
                    bottomSheet.showAppRatingDialog(context, data) { callback(it.value ?: "") }
                }
                else -> CommonUtils.ratingFeedback = ""
            }
        }
    }
}
