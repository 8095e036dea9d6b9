package io.talbevo.sdk

/** The SDK's network manager under the name the readers, lookups and scanner take it by. */
typealias NetworkRequestManager = NetworkManager

private fun Map<String, String?>?.present(): Map<String, String>? =
    this?.entries?.mapNotNull { (k, v) -> v?.let { k to it } }?.toMap()

/**
 * A multipart upload as the chip readers and the scanner call it: the form fields (requestData)
 * and the files (cardData) are posted to path; a header without a value (no token yet) is left out.
 */
suspend fun <T> NetworkManager.makeRequest(
    path: String,
    headers: Map<String, String?>?,
    requestData: Map<String, String>?,
    cardData: List<MultipartPart>,
    responseType: Class<T>
): T? = makeMultipartRequest(path, headers.present(), requestData, cardData, responseType)

/** The same under the names the Emirati ID reader gives its arguments. */
@JvmName("makeRequestWithFiles")
suspend fun <T> NetworkManager.makeRequest(
    path: String,
    headers: Map<String, String?>?,
    parameters: Map<String, String>?,
    files: List<CardField>,
    classOfT: Class<T>
): T? = makeMultipartRequest(path, headers.present(), parameters, files, classOfT)

/** Files only, in the order given (the Saudi ID lookup). */
suspend fun <T> NetworkManager.makeMultipartRequest(
    path: String,
    headers: Map<String, String?>?,
    fields: List<MultipartPart>,
    responseType: Class<T>
): T? = makeMultipartRequest(path, headers.present(), null, fields, responseType)

/** A JSON request under the names the lookup form's call gives its arguments (RequestLookUpCoroutine). */
suspend fun <T> NetworkManager.makeRequest(
    endpoint: String,
    httpMethod: NetworkManager.HttpMethod,
    headers: Map<String, String>?,
    body: Any?,
    responseType: Class<T>
): T? = makeRequest(endpoint, httpMethod, headers, body, responseType)

/**
 * The scan's upload (ScanApiService), which returns what the OCR read: a reply without a body (204)
 * read nothing, so it is an OcrOutput with no fields on either side.
 */
@JvmName("makeScanRequest")
suspend fun NetworkManager.makeRequest(
    path: String,
    headers: Map<String, String?>?,
    parameters: Map<String, String>?,
    files: List<CardField>,
    classOfT: Class<OcrOutput>
): OcrOutput = makeMultipartRequest(path, headers.present(), parameters, files, classOfT) ?: OcrOutput()
