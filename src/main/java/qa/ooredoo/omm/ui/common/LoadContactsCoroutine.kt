/*
 * Reads the device contacts through the application's ContentResolver, sorted by display name
 * ascending, and returns each as an AmlEHSenderObserver of id and name. Rows with no display name
 * are skipped. A null resolver, null cursor or zero rows gives an empty list, and the cursor is
 * closed in finally even if reading throws.
 */
package qa.ooredoo.omm.ui.common

import android.content.ContentResolver
import android.database.Cursor
import android.provider.ContactsContract
import model.AmlEHSenderObserver

class LoadContactsCoroutine(
    private val viewModel: CommonViewModel,
) {

    /**
     * The query runs synchronously, so the calling thread blocks until every row has been read.
     */
    fun loadContacts(): ArrayList<AmlEHSenderObserver> {
        val names = ArrayList<AmlEHSenderObserver>()
        val cr: ContentResolver? = viewModel.ooredooApplication.contentResolver
        val cur: Cursor? = cr?.query(
            ContactsContract.Contacts.CONTENT_URI, null, null, null,
            ContactsContract.Contacts.DISPLAY_NAME + " ASC",
        )
        try {
            if (cur != null && cur.count > 0) {
                // Column indexes are looked up once before the loop and reused for every row.
                val idIndex = cur.getColumnIndex(ContactsContract.Contacts._ID)
                val nameIndex = cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
                while (cur.moveToNext()) {
                    val id = cur.getString(idIndex)
                    val name = cur.getString(nameIndex)
                    if (name != null) {
                        names.add(AmlEHSenderObserver(id!!, name))
                    }
                }
            }
        } finally {
            cur?.close()
        }
        return names
    }
}
