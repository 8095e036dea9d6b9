/*
 * Appends j and str to the first builder, then its text to the second, and changes both builders;
 * "a", 5, "x", "b" gives "ba5x".
 */
package io.talbevo.sdk;

public final class StringAppendUtil {
    public static String appendAll(StringBuilder stringBuilder, long j, String str, StringBuilder stringBuilder2) {
        stringBuilder.append(j);
        stringBuilder.append(str);
        stringBuilder2.append(stringBuilder.toString());
        return stringBuilder2.toString();
    }
}
