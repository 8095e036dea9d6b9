/*
 * Groups top-up denominations by category, with one nullable list of Denomination per category;
 * each list can be null on its own, so callers must check each one before use.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class Denominations(
    val recommendedTopups: List<Denomination>?,
    val dataRecharge: List<Denomination>?,
    val flexiCard: List<Denomination>?,
    val dawli: List<Denomination>?,
    val hala5G: List<Denomination>?,
    val halaSmartCard: List<Denomination>?,
    val passport: List<Denomination>?,
    val hala2In1: List<Denomination>?,
    val topup: List<Denomination>?,
    val halaVoice: List<Denomination>?
)
