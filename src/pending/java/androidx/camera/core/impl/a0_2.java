/*
 * Abstract base whose single field a holds one of several unrelated objects, chosen by the
 * constructor used, and every method casts a to the type it needs. Strings can be gathered into a
 * list and handed to W0, pooled items kept in a deque of at most 20, and a ServiceContext database
 * initialized and run. Annotations and receiver types are read with null checks that raise
 * Kotlin-style @NotNull errors, and many calls are forwarded to a as an i_2. A highlight.Highlight
 * can be filled from a TypedArray by P0 and its gradient colors and positions computed by O0.
 * Calling a method that expects a different kind of a fails with ClassCastException.
 */
package androidx.camera.core.impl;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;

import checks.Checks;
import com.google.android.gms.internal.measurement.x2_2;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import app.dispatch.CameraFragmentUtilsKt;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Rq3gMvslM4;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.uiwer784BI;
import kotlin.reflect.jvm.internal.impl.types.s_2;
import receiver.TypeHolder;
import app.measurement.service.AppComponents;
import app.measurement.service.AppSettings;
import app.measurement.service.EventDatabase;
import app.measurement.service.ServiceContext;
import app.measurement.service.ServiceLoggers;
import strings.StringUtils;
import util.MainThread;

import java.security.GeneralSecurityException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public abstract class a0_2 implements i_2, kotlin.reflect.jvm.internal.impl.load.kotlin.g_2, Rq3gMvslM4, AppComponents, TypeHolder, loader.LoaderFactory {
    /**
     * Set once by a constructor: an ArrayList or ArrayDeque or Highlight from the int constructor,
     * otherwise the ServiceContext, annotations or receiver type passed in, or any object from the
     * Object constructor.
     */
    public final Object a;

    public a0_2(Object obj) {
        this.a = obj;
    }

    /**
     * Always throws. For i == 1 it reports a null return from AnnotatedImpl.getAnnotations as
     * IllegalStateException with two format arguments. For any other i, for example M0(0), it
     * reports the null 'annotations' argument of AnnotatedImpl.<init> as IllegalArgumentException
     * with three arguments.
     */
    public static void M0(int i) {
        String str = i != 1 ? "Argument for @NotNull parameter '%s' of %s.%s must not be null" : "@NotNull method %s.%s must not return null";
        Object[] objArr = new Object[i != 1 ? 3 : 2];
        if (i != 1) {
            objArr[0] = "annotations";
        } else {
            objArr[0] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
        }
        if (i != 1) {
            objArr[1] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
        } else {
            objArr[1] = "getAnnotations";
        }
        if (i != 1) {
            objArr[2] = "<init>";
        }
        String format = String.format(str, objArr);
        throw (i != 1 ? new IllegalArgumentException(format) : new IllegalStateException(format));
    }

    /**
     * Always throws, like M0. i == 1 reports getType and i == 2 reports getOriginal returning
     * null, as IllegalStateException. Any other i reports the null 'receiverType' constructor
     * argument as IllegalArgumentException.
     */
    public static void N0(int i) {
        String str = (i == 1 || i == 2) ? "@NotNull method %s.%s must not return null" : "Argument for @NotNull parameter '%s' of %s.%s must not be null";
        Object[] objArr = new Object[(i == 1 || i == 2) ? 2 : 3];
        if (i == 1 || i == 2) {
            objArr[0] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue";
        } else {
            objArr[0] = "receiverType";
        }
        if (i != 1) {
            if (i != 2) {
                objArr[1] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue";
            } else {
                objArr[1] = "getOriginal";
            }
        } else {
            objArr[1] = "getType";
        }
        if (i != 1 && i != 2) {
            objArr[2] = "<init>";
        }
        String format = String.format(str, objArr);
        throw ((i == 1 || i == 2) ? new IllegalStateException(format) : new IllegalArgumentException(format));
    }

    /**
     * Only String values are collected and anything else is silently ignored. a must be the
     * ArrayList made by the int constructor's default branch.
     */
    @Override
    public void B0(Object obj) {
        if (obj instanceof String) {
            ((ArrayList) this.a).add((String) obj);
        }
    }

    @Override
    public EventDatabase getDatabase() {
        throw null;
    }

    @Override
    public kotlin.reflect.jvm.internal.impl.load.kotlin.f_2 F(names.ClassRef classRef) {
        return null;
    }

    @Override
    public AppSettings getAppSettings() {
        throw null;
    }

    /**
     * This and the other i_2 overrides below pass the call and its arguments straight to a and
     * return its result unchanged.
     */
    @Override
    public concurrent.PendingResult J0(boolean z) {
        return ((i_2) this.a).J0(z);
    }

    @Override
    public Context getContext() {
        throw null;
    }

    @Override
    public void T() {
        ((i_2) this.a).T();
    }

    /**
     * a must be the ArrayDeque from constructor case 6. Once it holds 20 items, further items are
     * dropped rather than growing the pool.
     */
    public void T0(pool.PooledItem item) {
        ArrayDeque arrayDeque = (ArrayDeque) this.a;
        if (arrayDeque.size() < 20) {
            arrayDeque.offer(item);
        }
    }

    @Override
    public ServiceLoggers getLogger() {
        throw null;
    }

    @Override
    public void X(t_2 value) {
        ((i_2) this.a).X(value);
    }

    /**
     * ensureInitialized must run before execute so the database is ready; a must be a
     * ServiceContext.
     */
    public void X0() {
        EventDatabase eventDatabase = ((ServiceContext) this.a).database;
        ServiceContext.ensureInitialized(eventDatabase);
        eventDatabase.execute();
    }

    /**
     * A null a makes M0(1) throw IllegalStateException, so this never returns null.
     */
    @Override
    public uiwer784BI b() {
        uiwer784BI annotations = (uiwer784BI) this.a;
        if (annotations == null) {
            M0(1);
        }
        return annotations;
    }

    @Override
    public Rect d0() {
        return ((i_2) this.a).d0();
    }

    @Override
    public void D0(names.ClassRef classRef, names.EntryName entryName) {
    }

    @Override
    public void g0(kotlin.reflect.jvm.internal.impl.resolve.constants.xI3UZZdRh5 value) {
    }

    /**
     * As with b(), a null a makes N0(1) throw instead of returning null.
     */
    @Override
    public s_2 getType() {
        s_2 type = (s_2) this.a;
        if (type == null) {
            N0(1);
        }
        return type;
    }

    @Override
    public time.Clock getClock() {
        throw null;
    }

    @Override
    public void j0(int i) {
        ((i_2) this.a).j0(i);
    }

    /**
     * Each call builds a new TypedLoader over a, passing 2 as its first argument.
     */
    @Override
    public loader.Loader build(loader.LoaderRegistry registry) {
        return new loader.TypedLoader(2, (loader.LoaderSource) this.a);
    }

    @Override
    public t_2 q() {
        return ((i_2) this.a).q();
    }

    /**
     * Hands every string gathered by B0 to W0 in insertion order. An empty list yields an empty
     * array, not null.
     */
    @Override
    public void sqZsKVyrBb() {
        W0((String[]) ((ArrayList) this.a).toArray(new String[0]));
    }

    @Override
    public void x0(z0_2 value) {
        ((i_2) this.a).x0(value);
    }

    @Override
    public concurrent.PendingResult y0(ArrayList arrayList, int i, int i2) {
        return ((i_2) this.a).y0(arrayList, i, i2);
    }

    public abstract com.google.crypto.tink.shaded.protobuf.g0_2 Q0(com.google.crypto.tink.shaded.protobuf.g0_2 message);

    /**
     * Rewrites the four-entry colors and positions arrays of the Highlight in a in place and
     * returns that same object, so both arrays must hold at least four elements. Shape 1 and every
     * shape other than 0 or 1 each have their own branch, and shape 0 repeats the last one.
     */
    public highlight.Highlight O0() {
        highlight.Highlight config = (highlight.Highlight) this.a;
        int shape = config.shape;
        int[] colors = config.colors;
        if (shape != 0) {
            if (shape != 1) {
                int baseColor = config.baseColor;
                colors[0] = baseColor;
                int highlightColor = config.highlightColor;
                colors[1] = highlightColor;
                colors[2] = highlightColor;
                colors[3] = baseColor;
            } else {
                // Shape 1 gives highlight, highlight, base, base, so the highlight sits at the
                // start and fades toward the end.
                int highlightColor = config.highlightColor;
                colors[1] = highlightColor;
                colors[0] = highlightColor;
                int baseColor = config.baseColor;
                colors[3] = baseColor;
                colors[2] = baseColor;
            }
        } else {
            // Shape 0 and any other unlisted shape give base, highlight, highlight, base: a
            // highlight band between two base-colored edges.
            int baseColor = config.baseColor;
            colors[0] = baseColor;
            int highlightColor = config.highlightColor;
            colors[1] = highlightColor;
            colors[2] = highlightColor;
            colors[3] = baseColor;
        }
        float[] positions = config.positions;
        if (shape != 0) {
            if (shape != 1) {
                float intensity = config.intensity;
                float dropoff = config.dropoff;
                // Stops sit symmetrically around 0.5. For example, intensity 0 and dropoff 0.5
                // give raw values 0.25, 0.4995, 0.5005 and 0.75, before the x2_2 calls with 0.0f
                // and 1.0f. The 0.001f offset keeps the inner two stops apart even when intensity
                // is 0.
                positions[0] = x2_2.wG04gzp8ev((1.0f - intensity - dropoff) / 2.0f, 0.0f);
                positions[1] = x2_2.wG04gzp8ev((1.0f - intensity - 0.001f) / 2.0f, 0.0f);
                positions[2] = x2_2.GemIasjhf6((intensity + 1.0f + 0.001f) / 2.0f, 1.0f);
                positions[3] = x2_2.GemIasjhf6((intensity + 1.0f + dropoff) / 2.0f, 1.0f);
            } else {
                // The first stop is pinned to 0 and the last to 1, with the band running from
                // intensity to intensity plus dropoff.
                positions[0] = 0.0f;
                positions[1] = x2_2.GemIasjhf6(config.intensity, 1.0f);
                positions[2] = x2_2.GemIasjhf6(config.intensity + config.dropoff, 1.0f);
                positions[3] = 1.0f;
            }
        } else {
            float intensity = config.intensity;
            float dropoff = config.dropoff;
            positions[0] = x2_2.wG04gzp8ev((1.0f - intensity - dropoff) / 2.0f, 0.0f);
            positions[1] = x2_2.wG04gzp8ev((1.0f - intensity - 0.001f) / 2.0f, 0.0f);
            positions[2] = x2_2.GemIasjhf6((intensity + 1.0f + 0.001f) / 2.0f, 1.0f);
            positions[3] = x2_2.GemIasjhf6((intensity + 1.0f + dropoff) / 2.0f, 1.0f);
        }
        return config;
    }

    public Map S0() {
        return Collections.emptyMap();
    }

    /**
     * Each attribute is read only when present, so absent ones keep the Highlight's current value,
     * and each getter's default is that same current value. A validation failure throws after
     * earlier attributes have already been written, leaving the config partly updated. The
     * returned object is whatever R0 returns.
     */
    public a0_2 P0(TypedArray typedArray) {
        if (typedArray.hasValue(3)) {
            ((highlight.Highlight) this.a).clipToChildren = typedArray.getBoolean(3, ((highlight.Highlight) this.a).clipToChildren);
        }
        if (typedArray.hasValue(0)) {
            ((highlight.Highlight) this.a).autoStart = typedArray.getBoolean(0, ((highlight.Highlight) this.a).autoStart);
        }
        if (typedArray.hasValue(1)) {
            float baseAlpha = typedArray.getFloat(1, 0.3f);
            highlight.Highlight config = (highlight.Highlight) this.a;
            // Keeps the low 24 bits (RGB) of baseColor and replaces the top byte with the alpha
            // scaled by 255 and truncated. For example, 0.5 gives 127 as the new alpha byte.
            config.baseColor = (config.baseColor & 16777215) | (((int) (x2_2.GemIasjhf6(1.0f, x2_2.wG04gzp8ev(0.0f, baseAlpha)) * 255.0f)) << 24);
        }
        if (typedArray.hasValue(11)) {
            float highlightAlpha = typedArray.getFloat(11, 1.0f);
            highlight.Highlight config = (highlight.Highlight) this.a;
            config.highlightColor = (config.highlightColor & 16777215) | (((int) (x2_2.GemIasjhf6(1.0f, x2_2.wG04gzp8ev(0.0f, highlightAlpha)) * 255.0f)) << 24);
        }
        if (typedArray.hasValue(7)) {
            // Read as int and widened to long. Negative values are rejected, and zero is allowed.
            long duration = typedArray.getInt(7, (int) ((highlight.Highlight) this.a).duration);
            if (duration >= 0) {
                ((highlight.Highlight) this.a).duration = duration;
            } else {
                String message = StringUtils.concat("Given a negative duration: ", duration);
                throw new IllegalArgumentException(message.toString());
            }
        }
        if (typedArray.hasValue(14)) {
            ((highlight.Highlight) this.a).repeatCount = typedArray.getInt(14, ((highlight.Highlight) this.a).repeatCount);
        }
        if (typedArray.hasValue(15)) {
            long repeatDelay = typedArray.getInt(15, (int) ((highlight.Highlight) this.a).repeatDelay);
            if (repeatDelay >= 0) {
                ((highlight.Highlight) this.a).repeatDelay = repeatDelay;
            } else {
                String message = StringUtils.concat("Given a negative repeat delay: ", repeatDelay);
                throw new IllegalArgumentException(message.toString());
            }
        }
        if (typedArray.hasValue(16)) {
            ((highlight.Highlight) this.a).repeatMode = typedArray.getInt(16, ((highlight.Highlight) this.a).repeatMode);
        }
        if (typedArray.hasValue(18)) {
            long startDelay = typedArray.getInt(18, (int) ((highlight.Highlight) this.a).startDelay);
            if (startDelay >= 0) {
                ((highlight.Highlight) this.a).startDelay = startDelay;
            } else {
                String message = StringUtils.concat("Given a negative start delay: ", startDelay);
                throw new IllegalArgumentException(message.toString());
            }
        }
        if (typedArray.hasValue(5)) {
            // Only 0 to 3 are kept as given, and any other value falls back to 0.
            int direction = typedArray.getInt(5, ((highlight.Highlight) this.a).direction);
            if (direction == 0) {
                ((highlight.Highlight) this.a).direction = 0;
            } else if (direction == 1) {
                ((highlight.Highlight) this.a).direction = 1;
            } else if (direction == 2) {
                ((highlight.Highlight) this.a).direction = 2;
            } else if (direction == 3) {
                ((highlight.Highlight) this.a).direction = 3;
            } else {
                ((highlight.Highlight) this.a).direction = 0;
            }
        }
        if (typedArray.hasValue(17)) {
            // Only 1 is kept; 0 and every other value become 0.
            int shape = typedArray.getInt(17, ((highlight.Highlight) this.a).shape);
            if (shape == 0) {
                ((highlight.Highlight) this.a).shape = 0;
            } else if (shape != 1) {
                ((highlight.Highlight) this.a).shape = 0;
            } else {
                ((highlight.Highlight) this.a).shape = 1;
            }
        }
        if (typedArray.hasValue(6)) {
            float dropoff = typedArray.getFloat(6, ((highlight.Highlight) this.a).dropoff);
            // NaN fails the >= 0 test, so NaN is rejected along with negative values. The same
            // applies to intensity and both ratios below.
            if (dropoff >= 0.0f) {
                ((highlight.Highlight) this.a).dropoff = dropoff;
            } else {
                String message = "Given invalid dropoff value: " + dropoff;
                throw new IllegalArgumentException(message.toString());
            }
        }
        if (typedArray.hasValue(9)) {
            // Read as a pixel size, and negative sizes are rejected; height below follows the same
            // rule.
            int dimensionPixelSize = typedArray.getDimensionPixelSize(9, ((highlight.Highlight) this.a).fixedWidth);
            if (dimensionPixelSize >= 0) {
                ((highlight.Highlight) this.a).fixedWidth = dimensionPixelSize;
            } else {
                String message = CameraFragmentUtilsKt.concatIntString(dimensionPixelSize, "Given invalid width: ");
                throw new IllegalArgumentException(message.toString());
            }
        }
        if (typedArray.hasValue(8)) {
            int dimensionPixelSize2 = typedArray.getDimensionPixelSize(8, ((highlight.Highlight) this.a).fixedHeight);
            if (dimensionPixelSize2 >= 0) {
                ((highlight.Highlight) this.a).fixedHeight = dimensionPixelSize2;
            } else {
                String message = CameraFragmentUtilsKt.concatIntString(dimensionPixelSize2, "Given invalid height: ");
                throw new IllegalArgumentException(message.toString());
            }
        }
        if (typedArray.hasValue(13)) {
            float intensity = typedArray.getFloat(13, ((highlight.Highlight) this.a).intensity);
            if (intensity >= 0.0f) {
                ((highlight.Highlight) this.a).intensity = intensity;
            } else {
                String message = "Given invalid intensity value: " + intensity;
                throw new IllegalArgumentException(message.toString());
            }
        }
        if (typedArray.hasValue(20)) {
            float widthRatio = typedArray.getFloat(20, ((highlight.Highlight) this.a).widthRatio);
            if (widthRatio >= 0.0f) {
                ((highlight.Highlight) this.a).widthRatio = widthRatio;
            } else {
                String message = "Given invalid width ratio: " + widthRatio;
                throw new IllegalArgumentException(message.toString());
            }
        }
        if (typedArray.hasValue(10)) {
            float heightRatio = typedArray.getFloat(10, ((highlight.Highlight) this.a).heightRatio);
            if (heightRatio >= 0.0f) {
                ((highlight.Highlight) this.a).heightRatio = heightRatio;
            } else {
                String message = "Given invalid height ratio: " + heightRatio;
                throw new IllegalArgumentException(message.toString());
            }
        }
        if (typedArray.hasValue(19)) {
            ((highlight.Highlight) this.a).tilt = typedArray.getFloat(19, ((highlight.Highlight) this.a).tilt);
        }
        return R0();
    }

    /**
     * Supplies P0's return value once all attributes are applied.
     */
    public abstract a0_2 R0();

    public abstract com.google.crypto.tink.shaded.protobuf.g0_2 U0(com.google.crypto.tink.shaded.protobuf.qERq6520b3 data) throws InvalidProtocolBufferException;

    public abstract void V0(com.google.crypto.tink.shaded.protobuf.g0_2 message) throws GeneralSecurityException;

    /**
     * Receives the strings collected by B0 when sqZsKVyrBb is called.
     */
    public abstract void W0(String[] values);

    /**
     * Rejects a null ServiceContext up front, so X0 can dereference a.
     */
    public a0_2(ServiceContext serviceContext) {
        Checks.checkNotNull(serviceContext);
        this.a = serviceContext;
    }

    /**
     * A null argument makes M0(0) throw IllegalArgumentException, so a is never null here.
     */
    public a0_2(uiwer784BI annotations) {
        if (annotations == null) {
            M0(0);
        }
        this.a = annotations;
    }

    /**
     * A null argument makes N0(0) throw IllegalArgumentException.
     */
    public a0_2(s_2 receiverType) {
        if (receiverType == null) {
            N0(0);
        }
        this.a = receiverType;
    }

    /**
     * Selects what a holds. Case 6 gives a deque presized to T0's 20-item limit, case 8 gives a
     * fresh Highlight for P0 and O0, and any other value gives an empty ArrayList for B0.
     */
    public a0_2(int i) {
        switch (i) {
            case 6:
                // reading the static field initializes its class
                char[] chars = MainThread.CHARS;
                this.a = new ArrayDeque(20);
                return;
            default:
                this.a = new ArrayList();
                return;
            case 8:
                this.a = new highlight.Highlight();
                return;
        }
    }
}
