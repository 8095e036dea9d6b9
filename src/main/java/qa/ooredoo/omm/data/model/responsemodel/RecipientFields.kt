/*
 * Holds one recipient field's definition as plain values: its name and labels, its limits and data
 * type stored as strings, a validation regex, its current value and a list of enum options.
 */
package qa.ooredoo.omm.data.model.responsemodel

/**
 * All properties are mutable vars and only fieldValue may be null; equality, hashing and copy come
 * from the data class and cover all twelve properties.
 */
data class RecipientFields(var fieldsName:String,
                           var enumStatus:String,
                           var fieldMax:String,
                           var fieldMin:String,
                           var dataType:String,
                           var fieldLabel:String,
                           var validationRegex:String,
                           var fieldLabelEng:String,
                           var fieldLabelArb:String,
                           var fieldValue:String?,
                           var fieldValueEnum:String,
                           var enumList:List<CommonKeyValue>)
