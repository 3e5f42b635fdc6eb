/*
 * Glide helpers for ImageView: showUrl loads a URL with an optional error drawable, placeholder
 * and cross-fade, and playGif plays a GIF resource with a loop count and an end callback. showUrl
 * chains withErrorResId and withPlaceholder, which skip null ids, then lets transitionFor pick the
 * transition.
 */
package com.obrato.extension

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import com.bumptech.glide.load.engine.GlideException

import com.bumptech.glide.request.target.Target

import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.gif.GifDrawable

/**
 * Only an explicit true enables cross-fade; false and null both give plain default options.
 */
fun transitionFor(fadeTransition: Boolean?) =
    if (fadeTransition == true) {
        DrawableTransitionOptions.withCrossFade()
    } else {
        DrawableTransitionOptions()
    }

/**
 * loop goes straight to setLoopCount, so the default -1 matches GifDrawable's loop-forever
 * setting.
 */
fun ImageView.playGif(resId: Int, loop: Int = -1, onAnimationEnd: (() -> Unit)? = null) {
    Glide.with(this)
        .asGif()
        .load(resId)
        .listener(object : com.bumptech.glide.request.RequestListener<GifDrawable> {
            override fun onResourceReady(
                resource: GifDrawable,
                model: Any,
                target: Target<GifDrawable>?,
                dataSource: com.bumptech.glide.load.DataSource,
                isFirstResource: Boolean,
            ): Boolean {
                // The loop count and end callback are set on the decoded drawable before Glide
                // shows it.
                resource?.setLoopCount(loop)
                resource?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                    override fun onAnimationEnd(drawable: Drawable?) {
                        onAnimationEnd?.invoke()
                    }
                })
                // Returning false lets Glide go on and set the drawable on this view; failures are
                // likewise left to Glide.
                return false
            }

            override fun onLoadFailed(
                exception: GlideException?,
                model: Any?,
                target: Target<GifDrawable>,
                isFirstResource: Boolean,
            ): Boolean = false
        })
        .into(this)
}

/**
 * A null default means showUrl sets no error or placeholder drawable unless ids are passed.
 */
@JvmField
val defaultResId: Int? = null

/**
 * A null id returns the same builder unchanged.
 */
fun <T> RequestBuilder<T>.withPlaceholder(defaultIc: Int?): RequestBuilder<T> = defaultIc?.let {
    this.placeholder(it)
} ?: this

fun <T> RequestBuilder<T>.withErrorResId(errorIc: Int?): RequestBuilder<T> = errorIc?.let {
    this.error(it)
} ?: this

fun ImageView.showUrl(
    url: String?,
    @DrawableRes errorIc: Int? = defaultResId,
    @DrawableRes defaultIc: Int? = defaultResId,
    fadeTransition: Boolean? = false,
) {
    Glide.with(this)
        .load(url)
        .withErrorResId(errorIc)
        .withPlaceholder(defaultIc)
        .transition(transitionFor(fadeTransition))
        .into(this)
}
