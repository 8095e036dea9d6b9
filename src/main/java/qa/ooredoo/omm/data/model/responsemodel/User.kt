/*
 * Flattens a profile into a Parcel and rebuilds it. writeToParcel writes the 37 string fields in
 * the fixed order of strings(), then credentialType, ekycCustomer and qmpRegistered through
 * writeValue. CREATOR reads them back in the same order, picking the strings out by index, so any
 * change to the fields must be made in all three places.
 */
package qa.ooredoo.omm.data.model.responsemodel

import android.os.Parcel
import android.os.Parcelable

/**
 * The customer as the backend returns it in checkLoginCredential, validateMsisdn and
 * getCustomerProfileInfo replies. Written and read by CustomerProfileResponse's parcel code.
 */
data class User(
    val customerId: String? = null,
    val typeId: String? = null,
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
    val displayName: String = "",
    val email: String? = null,
    val gender: String? = null,
    val nationality: String? = null,
    val nationality2: String? = null,
    val placeOfBirth: String? = null,
    val idType: String? = null,
    val idNumber: String? = null,
    val idExpiry: String? = null,
    val city: String? = null,
    val streetAddress: String? = null,
    val houseNumber: String? = null,
    val occupation: String? = null,
    val jobTitle: String? = null,
    val employerCategory: String? = null,
    val salaryRange: String? = null,
    val sourceOfIncome: String? = null,
    val sponsorName: String? = null,
    val sponsorAddress: String? = null,
    val walletType: String? = null,
    val subcriptionType: String? = null,
    val statusId: String? = null,
    val statusDesc: String? = null,
    val reasonId: String? = null,
    val credentialStatus: String? = null,
    val credentialType: Int? = null,
    val amlStatus: String? = null,
    val createdYear: String? = null,
    val ekycCustomer: Boolean? = null,
    val qmpRegistered: Boolean? = null,
    // The address numbers and security question the eKYC form is filled from.
    val zone: String? = null,
    val streetNum: String? = null,
    val unit: String? = null,
    val securityQuestion: String? = null,
    val securityAnswer: String? = null
) : Parcelable {

    /**
     * The fixed order the strings are written in, which createFromParcel relies on: index 5 is
     * displayName, 29 credentialStatus and 30 amlStatus.
     */
    private fun strings() = listOf(
        customerId, typeId, firstName, middleName, lastName, displayName, email, gender, nationality,
        nationality2, placeOfBirth, idType, idNumber, idExpiry, city, streetAddress, houseNumber,
        occupation, jobTitle, employerCategory, salaryRange, sourceOfIncome, sponsorName,
        sponsorAddress, walletType, subcriptionType, statusId, statusDesc, reasonId,
        credentialStatus, amlStatus, createdYear, zone, streetNum, unit, securityQuestion, securityAnswer
    )

    /**
     * The strings go first and the three non-string fields after them; writeValue also records a
     * null, so an unset Int or Boolean comes back as null and not as 0 or false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        strings().forEach { parcel.writeString(it) }
        parcel.writeValue(credentialType)
        parcel.writeValue(ekycCustomer)
        parcel.writeValue(qmpRegistered)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
            override fun createFromParcel(parcel: Parcel): User {
                // All 37 strings are read before anything else, matching the write order.
                val s = List(37) { parcel.readString() }
                // Kotlin evaluates arguments in source order, so credentialType, ekycCustomer and
                // qmpRegistered are read after the strings, as they were written. displayName
                // falls back to "" because readString is nullable while the field is not.
                return User(
                    s[0], s[1], s[2], s[3], s[4], s[5] ?: "", s[6], s[7], s[8], s[9], s[10], s[11], s[12],
                    s[13], s[14], s[15], s[16], s[17], s[18], s[19], s[20], s[21], s[22], s[23], s[24],
                    s[25], s[26], s[27], s[28], s[29], credentialType = parcel.readValue(Int::class.java.classLoader) as Int?,
                    amlStatus = s[30], createdYear = s[31], zone = s[32], streetNum = s[33], unit = s[34],
                    securityQuestion = s[35], securityAnswer = s[36],
                    ekycCustomer = parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                    qmpRegistered = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
                )
            }

            override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
        }
    }
}
