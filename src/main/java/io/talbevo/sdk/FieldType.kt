package io.talbevo.sdk

/** How a lookup form shows and checks one field: its input kind, or HIDDEN for a value carried
 *  from an earlier step without being shown. */
enum class FieldType { STRING, TEXT, NUMBER, DATE, GENDER, OTP, HIDDEN }
