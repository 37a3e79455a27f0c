package app.ads

import kotlin.coroutines.CoroutineContext

/**
 * Continuation interface represents a continuation after suspension point.
 */
@SinceKotlin("1.3")
public interface Continuation<in T> {
    /**
     * It takes Any? instead of Result<T>, so the value is not type-checked.
     */
    public fun resumeWith(result: Any?)

    public val context: CoroutineContext
}
