package qa.ooredoo.omm.ui.sendmoneyinternational

/**
 * A value a LiveData delivers once: getContentIfNotHandled hands the content to the first reader
 * and null afterwards (a screen re-observing after its view is re-created does not act again);
 * peekContent reads it whether or not it was handled.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) {
            return null
        }
        hasBeenHandled = true
        return content
    }

    fun peekContent(): T = content
}
