/*
 * An IOException that the request runner maps to SESSION_LOGOUT with code 10001.
 */
package qa.ooredoo.omm.data.util

import java.io.IOException

class SessionException(message: String?) : IOException(message)
