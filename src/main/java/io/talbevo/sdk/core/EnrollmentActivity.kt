/*
 * Drives an enrollment as a chain of launched screens, one step at a time, and each step's result
 * handler picks the next step. The state shared across steps lives in this activity's fields: the
 * index of the document in progress, the JSON entries collected so far, the face outcome and the
 * background-check consent. These fields are saved and restored when the activity is recreated,
 * while the request is re-read from the intent. The order is fixed: every document (scan, then
 * chip read), then face, background check, lookup and the final result.
 */
package io.talbevo.sdk.core

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.enroll.EnrollmentDispatcher
import io.talbevo.sdk.BackgroundCheckIntents
import io.talbevo.sdk.ReaderIntentResolver
import io.talbevo.sdk.ReadingError
import io.talbevo.sdk.TalbevoBaseActivity
import io.talbevo.sdk.VerificationRequest
import io.talbevo.sdk.core.analytics.Trace
import io.talbevo.sdk.core.analytics.TraceCategory
import io.talbevo.sdk.core.analytics.TraceEvent
import io.talbevo.sdk.core.exceptions.ReaderNotSupportedException
import org.json.JSONArray
import org.json.JSONObject

/**
 * Runs an enrollment (a [VerificationRequest] under "key_verification_request"): each document is
 * scanned, and its chip read where its reading configuration asks; then the face step, the
 * background check and the registry lookup where the request has them. Ends with RESULT_OK and
 * the collected data as JSON under "data", or RESULT_CANCELED with a [SessionStatus] under
 * "key_session_status".
 */
class EnrollmentActivity : TalbevoBaseActivity() {

    private lateinit var request: VerificationRequest
    /**
     * Index into request.documentList of the document being scanned or read. It moves on only once
     * that document's last step returns, so while its chip is read the last entry of documents is
     * this document's.
     */
    private var documentIndex = 0
    private val documents = JSONArray()
    private var faceVerified = false
    /**
     * Stays null until the background-check step returns, so a request without that step leaves
     * the key out of the final JSON.
     */
    private var backgroundCheckConsent: Boolean? = null

    private lateinit var scanLauncher: ActivityResultLauncher<Intent>
    private lateinit var readerLauncher: ActivityResultLauncher<Intent>
    private lateinit var faceLauncher: ActivityResultLauncher<Intent>
    private lateinit var backgroundCheckLauncher: ActivityResultLauncher<Intent>
    private lateinit var lookupLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TalbevoSDK.init(this)
        // The token stored below is what TalbevoBaseActivity.getToken reads for the later screens;
        // the !! makes a missing request fail at once.
        request = intent.getParcelableExtra("key_verification_request")!!
        TalbevoSDK.appContainer.preferenceStore.apply {
            putString("key_token", request.authorizationToken)
            putString("key_nonce", request.nonce)
            putString("key_session_id", request.sessionId)
            putString("KEY_USER_ID", request.userIdentifier)
        }
        // All five launchers are registered on every onCreate, including after recreation, because
        // AndroidX allows registration only before the activity starts. Each launcher gets its own
        // EnrollmentDispatcher index.
        val contract = ActivityResultContracts.StartActivityForResult()
        scanLauncher = registerForActivityResult(contract, EnrollmentDispatcher(this, 0))
        readerLauncher = registerForActivityResult(contract, EnrollmentDispatcher(this, 1))
        faceLauncher = registerForActivityResult(contract, EnrollmentDispatcher(this, 2))
        backgroundCheckLauncher = registerForActivityResult(contract, EnrollmentDispatcher(this, 3))
        lookupLauncher = registerForActivityResult(contract, EnrollmentDispatcher(this, 4))
        // Only a fresh start launches the first scan. After recreation the launched step is still
        // open and its result comes back through the re-registered launchers, so the fields are
        // restored instead.
        if (savedInstanceState == null) {
            Trace.log(TraceCategory.ENROLLMENT, TraceEvent.START, sessionId = request.sessionId)
            scanNextDocument()
        } else {
            documentIndex = savedInstanceState.getInt("key_document_index")
            val saved = JSONArray(savedInstanceState.getString("key_documents") ?: "[]")
            for (i in 0 until saved.length()) documents.put(saved.get(i))
            faceVerified = savedInstanceState.getBoolean("key_face_verified")
            // The key exists only when a consent was saved, so "no answer yet" stays null rather
            // than turning into false.
            if (savedInstanceState.containsKey("key_background_check_consent")) {
                backgroundCheckConsent = savedInstanceState.getBoolean("key_background_check_consent")
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("key_document_index", documentIndex)
        outState.putString("key_documents", documents.toString())
        outState.putBoolean("key_face_verified", faceVerified)
        backgroundCheckConsent?.let { outState.putBoolean("key_background_check_consent", it) }
    }

    private fun scanNextDocument() {
        // Documents come first. With two documents this launches the scanner for index 0, then for
        // index 1, and only at index 2 does it move on.
        if (documentIndex < request.documentList.size) {
            scanLauncher.launch(
                Intent().setClassName(this, SCANNER_ACTIVITY).putExtra("key_document", request.documentList[documentIndex])
            )
        } else if (request.useFace && request.facialRecognitionSpec != null) {
            faceLauncher.launch(
                Intent().setClassName(this, FACE_ACTIVITY).putExtra("key_facial_recognition", request.facialRecognitionSpec)
            )
        } else {
            backgroundCheck()
        }
    }

    private fun backgroundCheck() {
        val spec = request.backgroundCheckSpec
        if (spec != null) {
            backgroundCheckLauncher.launch(
                BackgroundCheckIntents.createBackgroundCheckIntent(packageName).putExtra("key_background_check", spec)
            )
        } else {
            lookup()
        }
    }

    private fun lookup() {
        val spec = request.lookupSpec
        if (spec != null) {
            lookupLauncher.launch(Intent().setClassName(this, LOOKUP_ACTIVITY).putExtra("key_lookup", spec))
        } else {
            complete()
        }
    }

    /**
     * With one scanned document, no face step and no background check, this gives
     * {"documents":[{...}],"faceVerified":false}.
     */
    private fun complete() {
        val data = JSONObject()
            .put("documents", documents)
            .put("faceVerified", faceVerified)
        backgroundCheckConsent?.let { data.put("backgroundCheckConsent", it) }
        Trace.log(TraceCategory.ENROLLMENT, TraceEvent.COMPLETE, sessionId = request.sessionId)
        setResult(Activity.RESULT_OK, Intent().putExtra("data", data.toString()))
        finish()
    }

    /** A step ended without its result: the user quit it, or it failed with a [ReadingError]. */
    private fun end(result: ActivityResult) {
        // A missing extra, or one of another type, counts as no error and ends the session as
        // USER_CANCEL; any ReadingError ends it as FAILURE.
        val error = result.data?.getSerializableExtra("key_error") as? ReadingError
        val status = SessionStatus(if (error == null) SessionStatusCode.USER_CANCEL else SessionStatusCode.FAILURE, error)
        setResult(Activity.RESULT_CANCELED, Intent().putExtra("key_session_status", status))
        finish()
    }

    companion object {
        const val SCANNER_ACTIVITY = "io.talbevo.sdk.scanner.view.ScannerActivity"
        const val FACE_ACTIVITY = "io.talbevo.sdk.face.tech5.ui.VerificationActivity"
        const val LOOKUP_ACTIVITY = "io.talbevo.sdk.lookup.view.LookupActivity"

        /** The scan of the current document: its data, then its chip where that is to be read. */
        @JvmStatic
        fun onFirstResult(activity: EnrollmentActivity, result: ActivityResult) {
            // Any code but RESULT_OK, including the user backing out, ends the whole enrollment.
            if (result.resultCode != Activity.RESULT_OK) return activity.end(result)
            @Suppress("UNCHECKED_CAST")
            val data = HashMap(result.data?.getSerializableExtra("data") as? Map<String, Any> ?: emptyMap())
            val document = activity.request.documentList[activity.documentIndex]
            // The entry is appended before any chip read, so onSecondResult finds it as the last
            // one.
            activity.documents.put(JSONObject().put("documentType", document.documentType?.name).put("data", JSONObject(data as Map<*, *>)))
            if (document.readingConfiguration != null && document.documentType != null) {
                // The reader is launched only when the document has both a reading configuration
                // and a type. documentIndex stays put, so the chip result belongs to this
                // document.
                try {
                    val reader = ReaderIntentResolver(activity).resolveIntent(activity.packageName, document.documentType, data)
                    activity.readerLauncher.launch(reader.putExtra("key_document", document).putExtra("data", data))
                    return
                } catch (e: ReaderNotSupportedException) {
                    // no chip reader for this document: it stays scanned only
                }
            }
            // Reached without a chip read: the document has no configuration, has no type, or has
            // no reader for its type.
            activity.documentIndex++
            activity.scanNextDocument()
        }

        /** The chip read of the current document; RESULT_FIRST_USER means it was skipped. */
        @JvmStatic
        fun onSecondResult(activity: EnrollmentActivity, result: ActivityResult) {
            // RESULT_FIRST_USER is accepted as a skipped chip read; any other code ends the
            // enrollment.
            if (result.resultCode != Activity.RESULT_OK && result.resultCode != Activity.RESULT_FIRST_USER) return activity.end(result)
            val document = activity.documents.getJSONObject(activity.documents.length() - 1)
            // chipRead is true only for RESULT_OK and false for a skip.
            document.put("chipRead", result.resultCode == Activity.RESULT_OK)
            activity.documentIndex++
            activity.scanNextDocument()
        }

        /** The face step. */
        @JvmStatic
        fun onThirdResult(activity: EnrollmentActivity, result: ActivityResult) {
            if (result.resultCode != Activity.RESULT_OK) return activity.end(result)
            activity.faceVerified = true
            activity.backgroundCheck()
        }

        /** The background check; RESULT_FIRST_USER means the user declined it. */
        @JvmStatic
        fun onFourthResult(activity: EnrollmentActivity, result: ActivityResult) {
            if (result.resultCode != Activity.RESULT_OK && result.resultCode != Activity.RESULT_FIRST_USER) return activity.end(result)
            // RESULT_OK records consent as true and RESULT_FIRST_USER records it as false; either
            // way the lookup follows.
            activity.backgroundCheckConsent = result.resultCode == Activity.RESULT_OK
            activity.lookup()
        }

        /** The registry lookup. */
        @JvmStatic
        fun onFifthResult(activity: EnrollmentActivity, result: ActivityResult) {
            // The lookup's returned data is not kept; only its success leads on to complete.
            if (result.resultCode != Activity.RESULT_OK) return activity.end(result)
            activity.complete()
        }
    }
}
