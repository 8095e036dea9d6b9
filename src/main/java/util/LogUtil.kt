package util

/**
 * The forms' pattern checks: a field's value is valid when the whole of it matches the field's
 * regular expression (the eKYC form, profile, AML and remittance screens call it under these names).
 */
object LogUtil {
    @JvmStatic
    fun matches(regex: String, value: String): Boolean = Regex(regex).matches(value)

    @JvmStatic
    fun matchesPattern(regex: String, value: String): Boolean = matches(regex, value)

    @JvmStatic
    fun isValid(regex: String, value: String): Boolean = matches(regex, value)
}
