package app.ads

/**
 * Layout type
 */
enum class LayoutType {
    /**
     * Reordering the entries changes their ordinals and their natural comparison order.
     */
    VERTICAL, HORIZONTAL, GRID
}
