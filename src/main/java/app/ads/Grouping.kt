package app.ads

/**
 * A group of values that can be iterated by their [keyOf] key.
 *
 * @param T the type of element in the grouped collection.
 * @param K the type of key that drives the grouping.
 */
@SinceKotlin("1.1")
public interface Grouping<T, out K> {
    /**
     * Returns a [key][keyOf] of the given [element].
     */
    public fun keyOf(element: T): K

    /**
     * Returns a source [Iterator] of elements to be grouped.
     */
    public fun sourceIterator(): Iterator<T>
}
