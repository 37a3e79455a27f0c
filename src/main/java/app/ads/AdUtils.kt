package app.ads

/**
 * Small helpers the screens share.
 */
object AdUtils {

    /** A key/value pair, as the About page lists its debug lines. */
    fun <A, B> pairOf(first: A, second: B): Pair<A, B> = Pair(first, second)
}
