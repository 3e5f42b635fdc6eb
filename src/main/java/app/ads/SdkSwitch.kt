/*
 * Holds a nullable shared logger; readers must cope with null until it is assigned.
 */
package app.ads

// Where the ad funnel events (app.report.Tracking) go; set once the analytics event queue starts.
object SdkSwitch {
    @JvmStatic
    var eventLogger: EventLogger? = null
}
