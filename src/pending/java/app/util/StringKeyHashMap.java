/*
 * A HashMap that also implements j$.util.Map, so each default method exists in two overloads, one
 * taking java.util.function types and one taking j$.util.function types. The java.util overloads
 * wrap their function with the matching VivifiedWrapper.convert and then call the same Map$_CC
 * helper the j$ overloads call directly, so both routes end in one implementation. Methods that
 * read by key or value test for String first; compute, merge, putIfAbsent, replace and replaceAll
 * pass their keys and values through unchecked.
 */
package app.util;

import j$.util.Map;
import j$.util.Map$_CC;
import j$.util.function.BiConsumer$VivifiedWrapper;
import j$.util.function.BiFunction$VivifiedWrapper;
import j$.util.function.Function$VivifiedWrapper;

import java.util.HashMap;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

// Lookups with keys or values that are not strings are treated as misses
public final class StringKeyHashMap extends HashMap implements Map {
    @Override
    public final Object compute(Object key, BiFunction function) {
        // The function is converted before the call, so the helper only ever receives the j$
        // function type.
        return Map$_CC.$default$compute(this, key, BiFunction$VivifiedWrapper.convert(function));
    }

    @Override
    public final Object computeIfAbsent(Object key, Function function) {
        return Map$_CC.$default$computeIfAbsent(this, key, Function$VivifiedWrapper.convert(function));
    }

    @Override
    public final Object computeIfPresent(Object key, BiFunction function) {
        return Map$_CC.$default$computeIfPresent(this, key, BiFunction$VivifiedWrapper.convert(function));
    }

    @Override
    public final boolean containsKey(Object key) {
        // A non-String key answers false without a table lookup, a null key included.
        if (!(key instanceof String)) {
            return false;
        }
        return super.containsKey((String) key);
    }

    @Override
    public final boolean containsValue(Object value) {
        // Likewise a null or any non-String value answers false, even if such a value is stored.
        if (!(value instanceof String)) {
            return false;
        }
        return super.containsValue((String) value);
    }

    @Override
    public final void forEach(BiConsumer consumer) {
        Map$_CC.$default$forEach(this, BiConsumer$VivifiedWrapper.convert(consumer));
    }

    @Override
    public final Object get(Object key) {
        // Null and non-String keys return null, the same as an absent String key, so a null result
        // does not tell the two apart.
        if (!(key instanceof String)) {
            return null;
        }
        return (String) super.get((String) key);
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        // A non-String key returns defaultValue as given; with a String key, defaultValue must be
        // a String or null because of the cast.
        if (!(key instanceof String)) {
            return defaultValue;
        }
        return (String) Map$_CC.$default$getOrDefault(this, (String) key, (String) defaultValue);
    }

    @Override
    public final Object merge(Object key, Object value, BiFunction function) {
        return Map$_CC.$default$merge(this, key, value, BiFunction$VivifiedWrapper.convert(function));
    }

    @Override
    public final Object putIfAbsent(Object key, Object value) {
        return Map$_CC.$default$putIfAbsent(this, key, value);
    }

    @Override
    public final Object remove(Object key) {
        // Non-String keys remove nothing and return null.
        if (!(key instanceof String)) {
            return null;
        }
        return (String) super.remove((String) key);
    }

    @Override
    public final Object replace(Object key, Object value) {
        return Map$_CC.$default$replace(this, key, value);
    }

    @Override
    public final void replaceAll(BiFunction function) {
        Map$_CC.$default$replaceAll(this, BiFunction$VivifiedWrapper.convert(function));
    }

    @Override
    public final Object compute(Object key, j$.util.function.BiFunction function) {
        // The j$ overloads hand their function straight to Map$_CC with no conversion.
        return Map$_CC.$default$compute(this, key, function);
    }

    @Override
    public final Object computeIfAbsent(Object key, j$.util.function.Function function) {
        return Map$_CC.$default$computeIfAbsent(this, key, function);
    }

    @Override
    public final Object computeIfPresent(Object key, j$.util.function.BiFunction function) {
        return Map$_CC.$default$computeIfPresent(this, key, function);
    }

    @Override
    public final void forEach(j$.util.function.BiConsumer consumer) {
        Map$_CC.$default$forEach(this, consumer);
    }

    @Override
    public final Object merge(Object key, Object value, j$.util.function.BiFunction function) {
        return Map$_CC.$default$merge(this, key, value, function);
    }

    @Override
    public final boolean replace(Object key, Object oldValue, Object newValue) {
        return Map$_CC.$default$replace(this, key, oldValue, newValue);
    }

    @Override
    public final void replaceAll(j$.util.function.BiFunction function) {
        Map$_CC.$default$replaceAll(this, function);
    }

    @Override
    public final boolean remove(Object key, Object value) {
        // Both key and value must be Strings; otherwise false is returned and nothing is removed,
        // checked before any lookup.
        if (!(key instanceof String)) {
            return false;
        }
        if (!(value instanceof String)) {
            return false;
        }
        return Map$_CC.$default$remove(this, (String) key, (String) value);
    }
}
