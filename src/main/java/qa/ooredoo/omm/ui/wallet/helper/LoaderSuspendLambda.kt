/*
 * Suspends on the given loader and returns its result unchanged.
 */
package qa.ooredoo.omm.ui.wallet.helper

suspend fun <T> runLoader(loader: suspend () -> T): T {
    return loader()
}
