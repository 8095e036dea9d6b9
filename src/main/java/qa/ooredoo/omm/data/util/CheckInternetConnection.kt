/*
 * An IOException thrown when no connection is reported, mapped to INTERNET_CHECK.
 */
package qa.ooredoo.omm.data.util

import java.io.IOException

class CheckInternetConnection(message: String?) : IOException(message)
