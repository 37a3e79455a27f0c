package app.ads

import java.util.concurrent.CancellationException
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * A job that exposes the exception that caused its cancellation.
 */
@Deprecated(level = DeprecationLevel.ERROR,
    message = "This is internal API and may be removed in the future releases")
/**
 * ERROR-level deprecation turns every reference to this interface outside its own declaration into
 * a compile error.
 */
@InternalCoroutinesApi
public interface Job : kotlinx.coroutines.Job {
    /**
     * Returns the cause of the cancellation that occurred.
     */
    @InternalCoroutinesApi
    public fun getCancellationCause(): CancellationException
}
