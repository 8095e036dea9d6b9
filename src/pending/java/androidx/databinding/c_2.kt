/*
 * Gathers many small callbacks into one class, and caseId picks which body each interface method
 * runs, so one instance serves whichever role it was built for. Most methods send ids they do not
 * list to an else branch, so an unexpected id gets the default behaviour rather than an error. The
 * methods share no state beyond caseId, and none of them needs to be called in a set order.
 */
package androidx.databinding

import android.content.Context
import android.content.pm.ApplicationInfo
import android.hardware.camera2.TotalCaptureResult
import android.os.Build

import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import com.swrve.sdk.SwrveLogger

import app.ui.textwatch.CheckCredentialHandler

import io.talbevo.sdk.reader.bhr.id.view.NFCActivity
import io.talbevo.sdk.UaeIdReaderActivity

import j.OpenNationalitySearchAction
import j.ReviewConfirmClickHandler

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.ref.ReferenceQueue

// The case id selects which of several unrelated callback bodies runs.
class c_2(val caseId: Int) : CreateWeakListener, s6.EventListener, ParcelCreators.Creator, CheckCredentialHandler, f.ResultHandler, ia.Listener, j9.Provider, s6.EventSink, app.executor.api.MessageType, o4.Callback {
    /**
     * Id 9 passes false to the check and every other id passes true.
     */
    fun test(result: TotalCaptureResult): Boolean {
        return when (caseId) {
            9 -> ReviewConfirmClickHandler.check(result, false)
            else -> ReviewConfirmClickHandler.check(result, true)
        }
    }

    /**
     * Id 14 and unlisted ids build a value from the argument, ids 16 to 18 return one of three
     * values read with get(), and 19 returns a shared singleton executor.
     */
    override fun provide(p: androidx.camera.core.impl.asnej5TfiP): Any {
        return when (caseId) {
            14 -> FirebaseInstallationsRegistrar.CFu9UjXler(p)
            16 -> ExecutorsRegistrar.CFu9UjXler.get()
            17 -> ExecutorsRegistrar.auOUdT6oGS.get()
            18 -> ExecutorsRegistrar.bXGpaiRC3R.get()
            19 -> {
                val lazyExecutor = ExecutorsRegistrar.CFu9UjXler
                k9.SingletonExecutor.INSTANCE
            }
            else -> FirebaseMessagingRegistrar.CFu9UjXler(p)
        }
    }

    /**
     * Every id needs a ParcelCreators.Payload, and the cast throws otherwise; each id then
     * forwards it to a different reader activity's static method.
     */
    override fun accept(o: Any?) {
        val payload = o as ParcelCreators.Payload
        when (caseId) {
            6 -> UaeIdReaderActivity.handleResult(payload)
            15 -> NFCActivity.ignoreResult(payload)
            20 -> io.talbevo.sdk.reader.dza.id.view.NFCActivity.handleResult(payload)
            21 -> io.talbevo.sdk.reader.gha.id.view.NFCActivity.ignoreProgress(payload)
            22 -> io.talbevo.sdk.reader.irq.id.view.NFCActivity.noOp(payload)
            23 -> io.talbevo.sdk.reader.nld.dl.view.NFCActivity.ignore(payload)
            else -> io.talbevo.sdk.reader.omn.id.view.NFCActivity.noOp(payload)
        }
    }

    /**
     * The event is not read: id 24 yields 403 and all other ids yield -1.
     */
    override fun resultCode(event: s6.Event): Any {
        return when (caseId) {
            24 -> 403
            else -> -1
        }
    }

    /**
     * Does nothing with the payload for any id.
     */
    override fun consume(payload: ia.Payload) {
    }

    /**
     * Logs the failure with the exception attached, whatever the caseId.
     */
    override fun onError(e: Exception) {
        SwrveLogger.p("SwrveSDK Couldn't obtain the Firebase registration id for the device", e)
    }

    /**
     * Ids 8 and 12 return the constants true and false. For id 10, [false, true] gives true and an
     * empty list gives false. Other ids encode a document to bytes.
     */
    override fun transform(o: Any?): Any? {
        return when (caseId) {
            8 -> true
            10 -> (o as List<*>).contains(true)
            12 -> {
                val flag = OpenNationalitySearchAction.flag
                false
            }
            else -> {
                val document = o as pa.Document
                val writer = oa.EventEncoder.writer
                val stream = ByteArrayOutputStream()
                try {
                    writer.writeTo(document, stream)
                } catch (e: IOException) {
                }
                // When writeTo throws IOException, the bytes written before the failure are
                // returned.
                stream.toByteArray()
            }
        }
    }

    /**
     * Returns a string describing the app or device, or the empty string when the value is not
     * available.
     */
    fun getAppInfoValue(context: Context): String {
        var applicationInfo: ApplicationInfo?
        return when (caseId) {
            2 -> {
                applicationInfo = context.applicationInfo
                applicationInfo?.targetSdkVersion?.toString() ?: ""
            }
            3 -> {
                applicationInfo = context.applicationInfo
                // ApplicationInfo.minSdkVersion exists only from API 24, so older devices get the
                // empty string.
                if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) {
                    applicationInfo.minSdkVersion.toString()
                } else ""
            }
            4 -> {
                val sdk = Build.VERSION.SDK_INT
                val pm = context.packageManager
                // The checks run in order, so a device reporting several types gets the first
                // match, with television ahead of watch; the embedded feature is queried only on
                // API 26 and later.
                when {
                    pm.hasSystemFeature("android.hardware.type.television") -> "tv"
                    pm.hasSystemFeature("android.hardware.type.watch") -> "watch"
                    pm.hasSystemFeature("android.hardware.type.automotive") -> "auto"
                    sdk >= 26 && pm.hasSystemFeature("android.hardware.type.embedded") -> "embedded"
                    else -> ""
                }
            }
            else -> context.packageManager.getInstallerPackageName(context.packageName)?.let { FirebaseCommonRegistrar.CFu9UjXler(it) } ?: ""
        }
    }

    override fun create(viewDataBinding: ViewDataBinding?, localFieldId: Int, referenceQueue: ReferenceQueue<ViewDataBinding>): WeakListener<*> {
        // Builds a new listener for this binding, field id and queue, and returns only its weak
        // holder, which is the object the binding keeps.
        return g_2(viewDataBinding, localFieldId, referenceQueue).holder
    }
}
