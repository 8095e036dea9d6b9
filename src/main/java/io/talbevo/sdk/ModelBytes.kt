package io.talbevo.sdk

import java.io.IOException

/**
 * The scanner's model files as read from the cache (ScannerExecutorHelper.loadModel). The vendor stores them encoded
 * and the code that decodes them is not in the program; it is not written here (the code's hidden resources are not
 * decoded), so loading refuses and the scanner's init reports ERROR, as for a missing model.
 */
fun ByteArray.decrypt(): ByteArray = throw IOException("scanner model is stored encoded; no decoder in the program")

/**
 * The face models' decoder as FaceMlModelLoader.loadInterpreter calls it: refuses in the same way, so the
 * loader's init stops at the first model and the face models stay unloaded, as for a missing model.
 */
object ModelDecoder {
    fun decode(bytes: ByteArray): ByteArray = bytes.decrypt()
}
