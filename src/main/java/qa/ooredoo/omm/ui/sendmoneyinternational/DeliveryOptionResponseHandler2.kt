/*
 * Takes a delivery-option list reply and, only while the fragment's view is resumed, stores its
 * promotions list in fragment.rewards. A null list is replaced with a new empty list.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.lifecycle.Lifecycle
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.DeliveryOptionListResponse

class DeliveryOptionResponseHandler2(private val fragment: TransferMethodFragment) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override operator fun invoke(p: Any?) {
        // Any argument that is not a DeliveryOptionListResponse, including null, throws here.
        val response = p as DeliveryOptionListResponse

        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            fragment.rewards =
                response.icbpromotionsList ?: ArrayList()
        }
    }
}
