/*
 * Holds one mutable static flag, false until some code sets it.
 */
package io.talbevo.sdk;

public final class GroupWalletObserver {
    public static boolean enabled = false;
}
