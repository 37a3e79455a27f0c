/*
 * Marker annotation for functions and properties, kept at runtime so reflection can read it.
 */
package app.ads

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
public annotation class ExtensionFunction
