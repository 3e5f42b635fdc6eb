/*
 * Four centring modes; DEFAULT and CENTER are aliases of two of them, not extra values.
 */
package app.loading2

/** Where [Entry] puts its child vertically (see [VerticalCenterHelper]). */
enum class CenterMode {
    VISIBLE_CENTER, SCREEN_CENTER, CACHED_VISIBLE_CENTER, PARENT_CENTER;

    companion object {
        // The mode EmptyStateView.createDefault names
        val DEFAULT = CACHED_VISIBLE_CENTER
        /**
         * CENTER is the same constant as PARENT_CENTER, so the two compare equal.
         */
        val CENTER = PARENT_CENTER
    }
}
