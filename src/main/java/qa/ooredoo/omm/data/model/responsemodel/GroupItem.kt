/*
 * Holds a limit group's English and Arabic descriptions, its daily and monthly maximum, consumed
 * and remaining amounts, and nested subgroups.
 */
package qa.ooredoo.omm.data.model.responsemodel

import java.util.ArrayList

data class GroupItem (
    val enDesc: String?,
    val arDesc: String?,
    val dailyMax: Long?,
    val dailyConsumed: Long?,
    val dailyLeft: Long?,
    val monthlyMax: Long?,
    val monthlyConsumed: Long?,
    val monthlyLeft: Long?,
    val txnLimitSubGroups: ArrayList<SubGroupItem>?,
)
