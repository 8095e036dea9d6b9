/*
 * Holds one subgroup's two descriptions and its nullable daily and monthly max, consumed and left
 * values.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class SubGroupItem(
	val idSubGroup: String?,
	val enDesc: String?,
	val arDesc: String?,
	val dailyMax: Long?,
	val dailyConsumed: Long?,
	val dailyLeft: Long?,
	val monthlyMax: Long?,
	val monthlyConsumed: Long?,
	val monthlyLeft: Long?
)
