/*
 * Stateless MessageType with one shared instance that carries no data.
 */
package app.executor;

import app.executor.api.MessageType;

public
final class EmptyMessageMarker implements MessageType {

  public static final EmptyMessageMarker INSTANCE = new EmptyMessageMarker();
}
