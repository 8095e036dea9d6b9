package rg

import android.os.Build

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import java.util.regex.Pattern

import qa.ooredoo.omm.data.model.responsemodel.EHField
import qa.ooredoo.omm.data.model.responsemodel.MgField

import app.util.CommonUtils

object CryptoUtils {
    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
    fun decryptAes(
        encryptedResponse: String,
        iv: String?,
        isRaw: Boolean
    ): String? {

        lateinit var secretKeySpec: SecretKeySpec
        if (!isRaw) {
            secretKeySpec = SecretKeySpec("AES_KEY_PLACEHOLDER_32_BYTES_000".toByteArray(), "AES")
        } else {
            secretKeySpec = SecretKeySpec("AES_RAW_KEY_PLACEHOLDER_32BYTES0".toByteArray(), "AES")
        }
        var decrypted: String? = null
        try {
            if (iv!!.length == 16) {
                val ivParameterSpec = IvParameterSpec(iv.toByteArray())
                val decodedData: ByteArray =
                    android.util.Base64.decode(encryptedResponse, android.util.Base64.DEFAULT)


                cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec)


                val original = cipher.doFinal(decodedData)
                return String(original)
            }
        } catch (e: Exception) {
            println("Exception in decrypting using AES" + e)
        }
        return decrypted
    }

    fun toFieldMap(newRecipientFieldList: ArrayList<MgField>): HashMap<String?, String?> {

        val map = HashMap<String?, String?>()
        for (i in newRecipientFieldList.indices) {
            map[newRecipientFieldList[i].fieldName] =
                newRecipientFieldList[i].fieldValue

        }

        return map
    }

    fun validateByType(value: String, type: String?): Boolean {
        val pattern = when (type!!.lowercase(Locale.ENGLISH)) {
            "msisdn" -> "^[3,5,6,7].{7,9}\$"
            "walletmsisdn" -> "^[3,5,6,7,8,9].{7,9}\$"
            "qid" -> "^[0-9].{10}\$"
            "otp" -> "^[0-9].{3}\$"

            else -> return false
        }
        return Pattern.matches(pattern, value)
    }

    /** validateByType, under the name the top-up number check (ViewActionDispatcher 25) calls it by. */
    fun isValid(value: String, type: String?): Boolean = validateByType(value, type)

    fun formatMillisDate(millis: String): String {
        val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        val calendar = Calendar.getInstance().apply { timeInMillis = millis.toLong() }
        return formatter.format(calendar.time)
    }

    fun encryptAes(textToEncrypt: String): String? {
        try {
            val secretKeySpec = SecretKeySpec("AES_KEY_PLACEHOLDER_32_BYTES_000".toByteArray(), "AES")
            val ivParameterSpec = IvParameterSpec("d9uewpdYxN6zxy9i".toByteArray())
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec)
            val encrypted = cipher.doFinal(textToEncrypt.toByteArray())
            // The IV is sent in front of the Base64 ciphertext
            return "d9uewpdYxN6zxy9i" + android.util.Base64.encodeToString(encrypted, android.util.Base64.DEFAULT)
        } catch (e: Exception) {
            println("Exception in decrypting using AES" + e)
        }
        return null
    }

    fun decryptAesWithEmbeddedIv(encrypted: String): String? {
        var decrypted: String? = null
        try {
            if (encrypted.length > 16) {
                val secretKeySpec = SecretKeySpec("AES_KEY_PLACEHOLDER_32_BYTES_000".toByteArray(), "AES")
                // The first 16 characters are the IV, the rest is the Base64 ciphertext
                val iv = encrypted.trim().substring(0, 16)
                val ivParameterSpec = IvParameterSpec(iv.toByteArray())
                val encryptedData = encrypted.substring(16)
                val decodedData: ByteArray =
                    android.util.Base64.decode(encryptedData, android.util.Base64.DEFAULT)
                cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec)
                val original = cipher.doFinal(decodedData)
                return String(original)
            }
        } catch (e: Exception) {
            println("Exception in decrypting using AES" + e)
        }
        return decrypted
    }

    fun buildDeviceInfo(): HashMap<String, String> {
        val extras = HashMap<String, String>()
        extras["applicationVersion"] = "3.3.01"
        extras.put("deviceId", WalletProviders.deviceId)
        extras["otherDeviceId"] = "4.3.1"
        extras["application"] = "MAPP"
        extras["device"] =
            "Android/" + Build.VERSION.RELEASE + " " + Build.DEVICE + " " + Build.MODEL
        extras["location"] = ""
        extras["deviceIMEI"] = WalletProviders.deviceImei
        return extras

    }
    fun toEhFieldMap(newrecipientEHFieldList: ArrayList<EHField>): HashMap<String, String> {

        val map = HashMap<String, String>()
        for (i in newrecipientEHFieldList.indices) {
            map[newrecipientEHFieldList[i].fieldName!!] =
                newrecipientEHFieldList[i].fieldValue!!
            if (newrecipientEHFieldList[i].fieldId!!.equals("BANK_CODE", ignoreCase = true)) {
                map["bankCode"] =
                    newrecipientEHFieldList[i].fieldValue!!
            }
            if (newrecipientEHFieldList[i].fieldId!!.equals(
                    "BANK_BRANCH_CODE",
                    ignoreCase = true
                )
            ) {
                map["branchCode"] =
                    newrecipientEHFieldList[i].fieldValue!!
            }
        }

        return map
    }
}
