/*
 * Holds the limits and identifiers of one variable-amount top-up product as a TopUpBase. It adds a
 * payableAmount that starts as "" and can be set later. Equality, hashing and printing cover all
 * twelve stored values, and a few properties are aliases over the constructor values.
 */
package app.topup

import items.TopUpBase

class TopUpVariableAmountData(
    val minAmount: String?,
    val maxAmount: String?,
    val countryId: String?,
    val countryName: String?,
    val operator: String?,
    val operatorId: String?,
    val topupType: String?,
    val destCurrency: String?,
    val skuid: String?,
    val incrementAmount: String?
): TopUpBase() {

   /**
    * Set to the same text in every instance and kept apart from the topupType constructor value,
    * whose name differs only in letter case. Because it is always equal, its checks in equals and
    * hashCode never tell two instances apart.
    */
   val topUpType: String = "AIRTIME_VARIABLE_TOPUP"

   /** skuid and topupType, under the names the international top-up amount check reads them by. */
   val skuId: String? get() = skuid
   /**
    * Returns the topupType argument, not the fixed topUpType above.
    */
   val topupCategory: String? get() = topupType

   /**
    * Starts as "" and is compared and hashed, so two otherwise identical instances with
    * payableAmount "10" and "" are unequal.
    */
   var payableAmount: String? = ""

   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is TopUpVariableAmountData) return false

      if (topUpType != other.topUpType) return false
      if (minAmount != other.minAmount) return false
      if (maxAmount != other.maxAmount) return false
      if (countryId != other.countryId) return false
      if (countryName != other.countryName) return false
      if (operator != other.operator) return false
      if (operatorId != other.operatorId) return false
      if (topupType != other.topupType) return false
      if (destCurrency != other.destCurrency) return false
      if (skuid != other.skuid) return false
      if (incrementAmount != other.incrementAmount) return false
      if (payableAmount != other.payableAmount) return false

      return true
   }

   override fun hashCode(): Int {
      // The fixed topUpType seeds the hash, then each nullable value adds 0 when null before the
      // next multiply by 31.
      var result = topUpType.hashCode()
      result = 31 * result + (minAmount?.hashCode() ?: 0)
      result = 31 * result + (maxAmount?.hashCode() ?: 0)
      result = 31 * result + (countryId?.hashCode() ?: 0)
      result = 31 * result + (countryName?.hashCode() ?: 0)
      result = 31 * result + (operator?.hashCode() ?: 0)
      result = 31 * result + (operatorId?.hashCode() ?: 0)
      result = 31 * result + (topupType?.hashCode() ?: 0)
      result = 31 * result + (destCurrency?.hashCode() ?: 0)
      result = 31 * result + (skuid?.hashCode() ?: 0)
      result = 31 * result + (incrementAmount?.hashCode() ?: 0)
      result = 31 * result + (payableAmount?.hashCode() ?: 0)
      return result
   }

   override fun toString(): String {
      return "TopUpVariableAmountData(topUpType=$topUpType, minAmount=$minAmount, maxAmount=$maxAmount, countryId=$countryId, countryName=$countryName, operator=$operator, operatorId=$operatorId, topupType=$topupType, destCurrency=$destCurrency, skuid=$skuid, incrementAmount=$incrementAmount, payableAmount=$payableAmount)"
   }


}
