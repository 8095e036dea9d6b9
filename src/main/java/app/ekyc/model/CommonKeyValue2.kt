package app.ekyc.model

import app.base.BaseAdapterItem
import java.io.Serializable

/**
 * A key and its display value, as the remittance lookups (GetRemittanceTransactionResponse's
 * keyValueList) fill the place-of-birth pickers of the beneficiary and exchange-house screens.
 */
data class CommonKeyValue2(val key: String, val value: String) : BaseAdapterItem(), Serializable
