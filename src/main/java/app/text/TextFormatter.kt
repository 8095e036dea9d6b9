package app.text

/** Text joining the row bindings build names with. */
object TextFormatter {

    /** The value after its separator (" " and "Hassan" give " Hassan"), as a last name follows a first. */
    @JvmStatic
    fun joinWithSeparator(separator: String, value: String?): String = separator + value
}
