package strings

/**
 * Text joining the screens build their labels with (an amount and its currency, a code and a
 * number, separated by the part between them).
 */
object StringUtils {

    /** The three parts one after another; a null part reads "null", as in a string template. */
    @JvmStatic
    fun concat(first: String?, second: String?, third: String?): String = first + second + third

    /** The value after the prefix, as a countdown shows it ("0:" and 12 give "0:12"). */
    @JvmStatic
    fun formatWithPrefix(prefix: String, value: Long): String = prefix + value
    /** The same three parts one after another, under the name the field-error texts use. */
    @JvmStatic
    fun join(first: String?, second: String?, third: String?): String = concat(first, second, third)
    /** Four parts one after another (an amount, a space, its currency and a space, as the schedule card joins them). */
    @JvmStatic
    fun join(first: String?, second: String?, third: String?, fourth: String?): String = concat(first, second, third) + fourth
    /** The same three parts one after another, under the name the relationship sheet's title uses. */
    @JvmStatic
    fun joinWith(first: String?, second: String?, third: String?): String = concat(first, second, third)
    /**
     * A resource text, as the sheet titles read it; the third argument only names the expression
     * for the compiler's null check ("getString(...)").
     */
    @JvmStatic
    fun getString(context: android.content.Context, resId: Int, expression: String): String = context.getString(resId)
}
