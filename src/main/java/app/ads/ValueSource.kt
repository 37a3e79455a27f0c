/*
 * Read-only delegate contract in which getValue yields the property's value for thisRef.
 */
package app.ads

import kotlin.reflect.KProperty

public interface ValueSource<T, V> {
    public operator fun getValue(thisRef: T, property: KProperty<*>): V
}
