package app.permissions

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The extra under which the contact picker (ContactsSelectActivity) hands back the picked contact. */
const val RESULT_CONTACT = "contact"

/**
 * A contact picked from the phone's contacts: the name and number the picker shows.
 */
@Parcelize
data class ContactEntity(val name: String, val number: String) : Parcelable
