/*
 * Shares one Gson instance for JSON conversion across callers.
 */
package io.talbevo.sdk;

public final class JsonMapper {
    public static final com.google.gson.Gson gson = new com.google.gson.Gson();
}
