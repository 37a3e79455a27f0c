package ads.manager

/**
 * Where an ad shows. Its ordinal is the ad_type that the ad events report.
 */
enum class AdPosition {
    SPLASH,
    INTERSTITIAL,
    NATIVE,
    BANNER
}
