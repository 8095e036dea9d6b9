package app.dispatch4

import activityresult.ActivityResultData
import activityresult.ResultCallback
import aead.AesEaxParameters
import aead.AesGcmParameters
import aead.AesGcmSivParameters
import aead.ChaCha20Poly1305KeyFactory
import aead.Variant
import aead.XChaCha20Poly1305KeyFactory
import android.graphics.SurfaceTexture
import android.util.Base64
import android.util.JsonReader
import android.view.Surface
import androidx.camera.core.impl.asnej5TfiP
import app.dispatch.concatStrings
import app.util.CommonUtils
import builder.ParamsBuilder
import camera.SurfaceCleanup
import com.google.crypto.tink.internal.PZj0cndW7H
import com.google.crypto.tink.internal.g_2
import com.google.crypto.tink.internal.k_2
import com.google.crypto.tink.internal.m_2
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.shaded.protobuf.f_2
import com.swrve.sdk.z0_2
import errors.ErrorHandler
import fips.StringUtils
import format.ValueFormatter
import handlers.ResultHandler
import handlers.ViewHandler
import io.talbevo.sdk.reader.passport.view.NFCActivity
import java.io.IOException
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import json.JsonCodecs
import keys.BaseKey
import kotlin.reflect.jvm.internal.calls.u_2
import mac.AesCmacVariant
import mac.CmacKey
import mac.MacVariant
import macprimitive.AesCmacPrimitive
import primitive.PrimitiveFactory
import proto.AesCmacKey
import proto.AesEaxKey
import proto.AesGcmKey
import proto.AesGcmSivKey
import proto.ChaCha20Poly1305Key
import proto.OutputPrefixType
import proto.XChaCha20Poly1305Key
import provider.ProviderFactory
import qa.RegistryKey
import qa.RegistryWrapper
import qa.SecretKeyAccess
import report.FileEntry
import report.HistoryResponseCallback
import report.MemoryRegion
import report.NotificationChannelData
import report.ReportList
import secret.SecretBytes
import writer.ValueHolder
import writer.ValueWriter
import writer.WriterCallback


/*
 * The kinds of TypedDispatcher that the shrinker merged in from Tink (AEAD and MAC key parsing and
 * serialization), CameraX (preview surfaces), the identity SDK's NFC readers and JSON readers. They
 * work on those libraries' internals under shrunk or invented names, and nothing in the app makes
 * these kinds; they stand here, apart from the app's slider labels, and are not built.
 */
// kind selects which behaviour each callback method performs
class TypedDispatcherLibraryParts(@JvmField val kind: Int) :
    PrimitiveFactory,
    PZj0cndW7H,
    ProviderFactory,
    ValueFormatter,
    ResultCallback,
    ErrorHandler,
    ResultHandler,
    WriterCallback,
    PreviewSurfaceProvider,
    ViewHandler,
    g_2 {
    /**
     * The cast throws ClassCastException for any key that is not a CmacKey.
     */
    @Throws(GeneralSecurityException::class)
    override fun CFu9UjXler(key: BaseKey): Any {
        key as CmacKey
        val aesCmacPrimitive = AesCmacPrimitive(key)
        if (!StringUtils.isFipsEnabled(1)) throw GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.")

        return aesCmacPrimitive
    }

    override fun createFromRegistry(container: asnej5TfiP): Any {
        val set = container.A(RegistryKey::class.java)
        // Double-checked creation of the shared SecretKeyAccess. The cache is read again inside
        // the lock so that two racing threads still create only one instance.
        var access: SecretKeyAccess? = SecretKeyAccess.cache
        if (access == null) {
            // lazily create the shared instance
            synchronized(SecretKeyAccess::class.java) {
                access = SecretKeyAccess.cache
                if (access == null) {
                    access = SecretKeyAccess(0)
                    SecretKeyAccess.cache = access
                }
            }
        }
        return RegistryWrapper(set, access)
    }

    /**
     * Failures delivered here are dropped, and nothing is rethrown or recorded.
     */
    override fun onFailure(e: Exception) {
    }

    /**
     * The cast runs before the kind switch, so even kind 8, which does nothing, fails on a
     * non-ActivityResultData argument. Any kind other than 8, 11, 13, 23 and 24 goes to the last
     * reader's NFCActivity.
     */
    override fun dispatchToActivity(o: Any?) {
        val result = o as ActivityResultData
        when (kind) {
            8 -> {}

            11 -> NFCActivity.a(result)

            13 -> io.talbevo.sdk.reader.qat.id.view.NFCActivity.a(result)

            23 -> io.talbevo.sdk.reader.sau.id.view.NFCActivity.a(result)

            24 -> io.talbevo.sdk.reader.sen.id.view.NFCActivity.a(result)

            else -> io.talbevo.sdk.reader.tur.id.view.NFCActivity.a(result)
        }
    }

    @Throws(IOException::class)
    fun readJson(reader: JsonReader): Any? {
        var missingName = " name"
        var missing = ""
        var baseAddress: Long? = null
        var name: String? = null
        // Kinds 19, 20 and 21 each read one JSON object, skip unknown fields, and let a repeated
        // field overwrite the earlier one. Any other kind, including the 22 used for frames, hands
        // the value to JsonCodecs.readAny.
        when (this.kind) {
            19 -> {
                reader.beginObject()
                var contents: ByteArray? = null
                while (reader.hasNext()) {
                    val field = reader.nextName()
                    if (field != "filename") {
                        if (field != "contents") {
                            reader.skipValue()
                            continue
                        }
                        // Flag 2 is Base64.NO_WRAP, so the text is decoded without expecting line
                        // breaks. Malformed base64 makes decode throw IllegalArgumentException.
                        contents = Base64.decode(reader.nextString(), 2)
                        if (contents == null) {
                            throw NullPointerException("Null contents")
                        }
                        continue
                    }
                    name = reader.nextString()
                    if (name == null) {
                        throw NullPointerException("Null filename")
                    }
                }
                reader.endObject()
                // Missing names are collected so one exception lists all of them. For example, an
                // object with neither field gives "Missing required properties: filename
                // contents".
                if (name == null) {
                    missing = " filename"
                }
                if (contents == null) {
                    missing = missing + " contents"
                }
                if (missing.isNotEmpty()) {
                    throw IllegalStateException("Missing required properties:" + missing)
                }
                return FileEntry(name, contents)
            }

            20 -> {
                reader.beginObject()
                var importance: Int? = null
                var frames: ReportList? = null
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "frames" -> frames = JsonCodecs.readArray(reader, TypedDispatcher(22))
                        "name" -> {
                            name = reader.nextString()
                            if (name == null) {
                                throw NullPointerException("Null name")
                            }
                        }
                        "importance" -> importance = reader.nextInt()
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                // missingName starts as " name" and is cleared only when a name was read. For
                // example, a name and importance with no frames gives "Missing required
                // properties: frames".
                if (name != null) {
                    missingName = ""
                }
                if (importance == null) {
                    missingName = missingName + " importance"
                }
                if (frames == null) {
                    missingName = concatStrings(missingName, " frames")
                }
                if (missingName.isNotEmpty()) {
                    throw IllegalStateException("Missing required properties:" + missingName)
                }
                return NotificationChannelData(name, importance, frames)
            }

            21 -> {
                reader.beginObject()
                var size: Long? = null
                var imageName: String? = null
                var uuid: String? = null
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "name" -> {
                            imageName = reader.nextString()
                            if (imageName == null) {
                                throw NullPointerException("Null name")
                            }
                        }
                        "size" -> size = reader.nextLong()
                        "uuid" -> {
                            // uuid is optional and is not part of the missing-property check. When
                            // present, it is base64 text (NO_WRAP) whose bytes are turned into a
                            // String using HistoryResponseCallback.CHARSET.
                            val bytes = Base64.decode(reader.nextString(), 2)
                            uuid = String(bytes, HistoryResponseCallback.CHARSET)
                        }
                        "baseAddress" -> baseAddress = reader.nextLong()
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                // baseAddress, size and name are required. For example, with only size absent, the
                // message is "Missing required properties: size".
                if (baseAddress == null) {
                    missing = " baseAddress"
                }
                if (size == null) {
                    missing = missing + " size"
                }
                if (imageName == null) {
                    missing = concatStrings(missing, " name")
                }
                if (missing.isNotEmpty()) {
                    throw IllegalStateException("Missing required properties:" + missing)
                }
                return MemoryRegion(baseAddress, size, imageName, uuid)
            }

            else -> return JsonCodecs.readAny(reader)
        }
    }

    /**
     * Errors delivered here are dropped, and nothing is rethrown or recorded.
     */
    override fun onError(e: Exception) {
    }

    override fun transform(o: Any?): Any? {
        return when (kind) {
            0 -> {
                o as List<*>
                val observer = CashOutViewModel.qrResultObserver
                null
            }

            else -> {
                // Any kind other than 0 encodes the callback as JSON and returns the UTF-8 bytes,
                // not a String.
                o as HistoryResponseCallback
                JsonCodecs.encoder.encodeToJson(o).toByteArray(Charset.forName("UTF-8"))
            }
        }
    }


    override fun attachPreviewSurface(request: FxRateCallback) {

        // The SurfaceTexture is created on texture name 0 and then detached from the GL context.
        // This leaves it free to be attached to a context later by whoever consumes the frames.
        val throughputCounter = SurfaceTexture(0)
        // The buffer size matches the TextureView, so produced frames have the view's width and
        // height.
        throughputCounter.setDefaultBufferSize(request.textureView.width, request.textureView.height)
        throughputCounter.detachFromGLContext()
        val surface = Surface(throughputCounter)
        // SurfaceCleanup receives both the Surface and its SurfaceTexture, so it holds everything
        // allocated here.
        request.startPreview(surface, kotlin.text.qERq6520b3.b(), SurfaceCleanup(surface, 1,
            throughputCounter,
        ))

    }

    @Throws(GeneralSecurityException::class)
    override fun sqZsKVyrBb(serialization: m_2): BaseKey {
        // Kinds 1 to 5 parse AES-EAX, AES-GCM, AES-GCM-SIV, ChaCha20-Poly1305 and
        // XChaCha20-Poly1305 keys. Every other kind parses AES-CMAC.
        when (this.kind) {
            1 -> {
                val serializedSerializedKey = serialization as k_2
                // A wrong type URL throws IllegalArgumentException, not GeneralSecurityException.
                // It is checked outside the try, so it is never converted.
                if (serializedSerializedKey.CFu9UjXler != "type.googleapis.com/google.crypto.tink.AesEaxKey") {
                    throw IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters")
                }
                try {
                    val parse =
                        AesEaxKey.parseFrom(
                            serializedSerializedKey.auOUdT6oGS,
                            f_2.CFu9UjXler()
                        )
                    // The version is checked before any size, so a non-zero version is reported
                    // even when the sizes are also invalid.
                    if (parse.getVersion() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    val size = parse.getKeyValue().size()
                    if (size != 16 && size != 24 && size != 32) {
                        throw InvalidAlgorithmParameterException(
                            String.format(
                                "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                                Integer.valueOf(size)
                            )
                        )
                    }
                    // The IV size comes from the stored params and must be 12 or 16 bytes. The key
                    // size has already been checked against 16, 24 and 32.
                    val ivSize = parse.getParams().getIvSize()
                    if (ivSize != 12 && ivSize != 16) {
                        throw GeneralSecurityException(
                            String.format(
                                "Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes",
                                Integer.valueOf(ivSize)
                            )
                        )
                    }
                    val variant: Variant
                    val outputPrefixType: OutputPrefixType = serializedSerializedKey.S0w3VlXvgf
                    // Ordinals 1 to 4 are accepted, and ordinals 2 and 4 both give the CRUNCHY
                    // variant. Ordinal 0 or any other value is rejected, and the message reports
                    // the wire number rather than the ordinal.
                    when (outputPrefixType.ordinal) {
                        1 -> {
                            variant = Variant.EAX_TINK
                        }
                        2 -> {
                            variant = Variant.EAX_CRUNCHY
                        }
                        3 -> {
                            variant = Variant.EAX_NO_PREFIX
                        }
                        4 -> {
                            variant = Variant.EAX_CRUNCHY
                        }
                        else -> {
                            throw GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.getNumber())
                        }
                    }
                    // The tag size is always 16 bytes. For example, a 32-byte key with a 12-byte
                    // IV gives parameters (32, 12, 16, variant).
                    val parameters = AesEaxParameters(size, ivSize, 16, variant)
                    // The builder's key and id-requirement fields are cleared first, then set in
                    // order: parameters, secret bytes, then the id requirement from the
                    // serialization.
                    val keyBuilder = u_2(15, false)
                    keyBuilder.c = null
                    keyBuilder.d = null
                    keyBuilder.b = parameters
                    val secretBytes = SecretBytes.fromBytes(parse.getKeyValue().i())
                    keyBuilder.c = SecretKeyAccess(9, secretBytes)
                    keyBuilder.d = serializedSerializedKey.wG04gzp8ev
                    return keyBuilder.GemIasjhf6()
                } catch (e: InvalidProtocolBufferException) {
                    // The protobuf exception is not chained, so only this message reaches the
                    // caller.
                    throw GeneralSecurityException("Parsing AesEaxcKey failed")
                }
            }

            2 -> {
                val serializedSerializedKey2 = serialization as k_2
                if (serializedSerializedKey2.CFu9UjXler != "type.googleapis.com/google.crypto.tink.AesGcmKey") {
                    throw IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters")
                }
                try {
                    val parse2 =
                        AesGcmKey.parseFrom(
                            serializedSerializedKey2.auOUdT6oGS,
                            f_2.CFu9UjXler()
                        )
                    if (parse2.getVersion() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    val size2 = parse2.getKeyValue().size()
                    // All three AES key sizes are allowed here. Any other size falls through to
                    // the exception after the if block.
                    if (size2 == 16 || size2 == 24 || size2 == 32) {
                        val variant2: Variant
                        val outputPrefixType2: OutputPrefixType =
                            serializedSerializedKey2.S0w3VlXvgf
                        when (outputPrefixType2.ordinal) {
                            1 -> {
                                variant2 = Variant.GCM_TINK
                            }
                            2 -> {
                                variant2 = Variant.GCM_CRUNCHY
                            }
                            3 -> {
                                variant2 = Variant.GCM_NO_PREFIX
                            }
                            4 -> {
                                variant2 = Variant.GCM_CRUNCHY
                            }
                            else -> {
                                throw GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType2.getNumber())
                            }
                        }

                        // For GCM, the IV is always 12 bytes and the tag 16 bytes. No IV size is
                        // read from the stored key. For example, a 16-byte key gives (16, 12, 16,
                        // variant).
                        val parameters2 = AesGcmParameters(size2, 12, 16, variant2)
                        val keyBuilder2 = u_2(16, false)
                        keyBuilder2.c = null
                        keyBuilder2.d = null
                        keyBuilder2.b = parameters2
                        val secretBytes2 = SecretBytes.fromBytes(parse2.getKeyValue().i())
                        keyBuilder2.c = SecretKeyAccess(9, secretBytes2)
                        keyBuilder2.d = serializedSerializedKey2.wG04gzp8ev
                        return keyBuilder2.OdyPAizj9U()
                    }
                    throw InvalidAlgorithmParameterException(
                        String.format(
                            "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                            Integer.valueOf(size2)
                        )
                    )
                } catch (e2: InvalidProtocolBufferException) {
                    throw GeneralSecurityException("Parsing AesGcmKey failed")
                }
            }

            3 -> {
                val serializedSerializedKey3 = serialization as k_2
                if (serializedSerializedKey3.CFu9UjXler != "type.googleapis.com/google.crypto.tink.AesGcmSivKey") {
                    throw IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters")
                }
                try {
                    val parse3 =
                        AesGcmSivKey.parseFrom(
                            serializedSerializedKey3.auOUdT6oGS,
                            f_2.CFu9UjXler()
                        )
                    if (parse3.getVersion() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    val size3 = parse3.getKeyValue().size()
                    // GCM-SIV accepts only 16 or 32 bytes. A 24-byte key is rejected here, even
                    // though the EAX and GCM branches accept it.
                    if (size3 != 16 && size3 != 32) {
                        throw InvalidAlgorithmParameterException(
                            String.format(
                                "Invalid key size %d; only 16-byte and 32-byte AES keys are supported",
                                Integer.valueOf(size3)
                            )
                        )
                    }
                    val variant3: Variant
                    val outputPrefixType3: OutputPrefixType =
                        serializedSerializedKey3.S0w3VlXvgf
                    when (outputPrefixType3.ordinal) {
                        1 -> {
                            variant3 = Variant.GCM_SIV_TINK
                        }
                        2 -> {
                            variant3 = Variant.GCM_SIV_CRUNCHY
                        }
                        3 -> {
                            variant3 = Variant.GCM_SIV_NO_PREFIX
                        }
                        4 -> {
                            variant3 = Variant.GCM_SIV_CRUNCHY
                        }
                        else -> {
                            throw GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType3.getNumber())
                        }
                    }
                    // Only the key size and variant go into GCM-SIV parameters. No IV or tag size
                    // is set here.
                    val parameters3 = AesGcmSivParameters(size3, variant3)
                    val keyBuilder3 = u_2(17, false)
                    keyBuilder3.c = null
                    keyBuilder3.d = null
                    keyBuilder3.b = parameters3
                    val secretBytes3 = SecretBytes.fromBytes(parse3.getKeyValue().i())
                    keyBuilder3.c = SecretKeyAccess(9, secretBytes3)
                    keyBuilder3.d = serializedSerializedKey3.wG04gzp8ev
                    return keyBuilder3.YnVtEBmwdf()
                } catch (e3: InvalidProtocolBufferException) {
                    throw GeneralSecurityException("Parsing AesGcmSivKey failed")
                }
            }

            4 -> {
                val serializedSerializedKey4 = serialization as k_2
                if (serializedSerializedKey4.CFu9UjXler != "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key") {
                    throw IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters")
                }
                try {
                    val parse4 =
                        ChaCha20Poly1305Key.parseFrom(
                            serializedSerializedKey4.auOUdT6oGS,
                            f_2.CFu9UjXler()
                        )
                    if (parse4.getVersion() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    val variant4: Variant
                    val outputPrefixType4: OutputPrefixType =
                        serializedSerializedKey4.S0w3VlXvgf
                    when (outputPrefixType4.ordinal) {
                        1 -> {
                            variant4 = Variant.CHACHA_TINK
                        }
                        2 -> {
                            variant4 = Variant.CHACHA_CRUNCHY
                        }
                        3 -> {
                            variant4 = Variant.CHACHA_NO_PREFIX
                        }
                        4 -> {
                            variant4 = Variant.CHACHA_CRUNCHY
                        }
                        else -> {
                            throw GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType4.getNumber())
                        }
                    }
                    // The ChaCha20-Poly1305 parameters come only from the variant. The key bytes
                    // and id requirement are passed straight to the factory.
                    val secretBytes4 = SecretBytes.fromBytes(parse4.getKeyValue().i())
                    return ChaCha20Poly1305KeyFactory.create(
                        variant4,
                        SecretKeyAccess(9, secretBytes4),
                        serializedSerializedKey4.wG04gzp8ev
                    )
                } catch (e4: InvalidProtocolBufferException) {
                    throw GeneralSecurityException("Parsing ChaCha20Poly1305Key failed")
                }
            }

            5 -> {
                val serializedSerializedKey5 = serialization as k_2
                if (serializedSerializedKey5.CFu9UjXler != "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key") {
                    throw IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters")
                }
                try {
                    val parse5 =
                        XChaCha20Poly1305Key.parseFrom(
                            serializedSerializedKey5.auOUdT6oGS,
                            f_2.CFu9UjXler()
                        )
                    if (parse5.getVersion() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    val variant5: Variant
                    val outputPrefixType5: OutputPrefixType =
                        serializedSerializedKey5.S0w3VlXvgf
                    when (outputPrefixType5.ordinal) {
                        1 -> {
                            variant5 = Variant.XCHACHA_TINK
                        }
                        2 -> {
                            variant5 = Variant.XCHACHA_CRUNCHY
                        }
                        3 -> {
                            variant5 = Variant.XCHACHA_NO_PREFIX
                        }
                        4 -> {
                            variant5 = Variant.XCHACHA_CRUNCHY
                        }
                        else -> {
                            throw GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType5.getNumber())
                        }
                    }
                    val secretBytes5 = SecretBytes.fromBytes(parse5.getKeyValue().i())
                    return XChaCha20Poly1305KeyFactory.create(
                        variant5,
                        SecretKeyAccess(9, secretBytes5),
                        serializedSerializedKey5.wG04gzp8ev
                    )
                } catch (e5: InvalidProtocolBufferException) {
                    throw GeneralSecurityException("Parsing XChaCha20Poly1305Key failed")
                }
            }

            else -> {
                val serializedSerializedKey6 = serialization as k_2
                // This URL check is also outside the try, so its IllegalArgumentException is not
                // caught by the handler below.
                if (serializedSerializedKey6.CFu9UjXler != "type.googleapis.com/google.crypto.tink.AesCmacKey") {
                    throw IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters")
                }
                try {
                    val parse6 =
                        AesCmacKey.parseFrom(
                            serializedSerializedKey6.auOUdT6oGS,
                            f_2.CFu9UjXler()
                        )
                    if (parse6.getVersion() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    // The variant starts as NO_PREFIX and is replaced by the one derived from the
                    // output prefix type, once both sizes have been set.
                    val parametersBuilder = ParamsBuilder(5)
                    parametersBuilder.first = null
                    parametersBuilder.second = null
                    parametersBuilder.third = MacVariant.NO_PREFIX
                    // The key size and tag size are taken from the stored key and params as they
                    // are. Any rejection surfaces from the builder calls inside this try.
                    parametersBuilder.setKeySizeBytes(parse6.getKeyValue().size())
                    parametersBuilder.setTagSizeBytes(parse6.getParams().getTagSize())
                    parametersBuilder.third = AesCmacVariant.fromPrefix(serializedSerializedKey6.S0w3VlXvgf)
                    val parameters6 = parametersBuilder.buildParameters()
                    // A second builder assembles the key: the parameters first, then the secret
                    // bytes, then the id requirement.
                    val keyBuilder6 = ParamsBuilder(4)
                    keyBuilder6.second = null
                    keyBuilder6.third = null
                    keyBuilder6.first = parameters6
                    val secretBytes6 = SecretBytes.fromBytes(parse6.getKeyValue().i())
                    keyBuilder6.second = SecretKeyAccess(9, secretBytes6)
                    keyBuilder6.third = serializedSerializedKey6.wG04gzp8ev
                    return keyBuilder6.buildKey()
                } catch (e6: InvalidProtocolBufferException) {
                    throw GeneralSecurityException("Parsing AesCmacKey failed")
                } catch (e7: IllegalArgumentException) {
                    // An IllegalArgumentException from anywhere inside this try is reported as the
                    // same parsing failure as a protobuf error.
                    throw GeneralSecurityException("Parsing AesCmacKey failed")
                }
            }
        }
    }

    override fun writeTo(
        writer: ValueWriter,
        value: ValueHolder,
    ) {
        // Kinds 14, 15 and 16 write the value. Kind 17 only flushes, and any other kind closes the
        // writer, so the value is ignored in those cases.
        when (this.kind) {

            14 -> writer.writeString(value)

            15 -> writer.writeLong(value)

            16 -> writer.writeBytes(value)

            17 -> writer.flush()

            else -> writer.close()
        }
    }
}
