/*
 * Private inline helpers, visible only in this file, that convert each numeric primitive to UInt
 * with toUInt.
 */
package app.ads

/**
 * Byte and Short widen with sign extension, so -1 becomes 4294967295.
 */
@OptIn(ExperimentalUnsignedTypes::class)
@SinceKotlin("1.5")
@Suppress("NOTHING_TO_INLINE")
private inline fun Byte.asUInt(): UInt = toUInt()

/**
 * Double and Float saturate: negative values and NaN give 0, values too large give UInt.MAX_VALUE,
 * and fractions are truncated.
 */
@OptIn(ExperimentalUnsignedTypes::class)
@SinceKotlin("1.5")
@Suppress("NOTHING_TO_INLINE")
private inline fun Double.asUInt(): UInt = toUInt()

@OptIn(ExperimentalUnsignedTypes::class)
@SinceKotlin("1.5")
@Suppress("NOTHING_TO_INLINE")
private inline fun Float.asUInt(): UInt = toUInt()

@OptIn(ExperimentalUnsignedTypes::class)
@SinceKotlin("1.5")
@Suppress("NOTHING_TO_INLINE")
private inline fun Int.asUInt(): UInt = toUInt()

@OptIn(ExperimentalUnsignedTypes::class)
@SinceKotlin("1.5")
@Suppress("NOTHING_TO_INLINE")
private inline fun Long.asUInt(): UInt = toUInt()

@OptIn(ExperimentalUnsignedTypes::class)
@SinceKotlin("1.5")
@Suppress("NOTHING_TO_INLINE")
private inline fun Short.asUInt(): UInt = toUInt()
