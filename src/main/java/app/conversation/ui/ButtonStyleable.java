/*
 * Marker interface without members; ConversationButton implements it and gains no methods.
 */
package app.conversation.ui;

public interface ButtonStyleable {
}
