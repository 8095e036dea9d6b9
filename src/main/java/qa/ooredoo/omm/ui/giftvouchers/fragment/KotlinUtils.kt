package qa.ooredoo.omm.ui.giftvouchers.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import qa.ooredoo.omm.data.model.responsemodel.ReplyResource

/** How the gift-voucher home sheet handles its replies. */
object KotlinUtils {

    /**
     * Hands a reply without error to [success], and one with an error to [error]; by default an
     * error is shown as a toast on the screen given ([activity], else [fragment]'s).
     */
    fun <T : ReplyResource> handleResources(
        resource: T,
        fragment: Fragment? = null,
        activity: Activity? = null,
        success: (T?) -> Unit = {},
        error: (T) -> Unit = { reply ->
            (activity ?: fragment?.activity)?.let { getErrorToast(reply.message, it) }
        }
    ) {
        if (resource.apiError == null) success(resource) else error(resource)
    }

    /**
     * After a purchase: opens the bought card's redeem page when [isRedirect] and the page is given,
     * else shows its redeem code.
     */
    @Suppress("UNUSED_PARAMETER")
    fun navigateTo(
        redeemCode: String?,
        redeemUrl: String?,
        context: Context,
        fragmentManager: FragmentManager,
        isRedirect: Boolean
    ) {
        if (isRedirect && !redeemUrl.isNullOrEmpty()) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(redeemUrl)))
        } else if (!redeemCode.isNullOrEmpty()) {
            androidx.appcompat.app.AlertDialog.Builder(context)
                .setMessage(redeemCode)
                .setPositiveButton(qa.ooredoo.omm.R.string.txt_done, null)
                .show()
        }
    }

    fun getErrorToast(message: String?, activity: Activity) = CoreUtils.errorToast(activity, message)
}
