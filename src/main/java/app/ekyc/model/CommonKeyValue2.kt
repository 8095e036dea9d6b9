package app.ekyc.model

/**
 * A key and its display value, as the remittance lookups (GetRemittanceTransactionResponse's
 * keyValueList) and the country list fill the pickers of the beneficiary and exchange-house screens:
 * the same class as CommonKeyValue, which the search screens those pickers open read.
 */
typealias CommonKeyValue2 = qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
