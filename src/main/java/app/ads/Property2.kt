package app.ads

import kotlin.reflect.KProperty

/**
 * Represents a property with two receivers.
 */
public interface KProperty2<D, E, out V> : KProperty<V>, Function2<D, E, V> {
    /**
     * Represents the getter for a property with two receivers.
     */
    public interface Getter<D, E, out V> : KProperty.Getter<V>, Function2<D, E, V>

    /**
     * This narrows the inherited getter type, so the getter itself can be invoked with both
     * receivers as a Function2.
     */
    override val getter: Getter<D, E, V>

    /**
     * Returns the value of the property for the given receivers.
     */
    public operator fun get(receiver: D, other: E): V

    /**
     * Gets the property delegate for the specified receivers, or `null`.
     */
    @SinceKotlin("1.1")
    public fun getDelegate(receiver: D, other: E): Any?
}
