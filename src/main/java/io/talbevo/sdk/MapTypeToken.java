/*
 * Captures Map<String, ? extends String> at runtime so Gson can deserialize into it.
 */
package io.talbevo.sdk;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

public final class MapTypeToken extends TypeToken<Map<String, ? extends String>> {
}
