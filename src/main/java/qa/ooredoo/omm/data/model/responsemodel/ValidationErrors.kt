/*
 * Describes one validation problem, and every property is nullable, so any of them may be missing.
 */
package qa.ooredoo.omm.data.model.responsemodel

/**
 * minLength is kept as a String, so it must be parsed before it is used as a number.
 */
data class ValidationErrors(val errorCode: String?,
                            val errorDesc: String?,
                            val fieldName: String?,
                            val fieldLabel: String?,
                            val minLength: String?,
                            val globalError:Boolean?,
                            val spareValue3:String?,
                            val spareValue4:String?,
                            val spareValue5:String?)
