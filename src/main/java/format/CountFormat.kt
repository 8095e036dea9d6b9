package format

import java.util.Locale

/** A count as text in the user's locale (the rewards dialogs' titles fill their placeholder with it). */
fun Int.formatCount(): String = String.format(Locale.getDefault(), "%d", this)
