/*
 * A search list item that can be parcelled; data-class equality and hashing use only icon, term id
 * and name, not the inherited adapter state.
 */
package app.base

import android.os.Parcel
import android.os.Parcelable
import creators.ParcelCreators

data class SearchItem(
    val icon :Int,
    val searchTermId: String,
    val searchName: String
): BaseAdapterItem(), Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(icon)
            writeString(searchTermId)
            writeString(searchName)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreators(9) as Parcelable.Creator<SearchItem>
    }
}
