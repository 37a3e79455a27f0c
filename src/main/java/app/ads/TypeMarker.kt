/*
 * Class marker annotation, stored in class files but not readable at runtime.
 */
package app.ads

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class TypeMarker
