/*
 * Sends JSON and multipart HTTP requests to a base URL resolved once from the context. Each call
 * stamps headers built from stored preferences: a fresh request ID, Base64 device info, and the
 * session, nonce and user ID when they are set. Both request methods run on the IO dispatcher.
 * They try at most twice, waiting one second before the only retry, which happens on a server
 * error, an unknown host or a timeout. Failures surface as ApiException carrying the status code
 * and any error tag and message the server sent.
 */
package io.talbevo.sdk

import android.content.Context
import android.os.Build
import android.util.Base64
import com.google.gson.JsonSyntaxException
import io.talbevo.sdk.core.exceptions.ApiException
import io.talbevo.sdk.core.network.ErrorResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException
import java.util.LinkedHashMap
import java.util.UUID

@Suppress("UNCHECKED_CAST")
class NetworkManager(context: Context, private val sharedPreferences: PreferenceStore) {

    /**
     * Resolved once at construction; each request appends its path by plain string concatenation,
     * so the path must carry its own leading separator.
     */
    private val baseUrl: String = NetworkHelper.resolveBaseUrl(context)

    enum class HttpMethod { GET, POST, PUT }

    /**
     * Rebuilt on every request, so changes to the stored NFC flag or device identifier show up on
     * the next call. The identifier is set only when one is stored.
     */
    private fun deviceInfoJson(): String {
        val info = DeviceInfo().apply {
            deviceManufacturer = Build.MANUFACTURER
            deviceModel = Build.MODEL
            deviceVersion = Build.VERSION.RELEASE
            sdkVersion = "3.1.2"
            deviceNfcAvailable = sharedPreferences.getBoolean("key_device_nfc_available", false).toString()
            sharedPreferences.getString("device_identifier")?.let { deviceIdentifier = it }
        }
        return JsonMapper.gson.toJson(info)
    }

    suspend fun <T> makeRequest(
        path: String,
        method: HttpMethod,
        headers: Map<String, String>?,
        body: Any?,
        resultType: Class<T>
    ): T? = withContext(Dispatchers.IO) {
        // Counts retries, not requests: the first try runs with 0, and the single retry runs with
        // 1.
        var attempts = 0
        while (attempts < 2) {
            val conn = (URL(baseUrl + path).openConnection() as? HttpURLConnection
                ?: throw Exception("Cannot open HttpURLConnection")).apply {
                requestMethod = method.name
                connectTimeout = 15000
                readTimeout = 70000
                useCaches = false
                // Redirects are not followed, so a 3xx status falls into the error branch and
                // becomes an ApiException without a retry.
                instanceFollowRedirects = false
                if (method != HttpMethod.GET) {
                    doOutput = true
                    if (body != null) {
                        // A chunk length of 0 selects the default chunk size, so the body length
                        // does not have to be known before writing.
                        setChunkedStreamingMode(0)
                        setRequestProperty("Transfer-Encoding", "chunked")
                    }
                    // These are set before the caller's headers, so a caller can replace them. The
                    // UQ headers below are set afterwards and replace any caller value.
                    setRequestProperty("Content-Type", "application/json; utf-8")
                    setRequestProperty("Cache-Control", "no-cache")
                    setRequestProperty("Accept", "application/json")
                }
                if (headers != null) {
                    for ((k, v) in headers) {
                        setRequestProperty(k, v)
                    }
                }
                setRequestProperty("UQ-Request-ID", UUID.randomUUID().toString())
                setRequestProperty("UQ-Device-Info", Base64.encodeToString(deviceInfoJson().toByteArray(Charsets.UTF_8), Base64.NO_WRAP))
                // A caller-supplied UQ-Session-ID is kept; the stored session is only a fallback.
                if (getRequestProperty("UQ-Session-ID") == null) {
                    val sessionId = sharedPreferences.getString("key_session_id")
                    if (!sessionId.isNullOrEmpty()) setRequestProperty("UQ-Session-ID", sessionId)
                }
                val nonce = sharedPreferences.getString("key_nonce")
                if (!nonce.isNullOrEmpty()) setRequestProperty("UQ-Nonce", nonce)
                val userId = sharedPreferences.getString("KEY_USER_ID")
                if (!userId.isNullOrEmpty()) setRequestProperty("UQ-User-ID", userId)
            }
            try {
                if (body != null) {
                    conn.outputStream.use {
                        val json = JsonMapper.gson.toJson(body)
                        it.write(json.toByteArray(Charsets.UTF_8))
                    }
                }
                val code = conn.responseCode
                if (code in 200..299) {
                    // 204 No Content yields null without reading the stream.
                    if (code == HttpURLConnection.HTTP_NO_CONTENT) return@withContext null
                    val text = BufferedReader(InputStreamReader(conn.inputStream)).use { it.readText() }
                    return@withContext parseResponse(text, resultType)
                } else {
                    // With no error body, the text is empty and tag and message stay empty.
                    val text = conn.errorStream?.let { stream ->
                        BufferedReader(InputStreamReader(stream)).use { it.readText() }
                    } ?: ""
                    // Server errors are retried once
                    if (code >= 500 && attempts == 0) {
                        attempts++
                        delay(1000)
                        // Under continue, the finally block still disconnects before the loop
                        // opens a new connection. For example, 503 then 503 gives one retry after
                        // 1000 ms, then ApiException(503, …).
                        continue
                    }
                    var tag = ""
                    var message = ""
                    if (text.isNotBlank()) {
                        try {
                            val err = JsonMapper.gson.fromJson(text, ErrorResponse::class.java)
                            tag = err.error
                            message = err.message
                        } catch (_: JsonSyntaxException) {}
                    }
                    throw ApiException(code, tag, message)
                }
            } catch (ex: Exception) {
                // Network failures are retried once
                if ((ex is UnknownHostException || ex is SocketTimeoutException) && attempts == 0) {
                    attempts++
                    delay(1000)
                    continue
                }
                // On the second failure, an unknown host is reported as status 408 and a socket
                // timeout as 504, with empty tag and message.
                when (ex) {
                    is UnknownHostException -> throw ApiException(HttpURLConnection.HTTP_CLIENT_TIMEOUT, "", "")
                    is SocketTimeoutException -> throw ApiException(HttpURLConnection.HTTP_GATEWAY_TIMEOUT, "", "")
                    else -> throw ex
                }
            } finally {
                conn.disconnect()
            }
        }
        throw Exception("HTTP request failed after 2 attempts")
    }

    /**
     * String results are passed through raw. Any other type goes through Gson, which returns null
     * for an empty body.
     */
    private fun <T> parseResponse(raw: String, resultType: Class<T>): T? {
        return try {
            if (resultType == String::class.java) {
                raw as T
            } else {
                JsonMapper.gson.fromJson(raw, resultType)
            }
        } catch (e: IOException) {
            throw IllegalStateException(e.message, e)
        }
    }

    suspend fun <T> makeMultipartRequest(
        path: String,
        headers: Map<String, String>?,
        formFields: Map<String, String>?,
        parts: List<MultipartPart>?,
        resultType: Class<T>
    ): T? = withContext(Dispatchers.IO) {
        var attempts = 0
        while (attempts < 2) {
            // Each attempt rebuilds the headers and a new client and rewrites every field and
            // part, so the part bytes must stay readable for the retry.
            try {
                val mergedHeaders = LinkedHashMap<String, String>()
                headers?.let { mergedHeaders.putAll(it) }
                mergedHeaders["UQ-Device-Info"] = Base64.encodeToString(deviceInfoJson().toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
                mergedHeaders["UQ-Request-ID"] = UUID.randomUUID().toString()
                val sessionId = sharedPreferences.getString("key_session_id")
                // Unlike makeRequest, a stored session ID here replaces any UQ-Session-ID the
                // caller passed.
                if (!sessionId.isNullOrEmpty()) mergedHeaders["UQ-Session-ID"] = sessionId
                val nonce = sharedPreferences.getString("key_nonce")
                if (!nonce.isNullOrEmpty()) mergedHeaders["UQ-Nonce"] = nonce
                val userId = sharedPreferences.getString("KEY_USER_ID")
                if (!userId.isNullOrEmpty()) mergedHeaders["UQ-User-ID"] = userId
                val client = MultipartHttpClient(baseUrl + path, mergedHeaders)
                formFields?.forEach { (name, value) -> client.writeFormField(name, value) }
                parts?.forEach { part -> client.writeFileField(part.name, part.filename, part.contentType, part.bytes) }
                return@withContext client.readResponse(resultType)
            } catch (ex: Exception) {
                // Retries once on unknown host, socket timeout, or an ApiException with a code of
                // 500 or above or 408. For example, a 502 on the first try waits 1000 ms and tries
                // again; a second 502 is rethrown.
                val isRetryable = (ex is UnknownHostException || ex is SocketTimeoutException) ||
                        (ex is ApiException && (ex.errorCode >= 500 || ex.errorCode == 408))
                if (!isRetryable || attempts != 0) throw ex
                attempts++
                delay(1000)
            }
        }
        throw Exception("HTTP request failed after 2 attempts")
    }
}
