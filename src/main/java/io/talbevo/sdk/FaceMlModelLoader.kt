/*
 * Loads three TensorFlow Lite models from the app assets on a background coroutine and publishes
 * them through companion fields. Each model is copied from the uq_face asset folder into the cache
 * directory under a lower-cased name. It is then read back, passed through ModelDecoder.decode and
 * wrapped in a direct buffer for an Interpreter with XNNPACK enabled. The companion fields are
 * shared process-wide, so callers must check them for null and can read loadError to see whether
 * the background load failed.
 */
package io.talbevo.sdk

import android.content.Context
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.tensorflow.lite.Interpreter

internal class FaceMlModelLoader(context: Context) {

    companion object {
        /**
         * Set by the init coroutine; each stays null until its own step finishes, and stays null
         * if an earlier step threw.
         */
        var faceDetector: FaceDetector? = null
        var spoofModel: EyesMouthDetector? = null
        var qualityModel: ImageQualityClassifier? = null

        /** The error from the most recent background load, or null if none occurred. */
        @Volatile
        var loadError: Exception? = null

        @Throws(IOException::class)
        private fun copyAssetToCache(context: Context, modelFile: String) {
            // The asset is opened with its original case but cached lower-cased, e.g. PE_FD is
            // read from uq_face/PE_FD and written to the cache as pe_fd, which is the name
            // loadInterpreter looks for.
            context.assets.open("uq_face${File.separator}$modelFile").use { inputs ->
                val cacheFile = File("${context.cacheDir.path}${File.separator}" +
                        modelFile.lowercase(Locale.US))
                // Any earlier cache copy is removed before writing, so the file always holds the
                // bytes of this copy.
                if (cacheFile.exists()) {
                    cacheFile.delete()
                }
                cacheFile.outputStream().use { outputs ->
                    inputs.copyTo(outputs)
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun loadInterpreter(
            context: Context,
            fileName: String
        ): Interpreter {
            val modelFile = File(
                context.cacheDir.path + File.separator + fileName.lowercase(Locale.US)
            )
            // A zero-length file counts as missing, so an empty copy surfaces as an IOException
            // rather than reaching the decoder.
            if (!modelFile.exists() || modelFile.length() == 0L) {
                throw IOException("Model $fileName not found or empty")
            }
            val engine = modelFile.readBytes()
            val base64 = ModelDecoder.decode(engine)
            // The decoded bytes are copied into a direct buffer in native byte order, which is the
            // kind of buffer the Interpreter ByteBuffer constructor expects.
            val decodedBuffer = ByteBuffer.allocateDirect(base64.size)
            decodedBuffer.order(ByteOrder.nativeOrder())
            decodedBuffer.put(base64)
            val options = Interpreter.Options()
            options.setUseXNNPACK(true)
            return Interpreter(decodedBuffer, options)
        }
    }

    init {
        // Loading runs off the calling thread, in the order face detector, quality and spoof. If
        // one step throws, the later models stay null and the error is kept in loadError.
        CoroutineScope(Dispatchers.Default).launch {
            // Cleared first, so an error from an earlier instance's load is not reported while
            // this load runs.
            loadError = null
            try {
                val modelFile0 = "PE_FD"
                copyAssetToCache(context, modelFile0)
                val interpreter = loadInterpreter(context, modelFile0)
                faceDetector = FaceDetector(interpreter)

                val modelFile1 = "PE_QD"
                copyAssetToCache(context, modelFile1)
                val interpreter1 = loadInterpreter(context, modelFile1)
                qualityModel = ImageQualityClassifier(interpreter1)

                val modelFile2 = "PE_SD"
                copyAssetToCache(context, modelFile2)
                val interpreter2 = loadInterpreter(context, modelFile2)
                spoofModel = EyesMouthDetector(interpreter2)
                logDebug("face ml initialisation done with success")
            } catch (e: Exception) {
                // Any exception from copying, decoding or building an Interpreter stops the
                // sequence here, leaving the remaining models unset.
                loadError = e
                logDebug("face ml initialisation failed: ${e.message}")
            }
        }
    }
}
