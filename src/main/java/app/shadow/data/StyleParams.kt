/*
 * Holds a flat set of mutable style values with no behaviour of its own: every property is a
 * public var that callers set and read directly. Index and count fields start at -1, most sizes
 * start at 0, and the colours start at gray and transparent.
 */
package app.shadow.data

import android.graphics.Color

class StyleParams {
    var enabled: Boolean = false
    var lineIndex: Int = -1
    var textSize: Float = 0f
    var bold: Boolean = false
    var color: Int = Color.GRAY

    var radius: Float = 0f
    var shadowRadius: Float = 0f
    var shadowOffset: Float = 0f

    var iconColor: Int = Color.TRANSPARENT

    var lineNumber: Int = -1
    var paddingLeft: Float = 0f
    var paddingTop: Float = 0f
    var paddingRight: Float = 0f
    var paddingBottom: Float = 0f
    var marginLeft: Float = 0f
    var marginTop: Float = 0f
    var marginRight: Float = 0f
    var marginBottom: Float = 0f

    var strokeWidth: Float = 0f
    /**
     * This is the only float that starts at a non-zero value.
     */
    var ratio: Float = 0.2f

    var gapCount: Int = -1
    var spacing: Float = 0f
    var width: Float = 0f

    var clipped: Boolean = false

    var selectionStart: Int = -1
    var index: Int = -1
    var gravity: Int = 0
    var alpha: Float = 0f
    var startIndex: Int = -1
    var endIndex: Int = -1

    var textLength: Int = -1
    var colorIndex: Int = -1
    var iconGap: Int = -1
    var offsetX: Float = 0f

    /**
     * These last four start at 0, unlike the -1 defaults used by the index and count fields above.
     */
    var maxHeight: Int = 0
    var maxLines: Int = 0
    var lineCount: Int = 0
    var scale: Float = 0f
}
