/*
 * Gson TypeToken subclass whose captured type argument is Any.
 */
package qa.ooredoo.omm.ui.base

class EmptyResultType : com.google.gson.reflect.TypeToken<Any>()
