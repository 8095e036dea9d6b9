package model

import android.os.Parcelable
import app.base.BaseAdapterItem
import java.io.Serializable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * One month of a statement list (the virtual card's and the wallet's; some callers name it
 * MonthInfo): its label ([value1], e.g. "Current month", "Mar 2026", a picked range's header or a
 * downloaded statement's file name) and the first and last day the statement request covers.
 * [value4] is the row's extra int the list builders pass (49). Handed to the statement screen as
 * the "monthInfo" extra.
 */
@Parcelize
data class KeyValueItem(
    val value1: String = "",
    val fromDate: String = "",
    val toDate: String = "",
    val value4: Int = 0
) : BaseAdapterItem(), Parcelable, Serializable {
    /**
     * The row's name as the bank row's binding (ListItemBinding4) shows it above [value1]; no list
     * builder sets it, so it stays unset.
     */
    @IgnoredOnParcel
    var displayName: String? = null
}
