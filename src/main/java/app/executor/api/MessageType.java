/*
 * Empty marker interface, implemented here by EmptyMessageMarker, that declares no methods.
 */
package app.executor.api;

public
interface MessageType { }
