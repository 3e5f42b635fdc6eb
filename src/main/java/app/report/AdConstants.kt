/*
 * Ordinal order matters: DEFAULT is 0 through NATIVE at 4, so reordering the constants changes the
 * values sent.
 */
package app.report

// The ad kind an ad funnel event comes from; Tracking sends its ordinal.
enum class AdConstants {
    DEFAULT,
    INTERSTITIAL,
    SPLASH_AD,
    AD_TYPE_BANNER,
    NATIVE
}
