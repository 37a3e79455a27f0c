/*
 * Direction bit flags; the combined values are bitwise ORs, for example HORIZONTAL = 4 | 8 = 12.
 */
package app.ads

/**
 * Direction bit flags.
 */
object DirectionFlags {
    const val NONE = 0
    const val LEFT = 4
    const val RIGHT = 8
    const val HORIZONTAL = LEFT or RIGHT
    const val UP = 1
    const val DOWN = 2
    const val VERTICAL = UP or DOWN
    const val ALL = HORIZONTAL or VERTICAL
}
