package qa.ooredoo.omm.data.remote

/**
 * The outcome of a backend call as a screen receives it: Success with the decoded reply, or Error
 * with the message of the failure.
 */
sealed class Resource<out T> {

    class Success<out T>(val data: T?) : Resource<T>()

    class Error<out T>(val message: String?) : Resource<T>()
}
