/*
 * Pairs an overridable path with a mutable selection flag, which defaults to unselected.
 */
package ad.nativead.topon

open class SelectablePath constructor(open val path: String, var isSelected: Boolean = false)
