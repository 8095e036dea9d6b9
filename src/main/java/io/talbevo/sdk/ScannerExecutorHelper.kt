/*
 * Loads the scanner's ten TensorFlow Lite models in the background and publishes the outcome
 * through companion state. Constructing the class launches an IO coroutine that, model by model,
 * copies the asset into the cache directory, reads it back through decrypt(), builds an
 * Interpreter and stores the wrapping object in a companion field. status, initError and the model
 * fields are process-wide, and each construction loads and overwrites them again. The result
 * reaches whatever listener is set at that moment, on the main thread, through
 * InitSuccessCoroutine or InitErrorCoroutine.
 */
package io.talbevo.sdk

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.tensorflow.lite.Interpreter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Locale

class ScannerExecutorHelper(context: Context) {

    enum class ScannerStatus {
        LOADING,
        DONE,
        ERROR
    }

    object ModelFiles {

        fun modelPath(context: Context, model: String): String {
            // Locale.US keeps the name independent of the device locale, so "ID_CLS" always maps
            // to <cacheDir>/id_cls, the path that copyModelAsset writes and that loadModel and
            // deleteModelFile use.
            return context.cacheDir.path + File.separator + model.lowercase(Locale.US)
        }

        fun clearListener() {
            logDebug("scanner ml listener set and status is $status")
            listener = null
        }
    }

    companion object {

        /**
         * Told DONE or ERROR once loading ends; if it is null then, the outcome is kept only in
         * status and initError.
         */
        var listener: ErrorCallback? = null
        var status = ScannerStatus.LOADING
        var initError: Throwable? = null

        /**
         * Each holds the wrapper around the interpreter of the same-named asset; it stays null
         * until that model loads, and models loaded before a failure stay assigned.
         */
        var idCsModel: MatConverter? = null
        var idScModel: InferenceHolder? = null
        var idBdModel: ImageQualityAnalyzer? = null
        var idFdModel: FaceRectDetector? = null
        var idGdModel: GlareDetectionExecutor? = null
        var idClsModel: DocumentClassifier? = null
        var mrzClsModel: InterpreterHolder? = null
        var idPtdModel: ImageTensorPreprocessor? = null
        var idScnClsModel: InterpreterWrapper? = null
        var idPdModel: TfLiteModelRunner? = null

        private fun deleteModelFile(context: Context, modelName: String) {
            val file = File(ModelFiles.modelPath(context, modelName))
            if (file.exists()) {
                file.delete()
            }
        }

        private fun copyModelAsset(context: Context, assetPath: String) {
            context.assets.open("uq_scan" + File.separator + assetPath).use { inputStream ->
                // Copy asset file to app's cache directory
                val file = File(ModelFiles.modelPath(context, assetPath))
                if (file.exists()) {
                    file.delete()
                }
                FileOutputStream(file).use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
        }

        private fun loadModel(context: Context, modelName: String): Interpreter {
            val file = File(ModelFiles.modelPath(context, modelName))

            // An absent or empty file throws, and the init coroutine handles it like any other
            // failure.
            if (!file.exists() || file.length() == 0L) {
                throw IOException("Model $modelName not found or empty")
            }

            val decryptedBytes = file.readBytes().decrypt()
            // TensorFlow Lite's Interpreter accepts a model buffer only if it is direct and in
            // native byte order.
            val directByteBuffer = ByteBuffer.allocateDirect(decryptedBytes.size)
            directByteBuffer.order(ByteOrder.nativeOrder())
            directByteBuffer.put(decryptedBytes)
            val options = Interpreter.Options().apply {
                setUseXNNPACK(true)
            }
            return Interpreter(directByteBuffer, options)
        }
    }

    init {
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            // Each copy comes before its load because loadModel reads only the cache file; the
            // first exception skips every later model.
            try {
                copyModelAsset(context, "ID_CS")
                idCsModel = MatConverter(loadModel(context, "ID_CS"))
                copyModelAsset(context, "ID_SC")
                idScModel = InferenceHolder(loadModel(context, "ID_SC"))
                copyModelAsset(context, "ID_BD")
                idBdModel = ImageQualityAnalyzer(loadModel(context, "ID_BD"))
                copyModelAsset(context, "ID_FD")
                idFdModel = FaceRectDetector(loadModel(context, "ID_FD"))
                copyModelAsset(context, "ID_GD")
                idGdModel = GlareDetectionExecutor(loadModel(context, "ID_GD"))
                copyModelAsset(context, "ID_CLS")
                idClsModel = DocumentClassifier(loadModel(context, "ID_CLS"))
                copyModelAsset(context, "MRZ_CLS")
                mrzClsModel = InterpreterHolder(loadModel(context, "MRZ_CLS"))
                copyModelAsset(context, "ID_PTD")
                idPtdModel = ImageTensorPreprocessor(loadModel(context, "ID_PTD"))
                copyModelAsset(context, "ID_SCNCLS")
                idScnClsModel = InterpreterWrapper(loadModel(context, "ID_SCNCLS"))
                copyModelAsset(context, "ID_PD")
                idPdModel = TfLiteModelRunner(loadModel(context, "ID_PD"))
                logDebug("scanner ml initialisation done with success")
                // status is written before the main-thread callback, so code that never had a
                // listener can still read the result.
                status = ScannerStatus.DONE
                withContext(Dispatchers.Main) {
                    InitSuccessCoroutine.run()
                }
            } catch (e: Exception) {
                // ERROR and the exception are recorded before the listener hears of the failure;
                // the deletions below run after that callback and cover all ten files, whichever
                // model failed.
                status = ScannerStatus.ERROR
                initError = e
                withContext(Dispatchers.Main) {
                    InitErrorCoroutine(e).run()
                }
                // Cached model files are removed only when loading fails
                deleteModelFile(context, "ID_CS")
                deleteModelFile(context, "ID_BD")
                deleteModelFile(context, "ID_SC")
                deleteModelFile(context, "ID_FD")
                deleteModelFile(context, "ID_GD")
                deleteModelFile(context, "ID_CLS")
                deleteModelFile(context, "MRZ_CLS")
                deleteModelFile(context, "ID_PTD")
                deleteModelFile(context, "ID_SCNCLS")
                deleteModelFile(context, "ID_PD")
            }
        }
    }
}
