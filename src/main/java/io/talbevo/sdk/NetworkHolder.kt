/*
 * Only holds a NetworkManager reference and has no behavior of its own.
 */
package io.talbevo.sdk

internal class NetworkHolder(val networkRequestManager: NetworkManager)
