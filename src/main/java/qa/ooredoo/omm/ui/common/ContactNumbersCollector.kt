/*
 * Builds a map from each phone row's contact_id to that contact's numbers, cut down to the
 * national part for the region given as an ISO3 code. The region's calling code and the length of
 * its example number, both from libphonenumber, set the length limits. Each row is reduced to
 * digits, then kept as a national number or dropped.
 */
package qa.ooredoo.omm.ui.common

import android.provider.ContactsContract
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import app.util.CommonUtils

internal suspend fun CommonViewModel.collectContactNumbers(
    countryCodeIso3: String
): HashMap<String, ArrayList<String>> {
    val phoneNumberUtil = PhoneNumberUtil.getInstance()

    val resolvedCountry = CommonUtils.iso3ToIso2(countryCodeIso3)

    // Length of the region's example national number ("null" when there is none)
    val exampleNumberLength =
        phoneNumberUtil.getExampleNumber(resolvedCountry)?.nationalNumber.toString().length
    val countryCallingCode = phoneNumberUtil.getCountryCodeForRegion(resolvedCountry).toString()
    // With calling code "974" and an 8-digit example number this is 11, the shortest length
    // treated as already carrying the calling code.
    val minLengthWithCountryCode = countryCallingCode.length + exampleNumberLength

    val contactsHashMap = HashMap<String, ArrayList<String>>()
    val phones = ooredooApplication.contentResolver.query(
        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
        null,
        null,
        null,
        null
    )
    // A null or empty cursor skips the loop, so an empty map is returned.
    if (phones != null && phones.count > 0) {
        val id: Int = phones.getColumnIndex("contact_id")
        val contactNumber: Int = phones.getColumnIndex("data1")
        while (phones.moveToNext()) {
            val contactName = phones.getString(id)
            val countryCodeWithNumber: String? = phones.getString(contactNumber)
            // A null number becomes empty and fails the length check below. Leading zeros are
            // trimmed only after nonDigitRegex matches are removed.
            var phoneNumber = countryCodeWithNumber?.replace(nonDigitRegex, "")?.trimStart('0') ?: ""
            if (phoneNumber.length >= exampleNumberLength) {
                // With "974" and length 8: "97455551234", if valid for the region, becomes
                // "55551234". If it is not valid but has 11+ digits starting with "974", that
                // prefix is cut. Otherwise only an exact 8-digit entry survives, and none does
                // while isLoading is true.
                val parsedNumber = try {
                    phoneNumberUtil.parse("+$phoneNumber", null)
                } catch (ignored: NumberParseException) {
                    phoneNumberUtil.parse("+543212", null)
                }
                // Keep only the national part of numbers that belong to the region
                if (phoneNumberUtil.isValidNumberForRegion(parsedNumber, resolvedCountry) &&
                    phoneNumber.length >= minLengthWithCountryCode
                ) {
                    phoneNumber = parsedNumber.nationalNumber.toString()
                } else if (phoneNumber.startsWith(countryCallingCode, false) &&
                    phoneNumber.length >= minLengthWithCountryCode
                ) {
                    phoneNumber = phoneNumber.substring(countryCallingCode.length)
                } else if (exampleNumberLength != phoneNumber.length || isLoading) {
                    phoneNumber = ""
                }
            } else {
                phoneNumber = ""
            }

            if (phoneNumber.isNotEmpty()) {
                // Numbers that share a contact_id share one list, and repeated numbers are
                // appended again rather than merged.
                if (contactsHashMap.containsKey(contactName)) {
                    contactsHashMap[contactName]?.add(phoneNumber)
                } else {
                    contactsHashMap[contactName!!] = arrayListOf(phoneNumber)
                }
            }
        }
    }
    phones?.close()
    return contactsHashMap
}
