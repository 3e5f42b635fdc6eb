/*
 * The wave list arrives as a single String.
 */
package app.ui.wave

/** Receiver of the wave list that [applyWaves] sets. */
interface WaveSink {
    var waves: String
}
