package io.talbevo.sdk;

import java.util.Map;

import va.AddedRecipientCount;

/**
 * An empty subclass keeps the Map<String, String> type argument recoverable through reflection at
 * runtime.
 */
public final class MapTypeToken extends AddedRecipientCount<Map<String, ? extends String>> {
}
