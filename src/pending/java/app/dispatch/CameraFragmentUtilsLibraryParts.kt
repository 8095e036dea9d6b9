package app.dispatch

import android.hardware.camera2.CaptureResult
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.impl.d0_2
import androidx.camera.core.impl.f0_2
import androidx.camera.core.impl.f_2
import androidx.camera.core.impl.k1_2
import androidx.camera.core.impl.m1_2
import androidx.camera.core.impl.mNOdNgdVGK
import androidx.camera.core.impl.o0_2
import androidx.camera.core.impl.r0_2
import androidx.camera.core.impl.s_2
import androidx.camera.core.impl.t_2
import androidx.camera.core.impl.v0_2
import androidx.fragment.app.Rq3gMvslM4
import androidx.fragment.app.w0_2
import androidx.fragment.app.x_2
import androidx.lifecycle.u0_2
import androidx.lifecycle.x0_2
import callback.OptionCallback
import com.bumptech.glide.asnej5TfiP
import com.google.android.gms.internal.clearcut.b0_2
import com.google.android.gms.internal.clearcut.k_2
import com.google.android.gms.internal.measurement.q3_2
import common.SelectorBuilder
import config.CameraOptions
import exif.ExifBuilder
import extras.CreationExtras
import logging.Logger
import reflect.ClassReference
import resolution.RatioStrategy
import resolution.SizeSelector
import resolution.SizeStrategy
import app.dispatch3.TaskDispatcher
import util.Ordinals

/*
 * The rest of the top-level helpers the shrinker gathered into CameraFragmentUtilsKt: CameraX
 * config and capture-option helpers, lifecycle view-model factory calls, fragment operation and
 * Play-services clearcut helpers. They work on those libraries' internals under shrunk names, and
 * nothing in the app calls them; they stand here, apart from the app's string helpers, and are not
 * built.
 */

// Merges two configs; values of options1 are laid over a copy of options2.
fun mergeConfigs(options1: t_2?, options2: t_2?): r0_2 {
    // With no input at all, the shared r0_2.c is returned and no builder is made.
    if (options1 == null && options2 == null) return r0_2.c
    val builder = if (options2 != null) {
        o0_2.sqZsKVyrBb(options2)
    } else {
        o0_2.bXGpaiRC3R()
    }
    if (options1 != null) {
        // Each option in options1 overrides the copy. Options only in options2 stay as they were
        // copied.
        for (option in options1.O() as Set<mNOdNgdVGK>) {
            mergeOption(builder, options2, options1, option)
        }
    }
    return r0_2.CFu9UjXler(builder)
}

fun mergeOption(
    optionsBuilder: o0_2,
    options1: t_2?,
    options2: t_2,
    option: mNOdNgdVGK,
) {
    // Only this option is merged field by field. Every other option is copied with the value and
    // priority that options2 holds.
    if (option == f0_2.z1) {
        var f1: SizeSelector? = options2.n0(option, null) as SizeSelector?
        val f2: SizeSelector? = options1!!.n0(option, null) as SizeSelector?
        val mp = options2.l0(option)

        // When the newer config has no selector, the older one is used as it is, even if that is
        // null too.
        if (f1 == null) {
            f1 = f2
        } else if (f2 != null) {
            // Start from the older selector and override it with the parts the newer one sets.
            val build = SelectorBuilder.from(f2)
            val exif = f1.ratioStrategy
            if (exif != null) {
                build.ratioStrategy = exif
            }
            val target = f1.sizeStrategy
            if (target != null) {
                build.sizeStrategy = target
            }
            val orientation = f1.dispatcher
            if (orientation != null) {
                build.dispatcher = orientation
            }
            val transform = f1.mode
            // A mode of 0 counts as unset, so the older selector's mode is kept.
            if (transform != 0) {
                build.mode = transform
            }
            f1 = SizeSelector(
                build.ratioStrategy as RatioStrategy?,
                build.sizeStrategy as SizeStrategy?,
                build.dispatcher as TaskDispatcher?,
                build.mode
            )
        }

        // The priority always comes from options2, even when most fields come from the older
        // selector.
        optionsBuilder.S0w3VlXvgf(option, mp, f1)
    } else {
        optionsBuilder.S0w3VlXvgf(option, options2.l0(option), options2.H(option))
    }
}

fun containsOption(config: v0_2, option: mNOdNgdVGK): Boolean =
    config.auOUdT6oGS().d(option)

/**
 * Falls back to CameraOptions.DEFAULT when the option is absent.
 */
fun getCamera2Config(config: k1_2): CameraOptions =
    config.n0(d0_2.OdyPAizj9U, CameraOptions.DEFAULT) as CameraOptions

fun getOptionPriority(config: v0_2, option: mNOdNgdVGK): s_2 {
    return config.auOUdT6oGS().l0(option)
}

fun getOptionPriorities(config: v0_2, option: mNOdNgdVGK): Set<*> =
    config.auOUdT6oGS().a0(option)

fun getTargetRotation(config: k1_2): Int {
    // If the lookup yields null, the cast throws. getTargetRotationOrZero falls back to 0 instead.
    val rotation = config.H(k1_2.G1) as Int
    return rotation
}

fun createViewModelFromClassReference(factory: x0_2, modelClass: ClassReference, extras: CreationExtras): u0_2 =
    factory.create(asnej5TfiP.e(modelClass), extras)

fun getTargetRotationOrZero(config: k1_2): Int =
    config.n0(k1_2.G1, 0) as Int

// The extras are not passed on.
fun createViewModelFromClass(factory: x0_2, modelClass: Class<out u0_2>, extras: CreationExtras): u0_2 =
    factory.create(modelClass)

fun isFirstFlagEnabled(config: k1_2): Boolean =
    config.n0(k1_2.K1, false) as Boolean

fun isSecondFlagEnabled(config: k1_2): Boolean =
    config.n0(k1_2.J1, false) as Boolean

fun listOptions(config: v0_2): Set<*> =
    config.auOUdT6oGS().O()

// Writes the "Flash" attribute, and "LightSource" when the flash fired, from the capture's flash state.
fun populateFlashExif(result: f_2, builder: ExifBuilder) {
    val flashState = result.a()
    // A flash state of 1 writes no attributes.
    if (flashState != 1) {
        val ordinal = Ordinals.ordinalOf(flashState)
        val flashValue: Int
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    // States outside 1..4 throw. A known state with any other ordinal only logs
                    // and writes nothing.
                    if (flashState != 1 && flashState != 2 && flashState != 3 && flashState != 4) {
                        throw NullPointerException()
                    }
                    Logger.log("ExifData")
                    return
                }
                flashValue = 1
            } else {
                flashValue = 0
            }
        } else {
            flashValue = 32
        }
        val attributes = builder.attributes
        // Bit 0 of the value marks that the flash fired. For example, ordinal 3 gives Flash "1"
        // and LightSource "4", while ordinal 1 gives Flash "32" and no LightSource.
        if ((flashValue and 1) == 1) {
            builder.setAttribute("LightSource", 4.toString(), attributes)
        }
        builder.setAttribute("Flash", flashValue.toString(), attributes)
    }
}

fun retrieveOption(config: v0_2, option: mNOdNgdVGK): Any? =
    config.auOUdT6oGS().H(option)

fun retrieveOptionOrDefault(config: v0_2, option: mNOdNgdVGK, value: Any?): Any? =
    config.auOUdT6oGS().n0(option, value)

fun retrieveOptionWithPriority(config: v0_2, option: mNOdNgdVGK, priority: s_2): Any? =
    config.auOUdT6oGS().j(option, priority)

// Removes the view from its parent or changes its visibility, by the ordinal of the given state.
fun applyViewState(view: View, state: Int) {
    // Ordinals 1, 2 and 3 set VISIBLE, GONE and INVISIBLE. Any other ordinal leaves the view
    // untouched.
    when (Ordinals.ordinalOf(state)) {
        1 -> {
            if (Log.isLoggable("FragmentManager", 2)) {
                view.toString()
            }
            view.visibility = 0
        }
        2 -> {
            if (Log.isLoggable("FragmentManager", 2)) {
                view.toString()
            }
            view.visibility = View.GONE
        }
        3 -> {
            if (Log.isLoggable("FragmentManager", 2)) {
                view.toString()
            }
            view.visibility = View.INVISIBLE
        }
        // The view is removed only when its parent is a ViewGroup. Otherwise nothing happens.
        0 -> {
            (view.parent as? ViewGroup)?.let {
                if (Log.isLoggable("FragmentManager", 2)) {
                    view.toString()
                    it.toString()
                }
                it.removeView(view)
            }
        }
    }
}

fun measuredSizePlus(value: Int, first: Int, second: Int): Int =
    q3_2.p(value) + first + second

fun createOperationWrapper(operation: w0_2, target: w0_2): Rq3gMvslM4 =
    Rq3gMvslM4(target)

fun concatWithFragment(prefix: String, fragment: x_2?, suffix: String?): String =
    prefix + fragment + suffix

fun visitOptions(config: v0_2, callback: OptionCallback) {
    config.auOUdT6oGS().h0(callback)
}

fun requireNullClearcut(value: b0_2?) {
    if (value != null) throw ClassCastException()
}

fun getCaptureMode(config: k1_2): m1_2? =
    config.H(k1_2.L1) as m1_2?

fun clearcutSizePlus(value: Int, first: Int, second: Int, third: Int): Int =
    k_2.n0(value) + first + second + third

