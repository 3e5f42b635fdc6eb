/*
 * Builds an empty-state view. A centered TextView made by the private factory becomes the Entry
 * child, and the setters change its text and its top drawable. Every companion creator goes
 * through buildView, which applies a CenterMode, text and image only when each is non-null, so
 * anything omitted keeps the TextView's defaults.
 */
package app.loading2

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.textinput.dpToPx
import text.StringDecoder

class EmptyStateView(context: Context) : Entry(
    EmptyStateFactory.createTextView(context),
    context
) {
    /**
     * The cast holds because the constructor always hands Entry the TextView from createTextView;
     * giving Entry another view type would make this line throw.
     */
    val tvEmpty: TextView = child as TextView

    fun setEmptyViewContent(text: String?) {
        tvEmpty.text = text
    }

    fun setEmptyViewContent(resId: Int) {
        // resId must name a string resource; getString throws for an id it cannot resolve.
        tvEmpty.text = resources.getString(resId)
    }

    // Shows the drawable above the text
    fun setEmptyViewImage(resId: Int) {
        // Zeros leave the other three sides without a drawable, and a resId of 0 clears the top
        // one.
        tvEmpty.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0)
    }

    // Factory methods; most of them fix the CenterMode of the created view
    companion object {
        @JvmStatic
        fun create(context: Context) = EmptyStateFactory.buildView(context)

        @JvmStatic
        fun createInCenter(context: Context, mode: CenterMode?) =
            EmptyStateFactory.buildView(context, mode)

        @JvmStatic
        fun createInCenterWithText(context: Context, mode: CenterMode?, text: String?) =
            EmptyStateFactory.buildView(context, mode, text)

        @JvmStatic
        fun createWithImage(context: Context) =
            EmptyStateFactory.buildView(context, mode = CenterMode.SCREEN_CENTER)

        @JvmStatic
        fun createWithText(context: Context, text: String?) =
            EmptyStateFactory.buildView(context, mode = CenterMode.PARENT_CENTER, text = text)

        @JvmStatic
        fun createWithTextAndImage(context: Context, text: String?, image: Int?) =
            EmptyStateFactory.buildView(context, mode = CenterMode.CACHED_VISIBLE_CENTER, text = text, imageRes = image)

        @JvmStatic
        fun createWithDefaults(context: Context) =
            EmptyStateFactory.buildView(context, mode = CenterMode.PARENT_CENTER, text = null, imageRes = null)

        @JvmStatic
        fun createFull(context: Context, mode: CenterMode?, text: String?, image: Int?) =
            EmptyStateFactory.buildView(context, mode, text, image)

        @JvmStatic
        fun createDefault(context: Context) =
            EmptyStateFactory.buildView(context, CenterMode.CACHED_VISIBLE_CENTER)

        @JvmStatic
        fun createCentered(context: Context, text: String?) =
            EmptyStateFactory.buildView(context, CenterMode.CACHED_VISIBLE_CENTER, text)

        @JvmStatic
        fun createWithImageAndTextDefault(context: Context, text: String?, image: Int?) =
            EmptyStateFactory.buildView(context, CenterMode.SCREEN_CENTER, text, image)

        @JvmStatic
        fun createWithImageOnly(context: Context, text: String?, image: Int?) =
            EmptyStateFactory.buildView(context, CenterMode.VISIBLE_CENTER, text, image)

        @JvmStatic
        fun createEmptyCentered(context: Context) =
            EmptyStateFactory.buildView(context, CenterMode.VISIBLE_CENTER)

        @JvmStatic
        fun createVisibleCentered(context: Context, text: String?) =
            EmptyStateFactory.buildView(context, CenterMode.VISIBLE_CENTER, text)

        @JvmStatic
        fun createWithTextOnly(context: Context, text: String?) =
            EmptyStateFactory.buildView(context, CenterMode.SCREEN_CENTER, text)

        @JvmStatic
        fun createWithImageAndText(context: Context, text: String?, image: Int?) =
            EmptyStateFactory.buildView(context, CenterMode.PARENT_CENTER, text, image)
    }

    private object EmptyStateFactory {
        /**
         * Applies settings in a fixed order: mode, then text, then image. For example,
         * buildView(ctx, CenterMode.SCREEN_CENTER, null, r) sets the mode and the drawable r but
         * leaves the text as created.
         */
        fun buildView(
            context: Context,
            mode: CenterMode? = null,
            text: String? = null,
            imageRes: Int? = null
        ): EmptyStateView {
            return EmptyStateView(context).apply {
                mode?.let { inCenter = it }
                text?.let { setEmptyViewContent(it) }
                imageRes?.let { setEmptyViewImage(it) }
            }
        }

        /**
         * Runs while the superclass constructor arguments are evaluated, before any EmptyStateView
         * instance exists, so it can use only the context and no instance state.
         */
        fun createTextView(context: Context): View {
            return TextView(context).apply {
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Sets a 16 dp gap, converted to pixels, between the top drawable and the text.
                compoundDrawablePadding = dpToPx(16)
                gravity = Gravity.CENTER
            }
        }
    }
}
