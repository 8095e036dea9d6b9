package creators

import android.os.Parcel
import android.os.Parcelable
import app.base.SearchItem
import app.topup2.TopupRevampModel
import qa.ooredoo.omm.data.model.responsemodel.Denomination

/**
 * Parcel creator shared by the parcelable models, chosen by [kind]; each kind reads back what the
 * model's writeToParcel wrote, in that order. Kind 7 is a [TopupRevampModel] (a 1/0 marker before
 * the denomination, the OTP flag as 1/0, then its five texts); kind 9 a [SearchItem] (icon, term id,
 * name).
 */
class ParcelCreators(private val kind: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(source: Parcel): Any = when (kind) {
        7 -> TopupRevampModel(
            if (source.readInt() != 0) Denomination.createFromParcel(source) else null,
            source.readInt() != 0,
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: ""
        )
        9 -> SearchItem(source.readInt(), source.readString() ?: "", source.readString() ?: "")
        else -> throw IllegalArgumentException("No parcel creator of kind $kind")
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        7 -> arrayOfNulls<TopupRevampModel>(size) as Array<Any?>
        9 -> arrayOfNulls<SearchItem>(size) as Array<Any?>
        else -> arrayOfNulls(size)
    }
}
