package validation

/**
 * Whether the whole of input matches this regular expression.
 */
fun String.matchesPattern(input: CharSequence): Boolean = Regex(this).matches(input)
