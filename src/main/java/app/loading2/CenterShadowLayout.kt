/*
 * Entry whose inCenter mode comes from the constructor, defaulting to CenterMode.DEFAULT.
 */
package app.loading2

import android.content.Context
import android.view.View

class CenterShadowLayout(
    child: View,
    context: Context,
    inCenter: CenterMode = CenterMode.DEFAULT
) : Entry(child, context) {

    init {
        this.inCenter = inCenter
    }

}
