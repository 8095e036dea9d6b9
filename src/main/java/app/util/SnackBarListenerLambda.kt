package app.util

/**
 * The shared empty listeners handed to the snack bars and to the Swrve identify request: nothing
 * is to be done when such a bar is dismissed or such a request answers.
 */
object SnackBarListenerLambda {
    @JvmField val messageListener: () -> Any? = {}
    @JvmField val serverErrorListener: () -> Any? = {}
    @JvmField val uiErrorListener: () -> Any? = {}
    @JvmField val apiErrorListener: () -> Any? = {}
    @JvmField val requestSuccessListener: () -> Any? = {}
    @JvmField val secondaryRequestListener: () -> Any? = {}
}
