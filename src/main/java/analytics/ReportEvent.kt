package analytics

import analytics.event.EventTracker

/** Reports a named event to the app's event tracker. */
fun reportEvent(eventName: String) = EventTracker.tracker.report(eventName)
