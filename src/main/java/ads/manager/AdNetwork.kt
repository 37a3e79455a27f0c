/*
 * The ad platforms a slot code can resolve to.
 */
package ads.manager

enum class AdNetwork {
    TOPON,
    ADMOB,
    NONE
}
