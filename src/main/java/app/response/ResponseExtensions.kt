package app.response

import android.app.Activity
import android.text.Editable
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.FieldListResponse

/** The call forms of [ResponseUtils] that the Kotlin screens use. */

fun Any?.hasStatusCode(responseCode: String): Boolean = ResponseUtils.hasStatusCode(this, responseCode)

fun String.toEditable(): Editable = ResponseUtils.toEditable(this)

fun Activity.launchActivity(screen: Class<*>) = ResponseUtils.launchActivity(this, screen)

fun FieldListResponse.hasFieldLabel(text: String, ignoreCase: Boolean): Boolean =
    ResponseUtils.hasFieldLabel(this, text, ignoreCase)

/** The index-th value of an enumerated provider field (ResponseUtils.getEnumItem). */
fun FieldListResponse.enumAt(index: Int): CommonKeyValue = ResponseUtils.getEnumItem(this, index)
