/*
 * Routes a single no-argument call to one of many screen actions chosen by actionId, casting the
 * bound receiver to the type that action works on. Ids 0 to 4 act on the virtual card statement
 * and wallet fragments, and three of them send terminate, renew and disable requests through the
 * view model's virtualCardUseCase with a result callback. Ids 5 to 7 act on WalletFragment to copy
 * the IBAN, reset the expand icon and open an SMS intent. Every other id acts on MediaAccessHelper
 * for camera, gallery, contacts, PDF, permission and location steps. The receiver must match the
 * type the id expects, or the cast throws ClassCastException.
 */
package qa.ooredoo.omm.ui.virtualcard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.network.ApiRequestType
import app.databinding.VirtualCardBinding2
import app.databinding.WalletBinding2
import java.io.ByteArrayOutputStream
import kotlin.jvm.internal.FunctionReference
import app.permissions.MediaAccessHelper
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.requesthashmap.VirtualCardRequestHashMap
import qa.ooredoo.omm.ui.virtualcard.viewmodel.DisableCardCallback
import qa.ooredoo.omm.ui.virtualcard.viewmodel.RenewCardCallback
import qa.ooredoo.omm.ui.virtualcard.viewmodel.TerminateCardCallback
import qa.ooredoo.omm.ui.virtualcard.viewmodel.VirtualCardViewModel
import qa.ooredoo.omm.ui.wallet.WalletFragment
import qa.ooredoo.omm.ui.wallet.viewmodel.WalletViewModel
import app.util.CommonUtils

/**
 * actionId is fixed at construction, and the other arguments go unchanged to FunctionReference.
 */
class VirtualCardActionRouter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val actionId: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags), () -> Any? {

    override fun invoke(): Any? {
        // Several ids share an action: 11 and 20 open the contact picker, 12, 21 and 24 the
        // gallery, and 14, 25 and every unlisted id the camera. Ids 18 and 22 request location,
        // and 19 and 23 report a location permission failure.
        when (actionId) {
            0 -> {
                VCStatementMonthsFragment.onActionClick(receiver as VCStatementMonthsFragment)
            }

            // Sets the expand toggle's end drawable to the down chevron, and the 0 arguments leave
            // the other sides with no drawable.
            1 -> {
                val fragment = receiver as VirtualCardWalletFragment
                (fragment.binding as VirtualCardBinding2).tvExpandToggle
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_chevron_down_16, 0)
            }

            // Terminate logs the click, shows progress and then sends the card name with
            // TERMINATEVC. terminateFlag is read from the fragment at click time and handed to the
            // callback.
            2 -> {
                val fragment = receiver as VirtualCardWalletFragment
                (fragment.viewModel as VirtualCardViewModel)
                    .checkPayeeInfo("click", "btn_vc_delete_click", fragment.getAnalyticsKey(""))
                val viewModel = fragment.viewModel as VirtualCardViewModel
                val nickName = fragment.card.cardName
                val terminateFlag = fragment.terminateFlag
                viewModel.showProgressBar(true, false)
                // Terminate and renew build the same request map from the card name and differ
                // only in request type and callback.
                val map = VirtualCardRequestHashMap.renewTerminateVCRequestHashMap(nickName)
                val requestType = ApiRequestType.TERMINATEVC
                val callback = TerminateCardCallback(nickName, viewModel, terminateFlag)
                viewModel.virtualCardUseCase.request(map, requestType, callback)
            }

            3 -> {
                val fragment = receiver as VirtualCardWalletFragment
                (fragment.viewModel as VirtualCardViewModel)
                    .checkPayeeInfo("click", "btn_vc_renew_click", fragment.getAnalyticsKey(""))
                val viewModel = fragment.viewModel as VirtualCardViewModel
                val nickName = fragment.card.cardName
                viewModel.showProgressBar(true, false)
                val map = VirtualCardRequestHashMap.renewTerminateVCRequestHashMap(nickName)
                val requestType = ApiRequestType.RENEWVC
                val callback = RenewCardCallback(viewModel)
                viewModel.virtualCardUseCase.request(map, requestType, callback)
            }

            // Disable reuses the enable map builder and is told apart only by the DISABLEVC
            // request type.
            4 -> {
                val fragment = receiver as VirtualCardWalletFragment
                (fragment.viewModel as VirtualCardViewModel)
                    .checkPayeeInfo("click", "btn_vc_disable_click", fragment.getAnalyticsKey(""))
                (fragment.viewModel as VirtualCardViewModel).showProgressBar(true, false)
                val viewModel = fragment.viewModel as VirtualCardViewModel
                val nickName = fragment.card.cardName
                val map = VirtualCardRequestHashMap.enableVCRequestHasMap(nickName)
                val requestType = ApiRequestType.DISABLEVC
                val callback = DisableCardCallback(viewModel, nickName)
                viewModel.virtualCardUseCase.request(map, requestType, callback)
            }

            5 -> {
                val fragment = receiver as WalletFragment
                // Copies the IBAN as plain text under the label iban, then confirms with a green
                // snackbar.
                val clipboard = fragment.requireContext().getSystemService("clipboard") as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("iban", fragment.iban))
                (fragment.viewModel as WalletViewModel)
                    .handleUiError(UiErrorModel(fragment.getString(R.string.txt_iban_copied), SnackbarType.GREEN_BAR))
            }

            6 -> {
                val fragment = receiver as WalletFragment
                (fragment.binding as WalletBinding2).tvExpandToggle
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_chevron_down_16, 0)
            }

            7 -> {
                val fragment = receiver as WalletFragment
                // Opens an SMS composer addressed to a fixed smsto number with the body P, and
                // NEW_TASK is set on the intent.
                val intent = Intent("android.intent.action.SENDTO")
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.data = Uri.parse("smsto:55500")
                intent.putExtra("sms_body", "P")
                // Checking resolveActivity first keeps startActivity from throwing when no app
                // handles the intent, and in that case a red snackbar is shown instead.
                if (intent.resolveActivity(fragment.requireActivity().packageManager) != null) {
                    fragment.startActivity(intent)
                } else {
                    (fragment.viewModel as WalletViewModel)
                        .handleUiError(UiErrorModel(fragment.getString(R.string.err_msg_99999), SnackbarType.RED_BAR))
                }
            }

            8 -> {
                // With no host there is nothing to update, so the loading state is left as it is.
                val host = (receiver as MediaAccessHelper).host
                if (host != null) {
                    host.viewModel.setLoading(false, false)
                }
            }

            // Reads the photo at currentPhotoPath, encodes it as JPEG and passes the bytes to
            // resultListenerCam. With no path set the listener gets an empty array, and if
            // decoding fails the listener is not called.
            9 -> {
                val helper = receiver as MediaAccessHelper
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = false
                if (CommonUtils.isCurrentPhotoPathInitialized()) {
                    val bitmap = BitmapFactory.decodeFile(CommonUtils.currentPhotoPath, options)
                    if (bitmap != null) {
                        val stream = ByteArrayOutputStream()
                        val format = Bitmap.CompressFormat.JPEG
                        // This first pass at full quality gives the size used to decide whether a
                        // second pass is needed.
                        bitmap.compress(format, 100, stream)
                        var bytes = stream.toByteArray()
                        // Lower the JPEG quality when the encoded photo is larger than 2 MB
                        if (CommonUtils.bytesToMegabytes(bytes.size.toLong()) > 2.0f) {
                            stream.reset()
                            val size = CommonUtils.bytesToMegabytes(bytes.size.toLong())
                            val full = 100f
                            // The quality is 100 minus 2 divided by the size times 100, truncated
                            // to an Int, so a 4 MB first pass gives 100 - 50 = 50.
                            bitmap.compress(format, (full - 2.0f / size * full).toInt(), stream)
                            bytes = stream.toByteArray()
                        }
                        // The listener is optional, and when it is null the encoded bytes are
                        // discarded.
                        helper.resultListenerCam?.invoke(bytes)
                    }
                } else {
                    helper.resultListenerCam?.invoke(ByteArray(0))
                }
            }

            // Decodes the photo the same way as id 9, but the listener receives Base64 text from
            // bitmapToBase64. It gets an empty string when no path is set, and it is not called
            // when decoding or encoding returns null.
            10 -> {
                val helper = receiver as MediaAccessHelper
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = false
                if (CommonUtils.isCurrentPhotoPathInitialized()) {
                    val bitmap = BitmapFactory.decodeFile(CommonUtils.currentPhotoPath, options)
                    if (bitmap != null) {
                        val stream = ByteArrayOutputStream()
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                        val base64 = CommonUtils.bitmapToBase64(bitmap)
                        if (base64 != null) {
                            helper.resultListenerCamBase64.invoke(base64)
                        }
                    }
                } else {
                    helper.resultListenerCamBase64.invoke("")
                }
            }

            11 -> {
                (receiver as MediaAccessHelper).launchContactPicker()
            }

            12 -> {
                (receiver as MediaAccessHelper).launchGallery()
            }

            13 -> {
                val helper = receiver as MediaAccessHelper
                // Asks for any PDF via GET_CONTENT wrapped in a chooser titled Select PDF, and
                // nothing happens when no launcher is registered.
                val intent = Intent().setType("application/pdf")
                    .setAction("android.intent.action.GET_CONTENT")
                val launcher = helper.pdfPickerLauncher
                if (launcher != null) {
                    val chooser = Intent.createChooser(intent, "Select PDF")
                    launcher.launch(chooser, null)
                }
            }

            14 -> {
                (receiver as MediaAccessHelper)
                    .launchCameraIntent()
            }

            // Ids 15 to 17 forward to the helper's denied, rationale and blocked permission
            // callbacks.
            15 -> {
                (receiver as MediaAccessHelper)
                    .permissionDeniedCallback.invoke()
            }

            16 -> {
                (receiver as MediaAccessHelper)
                    .permissionRationaleCallback.invoke()
            }

            17 -> {
                (receiver as MediaAccessHelper)
                    .permissionBlockedCallback.invoke()
            }

            18 -> {
                (receiver as MediaAccessHelper)
                    .requestCurrentLocation()
            }

            // Reports the failure to the location listener as the literal string
            // locationPermissionFailed.
            19 -> {
                (receiver as MediaAccessHelper)
                    .locationResultListener.invoke("locationPermissionFailed")
            }

            20 -> {
                (receiver as MediaAccessHelper)
                    .launchContactPicker()
            }
            21 -> {
                (receiver as MediaAccessHelper)
                    .launchGallery()
            }
            22 -> {
                (receiver as MediaAccessHelper)
                    .requestCurrentLocation()
            }
            23 -> {
                (receiver as MediaAccessHelper)
                    .locationResultListener.invoke("locationPermissionFailed")
            }
            24 -> {
                (receiver as MediaAccessHelper)
                    .launchGallery()
            }
            25 -> {
                (receiver as MediaAccessHelper)
                    .launchCameraIntent()
            }
            else -> {
                (receiver as MediaAccessHelper)
                    .launchCameraIntent()
            }
        }
        // Every branch falls through to here, so the result is always Unit.
        return Unit
    }

}
