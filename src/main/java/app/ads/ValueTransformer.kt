/*
 * Converts a value of type T to type D, given the property it belongs to.
 */
package app.ads

import kotlin.SinceKotlin
import kotlin.reflect.KProperty

@SinceKotlin("1.4")
public interface ValueTransformer<T, D> {
    public fun transform(value: T, property: KProperty<*>): D
}
