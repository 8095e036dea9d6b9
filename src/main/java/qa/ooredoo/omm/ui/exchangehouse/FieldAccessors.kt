package qa.ooredoo.omm.ui.exchangehouse

import qa.ooredoo.omm.data.model.responsemodel.EHField
import qa.ooredoo.omm.data.model.responsemodel.ExchangeHouseFieldList
import qa.ooredoo.omm.data.model.responsemodel.GetExchangeHouseFieldsResponse

/*
 * The exchange-house field models read in the getter form the field callbacks call them by.
 */

fun ExchangeHouseFieldList.getEhfield(): EHField = ehfield!!
fun EHField.getFieldId(): String = fieldId
fun EHField.getFieldName(): String? = fieldName
fun GetExchangeHouseFieldsResponse.getExchgHouseFieldList(): List<ExchangeHouseFieldList>? = exchgHouseFieldList
fun GetExchangeHouseFieldsResponse.getOtpRequiredForTxn(): Boolean = otpRequiredForTxn
fun GetExchangeHouseFieldsResponse.getWarningTextEn(): String? = warningTextEn
fun GetExchangeHouseFieldsResponse.getWarningTextAr(): String? = warningTextAr
/** The field's id, as the UPI screen's returned fields are matched against it. */
fun ExchangeHouseFieldList.fieldID(): String = ehfield!!.fieldId
