/*
 * Holds one top-up list item: a kind string plus a list of adapter items, which can also be built
 * by parsing a JSON top-up into a one-item list; equality and hashing cover kind, title and list.
 */
package app.topup2

import app.base.BaseAdapterItem
import com.google.gson.Gson
import qa.ooredoo.omm.data.model.responsemodel.Denomination

class TopUpDenominationsList constructor(val type: String, val topUpList: List<BaseAdapterItem>) : BaseAdapterItem() {

    /** A cart item as the Hala min-max reply's handler builds it: its kind and the top-up as JSON. */
    constructor(type: String, json: String) :
        this(type, listOf(Gson().fromJson(json, Denomination::class.java)))

    val title: String = "";

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TopUpDenominationsList) return false

        if (type != other.type) return false

        if (title != other.title) return false

        // List equality goes element by element in order, so it rests on each item's own equals,
        // and the same items in another order make the lists unequal.
        if (topUpList != other.topUpList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + topUpList.hashCode()
        return result
    }

    override fun toString(): String {
        return "TopUpDenominationsList(type=$type, title=$title, topUpList=$topUpList)"
    }

}
