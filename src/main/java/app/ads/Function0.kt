package app.ads

/**
 * A function that takes no arguments.
 *
 * @param R return type of the function.
 */
public interface Function0<out R> : Function<R> {
    /** Invokes the function. */
    public operator fun invoke(): R
}
