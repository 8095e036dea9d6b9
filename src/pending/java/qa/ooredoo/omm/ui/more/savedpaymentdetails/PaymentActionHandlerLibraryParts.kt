package qa.ooredoo.omm.ui.more.savedpaymentdetails

import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.util.Size
import android.widget.EditText
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.impl.u0_2
import androidx.camera.core.internal.utils.ImageUtil
import camera.CameraImage
import concurrent.ChainedFuture
import constants.Constants
import core.DefaultHandler
import core.JpegEncodeRequest
import core.VersionedHandler
import app.wallet.adapter.InstanceFactory
import app.wallet.adapter.ProviderSet
import exif.ExifReader
import futures.FutureCompleter
import futures.FutureResolver
import imageutils.ExifData
import imageutils.RectTransforms
import io.IoUtils
import loaders.AndroidResourceLoader
import loaders.AssetFetcherFactory
import loaders.DataLoader
import loaders.DataLoaderFactory
import loaders.LoaderRegistry
import loaders.ModelCache
import loaders.SettingsParser
import loaders.UriDataLoader
import loaders.UriFetcherFactory
import network.HttpRequest
import org.json.JSONException
import org.json.JSONObject
import processing.ImagePacket
import providers.ValueProvider
import qa.ooredoo.omm.ui.payments.PaymentsHelper
import qa.ooredoo.omm.ui.sendmoneyinternational.ObjectHolder
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPBuyOffersFragment
import quirks.JpegMetadataQuirk
import runtime.RuntimeService
import runtime.RuntimeStore
import runtime.RuntimeWorker
import settings.AppSettings
import settings.SettingsRequestData
import tasks.PendingResult
import tasks.ResultSource
import tasks.TaskContinuation
import time.TimeProvider
import com.bumptech.glide.AppUtils
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.atomic.AtomicReference

/**
 * The rest of what the shrinker merged into PaymentActionHandler, apart from the app's click,
 * search and binding-input kinds: a transport-runtime service factory, CameraX's JPEG extraction
 * and YUV-to-JPEG encoding, Glide's asset, resource and Uri loader factories, a future-chain
 * completer and Crashlytics' settings fetch. They work on those libraries' internals under shrunk
 * or invented names, and nothing in the app makes these instances; they stand here, apart from
 * the app's kinds, and are not built.
 */
class PaymentActionHandlerLibraryParts : InstanceFactory, FutureResolver, DataLoaderFactory, AssetFetcherFactory,
    UriFetcherFactory, TaskContinuation {

    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    constructor(context: Context) {
        kind = 23
        val helper = PaymentsHelper(context, 21)
        target = helper
    }

    /**
     * Only kinds 24 and 26 get a target here. Every other kind leaves target null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            24 -> target = Constants.DEFAULT
            26 -> target = ModelCache(500L)
        }
    }

    /**
     * extractJpegBytes reads the wrapped value, and a null value selects the plain copy path.
     */
    constructor(quirks: u0_2) {
        kind = 8
        target = ObjectHolder(quirks)
    }

    constructor(editText: EditText) {
        kind = 22
        com.bumptech.glide.PZj0cndW7H.YnVtEBmwdf(editText, "editText cannot be null")
        target = PaymentsHelper(editText)
    }

    /**
     * Kinds 0, 1, 4, 5 and 6 are handled explicitly. Any other kind is treated as a
     * UPBuyOffersFragment click.
     */

    /**
     * Each call builds a new RuntimeService from the providers held in target.
     */
    override fun get(): Any {
        val providers = target as ProviderSet
        val firstProvider = providers.firstProvider as ValueProvider
        val store = providers.store as RuntimeStore
        val worker = providers.worker as RuntimeWorker
        val secondProvider = providers.secondProvider as ValueProvider
        val thirdProvider = providers.thirdProvider as ValueProvider
        val fourthProvider = providers.fourthProvider as ValueProvider
        val callHandler = providers.callHandler as kotlin.reflect.jvm.internal.calls.u_2
        return RuntimeService(
            firstProvider,
            secondProvider,
            thirdProvider,
            fourthProvider,
            store,
            worker,
            callHandler
        )
    }

    /**
     * With the quirk present, the buffer may carry stray bytes before the real JPEG. The bytes are
     * walked segment by segment, and the copy is cut at a second SOI (0xFFD8) when the walk fails.
     * With no quirk the buffer is copied as is.
     */
    fun extractJpegBytes(request: JpegEncodeRequest): ImagePacket {
        val originalImage = request.image
        val imageProxy = originalImage.imageProxy as CameraImage
        val jpegImageMetadata = (target as ObjectHolder).value as JpegMetadataQuirk?
        var soiIndex = 0
        var byteArray: ByteArray
        if (jpegImageMetadata != null) {
            val originalJpegBuffer = imageProxy.getPlanes()[0].getBuffer()
            val capacity = originalJpegBuffer.capacity()
            byteArray = ByteArray(capacity)
            (originalJpegBuffer as Buffer).rewind()
            originalJpegBuffer.get(byteArray)
            // Walking starts at 2 to skip the SOI marker in bytes 0–1.
            var searchIndex = 2
            var markerIndex = 2
            while (true) {
                // Ensure we have at least 4 bytes for a marker and length
                if (markerIndex + 4 <= capacity && byteArray[markerIndex] == 0xFF.toByte()) {
                    // Stop at the SOS (0xFFDA) marker
                    if (byteArray[markerIndex + 1] != 0xDA.toByte()) {
                        // Move past marker (2 bytes) + big-endian segment length
                        markerIndex += (((byteArray[markerIndex + 2].toInt() and 0xFF) shl 8) or
                                (byteArray[markerIndex + 3].toInt() and 0xFF)) + 2
                        // Each segment is FF xx plus a big-endian length that counts its own two
                        // bytes. Example: FF E1 00 10 at index 2 moves the index to 2 + 16 + 2 =
                        // 20.
                        continue
                    }
                } else {
                    // Segments can't be walked: look for a second SOI (0xFFD8) marker
                    while (true) {
                        val next = searchIndex + 1
                        if (next >= capacity) {
                            soiIndex = -1
                            break
                        }
                        // This scan starts at index 2, so the leading SOI never matches. Only a
                        // second SOI can set soiIndex.
                        if (byteArray[searchIndex] == 0xFF.toByte() && byteArray[next] == 0xD8.toByte()) {
                            soiIndex = searchIndex
                            break
                        }
                        searchIndex = next
                    }
                    // With no second SOI, the full copy is kept unchanged.
                    if (soiIndex == -1) {
                        break
                    }
                }
                // Reaching SOS leaves soiIndex at 0, so the copy runs from 0 to the buffer limit.
                // A found SOI drops every byte before it.
                byteArray = Arrays.copyOfRange(byteArray, soiIndex, originalJpegBuffer.limit())
                break
            }
        } else {
            val originalJpegBuffer = imageProxy.getPlanes()[0].getBuffer()
            byteArray = ByteArray(originalJpegBuffer.capacity())
            (originalJpegBuffer as Buffer).rewind()
            originalJpegBuffer.get(byteArray)
        }

        val exifData = originalImage.exifData
        // JPEG input must carry Exif data; a null value throws here.
        Objects.requireNonNull(exifData)
        val matrix = originalImage.matrix
        val metadata = originalImage.metadata
        val size = originalImage.size
        val cropRect = originalImage.cropRect
        val rotationDegrees = originalImage.rotationDegrees
        // Size, crop rect, rotation and matrix pass through unchanged. The YUV path instead
        // rebases them onto the crop.
        return ImagePacket(
            byteArray,
            exifData,
            ImageFormat.JPEG,
            size,
            cropRect,
            rotationDegrees,
            matrix,
            metadata
        )
    }

    @Throws(ImageCaptureException::class)
    fun process(img: Any?): Any {
        val request = img as JpegEncodeRequest
        val image = request.image
        val result: ImagePacket
        try {
            val format = image.format
            result = when (format) {
                ImageFormat.YUV_420_888 -> encodeJpegWithExif(request)
                ImageFormat.JPEG -> extractJpegBytes(request)
                else -> throw IllegalArgumentException("Unexpected format: $format")
            }
        } finally {
            (image.imageProxy as CameraImage).close()
        }
        return result
    }

    override fun buildAssetFetcher(
        assetManager: AssetManager,
        path: String
    ): com.bumptech.glide.load.data.asnej5TfiP {
        return com.bumptech.glide.load.data.a_2(assetManager, path, 1)
    }

    /**
     * Kind 25 wraps assets and kind 27 wraps resources, using the registry's Uri to InputStream
     * loader. Every other kind builds a UriDataLoader.
     */
    override fun build(registry: LoaderRegistry): DataLoader {
        when (kind) {
            25 -> {
                val assetManager = target as AssetManager
                return AndroidResourceLoader(assetManager, 0, this)
            }
            27 -> {
                val uriLoader = registry.build(Uri::class.java, InputStream::class.java)
                val resources = target as Resources
                return AndroidResourceLoader(resources, uriLoader)
            }
            else -> return UriDataLoader(this)
        }
    }

    /**
     * A completer may be attached only once. A second attempt fails the check with the message
     * shown.
     */
    override fun attachCompleter(completer: FutureCompleter): Any {
        val chain = target as ChainedFuture
        com.bumptech.glide.PZj0cndW7H.b("The result can only set once!", chain.completer == null)
        chain.completer = completer
        return "FutureChain[$chain]"
    }

    @Throws(JSONException::class)
    override fun then(result: Any?): PendingResult {
        result as Void?
        val controller = target as com.swrve.sdk.v_2
        val helper = controller.wG04gzp8ev as PaymentsHelper
        val request = controller.CFu9UjXler as SettingsRequestData
        var writer: FileWriter? = null
        var settingsJson: JSONObject? = null
        try {
            val queryParams = PaymentsHelper.buildQueryParams(request)
            helper.requestFactory as DefaultHandler
            val httpRequest = HttpRequest(helper.url as String, queryParams)
            val headers = httpRequest.headers as HashMap<String, String>
            headers["User-Agent"] = "Crashlytics Android SDK/18.3.2"
            headers["X-CRASHLYTICS-DEVELOPER-TOKEN"] = "YOUR_CRASHLYTICS_DEVELOPER_TOKEN"
            PaymentsHelper.applyHeaders(httpRequest, request)
            queryParams.toString()
            val response = httpRequest.execute()
            val code = response.CFu9UjXler
            // Only 200–203 count as success. A 204 or any other code leaves settingsJson null.
            if (code == 200 || code == 201 || code == 202 || code == 203) {
                val body = response.bXGpaiRC3R
                // A body that is not valid JSON is treated like a failed request.
                settingsJson = try {
                    JSONObject(body)
                } catch (e: Exception) {
                    null
                }
            }
        } catch (e: IOException) {
            // a failed request leaves the stored settings unchanged
        }
        if (settingsJson != null) {
            val parser = controller.bXGpaiRC3R as SettingsParser
            // A settings_version of exactly 3 selects VersionedHandler; every other value uses
            // DefaultHandler. A missing settings_version makes getInt throw JSONException out of
            // this method.
            val settings: AppSettings =
                (if (settingsJson.getInt("settings_version") != 3) DefaultHandler(13) else VersionedHandler(13))
                    .parseSettings(parser.timeProvider as TimeProvider, settingsJson)
            val expiresAt = settings.expiresAtMillis
            val cache = controller.S0w3VlXvgf as ObjectHolder
            try {
                // expires_at is added before writing, so the cached file carries the computed
                // expiry.
                settingsJson.put("expires_at", expiresAt)
                writer = FileWriter(cache.value as File)
                writer.write(settingsJson.toString())
                writer.flush()
            } catch (e: Exception) {
                // caching the settings is best effort
            } finally {
                // The writer may be null if FileWriter failed. It is closed on every path.
                IoUtils.closeQuietly(writer)
            }
            settingsJson.toString()
            // The instance id is stored only after a successful parse. Mode 0 is
            // Context.MODE_PRIVATE.
            val instanceId = request.instanceId
            val editor = (controller.auOUdT6oGS as Context)
                .getSharedPreferences("com.google.firebase.crashlytics", 0).edit()
            editor.putString("existing_instance_identifier", instanceId)
            editor.apply()
            (controller.OdyPAizj9U as AtomicReference<AppSettings>).set(settings)
            ((controller.YnVtEBmwdf as AtomicReference<*>).get() as ResultSource).trySetResult(settings)
        }
        // The returned result is the same whether or not settings were updated.
        return com.swrve.sdk.z0_2.d(null)
    }

    /**
     * target must be a ContentResolver for this kind.
     */
    override fun buildUriFetcher(uri: Uri): com.bumptech.glide.load.data.asnej5TfiP {
        return com.bumptech.glide.load.data.Rq3gMvslM4(target as ContentResolver, uri, 1)
    }

    companion object {
        @JvmStatic
        @Throws(ImageCaptureException::class)
        fun encodeJpegWithExif(request: JpegEncodeRequest): ImagePacket {
            val image = request.image
            val imageProxy = image.imageProxy as CameraImage
            val cropRect = image.cropRect
            val jpegBytes =
                try {
                    AppUtils.yuvToJpegBytes(
                        imageProxy,
                        cropRect,
                        request.jpegQuality,
                        image.rotationDegrees
                    )
                } catch (e: ImageUtil.CodecFailedException) {
                    throw ImageCaptureException(
                        "Failed to encode the image to JPEG.",
                        1,
                        e
                    )
                }

            // Extract Exif from the YUV-generated JPEG bytes
            val yuvExif = try {
                // Exif is read back from the freshly encoded bytes, so it describes the output
                // JPEG rather than the YUV source.
                ExifData(ExifReader(ByteArrayInputStream(jpegBytes)))
            } catch (e: IOException) {
                throw ImageCaptureException(
                    "Failed to extract Exif from YUV-generated JPEG",
                    0,
                    e
                )
            }

            // The output is the crop alone. Example: crop (100, 50, 740, 530) gives size 640×480,
            // crop rect (0, 0, 640, 480), and a matrix shifted by (-100, -50).
            val outputSize = Size(cropRect.width(), cropRect.height())
            val outputCropRect = Rect(0, 0, cropRect.width(), cropRect.height())
            val normalizedRect: RectF = RectTransforms.normalizedRect
            val outputMatrix = Matrix(image.matrix)
            outputMatrix.postTranslate(-cropRect.left.toFloat(), -cropRect.top.toFloat())

            return ImagePacket(
                jpegBytes,
                yuvExif,
                ImageFormat.JPEG,
                outputSize,
                outputCropRect,
                image.rotationDegrees,
                outputMatrix,
                image.metadata
            )
        }
    }
}
