package qa.ooredoo.omm.ui.giftvouchers.fragment

import app.util.CommonUtils
import com.swrve.sdk.SwrveSDK

/** The data the gift-voucher events carry about a product. */
fun constructAnalyticsData(
    gvsProductCategory: String?,
    gvsProductDescription: String?,
    gvsProductId: String?
): HashMap<String?, String?> = hashMapOf(
    "gvsProductCategory" to gvsProductCategory,
    "gvsProductDescription" to gvsProductDescription,
    "gvsProductId" to gvsProductId
)

/** Records an event with its data on the app's analytics (as FeedbackHelper logs its events). */
fun sendConsoleEvent(eventName: String, data: HashMap<String?, String?>) {
    val payload = HashMap<String, String?>()
    data.forEach { (key, value) -> if (key != null) payload[key] = value }
    if (payload.isEmpty()) SwrveSDK.event(eventName) else SwrveSDK.event(eventName, payload)
}

fun CommonUtils.recordChargeChangeEvent(eventName: String, data: HashMap<String?, String?>) =
    sendConsoleEvent(eventName, data)

fun CommonUtils.recordChargeChangeEvent(eventName: String, event: Event) =
    sendConsoleEvent(eventName, event.data)
