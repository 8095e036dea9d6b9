package io.talbevo.sdk

/** How a lookup form shows and checks one field: its input kind, or HIDDEN for a value carried
 *  from an earlier step without being shown. */
enum class FieldType {
    STRING, NUMBER, DATE, GENDER, OTP, HIDDEN;

    /** STRING (what the lookup flows declare) under the name the lookup form shows it by. */
    companion object {
        val TEXT = STRING
    }
}
