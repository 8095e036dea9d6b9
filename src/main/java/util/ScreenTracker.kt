package util

/** The name of the screen the user is on, as the transfer screens record it when they open. */
object ScreenTracker {
    var screenName: String = ""
}
