package model

import android.os.Parcelable
import app.base.BaseAdapterItem
import kotlinx.parcelize.Parcelize

/**
 * One month of the virtual card's statement list: its label ([value1], e.g. "Current month" or
 * "Mar 2026") and the first and last day the statement request covers. Handed to the statement
 * screen as the "monthInfo" extra.
 */
@Parcelize
data class KeyValueItem(
    val value1: String,
    val fromDate: String,
    val toDate: String
) : BaseAdapterItem(), Parcelable
