/*
 * Standalone helpers for integer arithmetic, string joining and null checks, each computing its
 * result straight from its arguments with no shared state.
 */
@file:JvmName("CameraFragmentUtilsKt")

package app.dispatch

import android.hardware.camera2.CaptureResult
import android.util.Log
import android.view.View
import android.view.ViewGroup

/**
 * Division truncates after the multiply, so scaleAndOffset(7, 3, 2, 1) gives 21 / 2 = 10, plus 1,
 * which is 11; a zero divisor throws ArithmeticException.
 */
fun scaleAndOffset(value: Int, multiplier: Int, divisor: Int, offset: Int): Int =
    value * multiplier / divisor + offset

// No camera2 result stands behind it, so there is none to give.
fun getCaptureResult(): CaptureResult? = null

/**
 * True only for 3, 4 or 6.
 */
fun isAdded(state: Int): Boolean =
    state == 3 || state == 4 || state == 6

fun sumOfFour(first: Int, second: Int, third: Int, fourth: Int): Int =
    first + second + third + fourth

/**
 * Int overflow wraps silently.
 */
fun combineHash(seed: Int, multiplier: Int, text: String): Int =
    (text.hashCode() + seed) * multiplier

fun multiplyAndAdd(value: Long, factor: Long, first: Long, second: Long): Long =
    value * factor + first + second

/**
 * Text comes first: concatIntString(5, "a") gives "a5".
 */
fun concatIntString(value: Int, text: String): String =
    text + value

/**
 * A null operand is written as "null", so concatStrings(null, "x") gives "nullx".
 */
fun concatStrings(first: String?, second: String?): String =
    first + second

/**
 * Null arguments are appended as "null".
 */
fun concatFive(first: String, second: String?, third: String?, fourth: String?, fifth: String?): String =
    StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString()

fun buildThree(first: String, second: String?, third: String?): StringBuilder =
    StringBuilder(first).append(second).append(third)

fun buildFive(first: String, second: String?, third: String?, fourth: String?, fifth: String?): StringBuilder =
    StringBuilder(first).append(second).append(third).append(fourth).append(fifth)

/**
 * Returns normally only for null.
 */
fun requireNull(value: Any?) {
    if (value != null) throw ClassCastException()
}

/**
 * Throws on every call, whatever the argument.
 */
fun failCast(value: Any?) {
    throw ClassCastException()
}
