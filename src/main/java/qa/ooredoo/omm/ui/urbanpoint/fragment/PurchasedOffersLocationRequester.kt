/*
 * For a non-empty redeem value, checks whether device location is on. If it is, it starts a
 * permission-gated location fetch through the shared locationHelper; if not, it reports failure at
 * once. The fragment's success and failure listeners are set on the helper before
 * requestPermission, so fetch results reach the fragment. When location is off, the fragment's
 * failure listener is called directly with "locationServiceFailed".
 */
package qa.ooredoo.omm.ui.urbanpoint.fragment

import android.content.Context
import android.location.LocationManager
import android.os.Build
import androidx.lifecycle.Lifecycle
import app.permissions.PermissionType
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment

/**
 * Requests location updates for redemption flows.
 */
class PurchasedOffersLocationRequester(
    private val fragment: UPPurchasedOffersFragment
) : (String) -> Unit {

    override fun invoke(redeem: String) {
        // Nothing happens unless the view is resumed, and an empty redeem value does nothing.
        if (fragment.viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) return
        if (redeem.isNotEmpty()) {
            val helper = BaseBottomSheetFragment.locationHelper ?: return
            val onSuccess = fragment::listenerLocationSuccess
            val onFailure = fragment::listenerLocationFailure
            // A missing context or location service leaves enabled false, which takes the failure
            // path.
            val manager = helper.context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            // Location counts as enabled if the system switch is on, or before API 28 if a network or GPS provider is on
            var enabled = false
            if (manager != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    enabled = manager.isLocationEnabled
                } else if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                    manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ) {
                    enabled = true
                }
            }
            if (enabled) {
                helper.onLocationSuccess = onSuccess
                helper.onLocationFailure = onFailure
                helper.requestPermission(
                    helper::fetchLocation, helper::locationPermissionDenied, PermissionType.LOCATION
                )
            } else {
                onFailure("locationServiceFailed")
            }
        }
    }

}
