/*
 * Streams a multipart/form-data POST over HttpURLConnection and turns the reply into a parsed
 * object or an ApiException. Construction configures the connection and all headers, then opens
 * the body stream. Any number of writeFormField and writeFileField calls follow, each part
 * starting with the shared random boundary. readResponse writes the closing boundary, reads status
 * and body, and disconnects, so each instance serves one request in the order construct, write
 * parts, read response.
 */
package io.talbevo.sdk

import com.google.gson.JsonSyntaxException
import io.talbevo.sdk.core.exceptions.ApiException
import io.talbevo.sdk.core.network.ErrorResponse
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException
import java.security.SecureRandom

class MultipartHttpClient internal constructor(url: String, header: LinkedHashMap<String, String>) {
    /**
     * Fixed per instance; every part and the closing marker must use this value, which
     * Content-Type also declares.
     */
    private val boundary: String
    private val lineEnd = "\r\n"
    private val hyphens = "--"

    private val connection: HttpURLConnection
    private val outputStream: DataOutputStream

    /**
     * Initializes the multipart request
     *
     * @param url target URL for the request
     * @throws IOException Thrown if some I/O error occurred.
     */
    init {
        boundary = BoundaryGenerator.createBoundary()
        logInfo("POST $url")
        val url = URL(url)
        connection = url.openConnection() as HttpURLConnection
        connection.useCaches = false
        connection.doOutput = true
        // Redirects are not followed, so a 3xx status falls outside 200..299 and ends as an
        // ApiException.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        // Waits up to 70 s for response data but only 15 s to connect.
        connection.readTimeout = 70000
        connection.connectTimeout = 15000
        // Chunk length 0 lets the connection choose its default chunk size, so bodies of unknown
        // length stream without full buffering.
        connection.setChunkedStreamingMode(0)
        connection.setRequestProperty("Transfer-Encoding", "chunked")
        connection.setRequestProperty("Connection", "Keep-Alive")
        connection.setRequestProperty("Cache-Control", "no-cache")
        connection.setRequestProperty("Accept", "application/json")
        connection.setRequestProperty("Content-Type", "multipart/form-data;boundary=$boundary")
        // Caller headers are applied after the defaults, so a caller header with the same name
        // replaces the default.
        for (pairs in header.entries) {
            addRequestHeader(pairs.key, pairs.value)
        }
        // Getting the output stream connects, so every request property must be set before this
        // line.
        outputStream = DataOutputStream(connection.outputStream)
    }

    /**
     * Adds a form field to the request
     *
     * @param name  field name
     * @param value field value
     */
    fun writeFormField(name: String, value: String) {
        outputStream.writeBytes(hyphens + boundary + lineEnd)
        // writeBytes keeps only the low byte of each char, so the name must be ASCII; the value
        // below is encoded as UTF-8 instead.
        outputStream.writeBytes("Content-Disposition: form-data; name=\"$name\"$lineEnd")
        outputStream.writeBytes("Content-Type: text/plain; charset=UTF-8$lineEnd")
        outputStream.writeBytes(lineEnd)
        outputStream.write((value + lineEnd).toByteArray(Charsets.UTF_8))
        outputStream.flush()
    }

    /**
     * Add a upload file section to the request
     *
     * @param fieldName  name attribute in <input type="file" name="..." />
     * @param uploadFile the bytes to be uploaded
     * @throws IOException Thrown if some I/O error occurred.
     */
    fun writeFileField(
        fieldName: String,
        fileName: String,
        contentType: String,
        uploadFile: ByteArray
    ) {
        outputStream.writeBytes(hyphens + boundary + lineEnd)
        outputStream.writeBytes(
            "Content-Disposition: form-data; name=\"" + fieldName
                    + "\";filename=\"" + fileName + "\"" + lineEnd
        )
        outputStream.writeBytes("Content-Type: $contentType")
        outputStream.writeBytes(lineEnd)
        outputStream.writeBytes("Content-Transfer-Encoding: binary")
        outputStream.writeBytes(lineEnd)
        // The second CRLF ends the part headers; the bytes that follow form the part body.
        outputStream.writeBytes(lineEnd)
        // An empty array still yields a part, just with an empty body.
        if (uploadFile.isNotEmpty()) {
            outputStream.write(uploadFile)
        }
        // The CRLF after the body puts the next delimiter on its own line, as multipart framing
        // requires.
        outputStream.writeBytes(lineEnd)
        outputStream.flush()
    }

    /**
     * Completes the request and receives response from the server.
     *
     * @return the response parsed into [outputClass], or null if the server
     * returned no content; on any other non-2xx status an exception is thrown.
     * @throws IOException Thrown if some I/O error occurred.
     */
    @Throws(IOException::class, ApiException::class)
    fun <T> readResponse(outputClass: Class<T>): T? {
        // Closing delimiter is the boundary followed by two hyphens; closing the stream ends the
        // chunked body.
        outputStream.writeBytes(hyphens + boundary + hyphens + lineEnd)
        outputStream.flush()
        outputStream.close()
        try {
            // Reading the status waits for the server's reply, bounded by readTimeout.
            val code = connection.responseCode
            if (code !in 200..299) {
                // errorStream can be null when the server sent no error body, which leaves
                // responseData empty.
                val reader = connection.errorStream?.let { BufferedReader(InputStreamReader(it)) }
                val responseData = reader?.use { it.readText() } ?: ""
                var errorCode = ""
                var errorMessage = ""
                // Blank or non-JSON bodies leave code and message empty, e.g. a 500 with a
                // plain-text body becomes ApiException(500, "", "").
                if (responseData.isNotBlank()) {
                    try {
                        val errorResponse =
                            JsonMapper.gson.fromJson(responseData, ErrorResponse::class.java)
                        errorCode = errorResponse.error
                        errorMessage = errorResponse.message
                    } catch (e: JsonSyntaxException) {
                        // response is not JSON
                    }
                }
                throw ApiException(code, errorCode, errorMessage)
            }
            // A 204 returns null; any other 2xx body is parsed by Gson into outputClass.
            if (code == HttpURLConnection.HTTP_NO_CONTENT) {
                return null
            } else {
                val bufferedInputStream = BufferedInputStream(connection.inputStream)
                val data = BufferedReader(InputStreamReader(bufferedInputStream)).use {
                    it.readText()
                }
                return JsonMapper.gson.fromJson(data, outputClass)
            }
        } catch (e: IOException) {
            e.message
            // Maps an unknown host to 408 and a socket timeout to 504, both with empty error
            // fields; other I/O errors propagate unchanged.
            when (e) {
                is UnknownHostException -> throw ApiException(HttpURLConnection.HTTP_CLIENT_TIMEOUT, "", "")
                is SocketTimeoutException -> throw ApiException(HttpURLConnection.HTTP_GATEWAY_TIMEOUT, "", "")
                else -> {
                    throw e
                }
            }
        } finally {
            // Runs on every path, including thrown exceptions, so the client cannot be reused
            // after readResponse.
            connection.disconnect()
        }
    }

    fun addRequestHeader(name: String, value: String) {
        // Works only before init opens the output stream; once connected, HttpURLConnection
        // rejects new request properties with IllegalStateException.
        connection.setRequestProperty(name, value);
    }

    private object BoundaryGenerator {
        private val random = SecureRandom()
        /**
         * Formats two random ints as eight uppercase hex digits each, so the ints 255 and -1 give
         * Boundary+000000FFFFFFFFFF.
         */
        fun createBoundary(): String {
            return "Boundary+" + String.format(
                "%08X%08X", random.nextInt(),
                random.nextInt()
            )
        }
    }
}
