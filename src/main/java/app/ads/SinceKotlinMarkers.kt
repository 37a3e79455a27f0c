package app.ads

// Empty markers, each available since Kotlin 1.1.

@SinceKotlin("1.1")
fun firstMarker() {}

/**
 * These markers are hidden when compiling against Kotlin API versions below 1.1.
 */
@SinceKotlin("1.1")
fun secondMarker() {}

@SinceKotlin("1.1")
fun thirdMarker() {}

@SinceKotlin("1.1")
fun fourthMarker() {}

@SinceKotlin("1.1")
fun fifthMarker() {}

@SinceKotlin("1.1")
fun sixthMarker() {}
