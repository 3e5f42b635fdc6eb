/*
 * The private constructor makes instance the only AdTrackerImpl that can exist.
 */
package app.bridge

/**
 * The app's ad tracker handed to TrackerManager at the SDK start.
 */
class AdTrackerImpl private constructor() {
    companion object {
        val instance = AdTrackerImpl()
    }
}
