/*
 * Puts Glide image loading into ImageViews behind a few fixed setups: uniform or per-corner
 * rounded corners, circle crop, plain loads, and loads that fall back to a resource when the URL
 * is empty. Every load here caches on disk with DiskCacheStrategy.ALL. Most requests are built
 * from the application context, so they are not tied to an Activity's lifecycle.
 * loadUrlSimpleTarget uses the given context instead. Clearing the disk cache runs on its own
 * thread.
 */
package com.renvato.go.common.glide

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.request.transition.Transition

import com.renvato.go.common.BaseApplication

object GlideUtils {
    /**
     * roundingRadius is passed to RoundedCorners, which rounds the loaded bitmap by that many
     * pixels. The placeholder and error images come from the two resource ids.
     */
    fun loadRound(context: Context, placeholder: Int, error: Int, url: String, view: ImageView, roundingRadius: Int) {
        // With cross-fade enabled, the placeholder fades out while the loaded image fades in,
        // rather than the image drawing over it.
        val factory = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
        val options = RequestOptions.bitmapTransform(RoundedCorners(roundingRadius)).placeholder(placeholder).error(error).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL)
        Glide.with(context.applicationContext).load(url).transition(DrawableTransitionOptions.withCrossFade(factory)).apply(options).into(view)
    }

    /**
     * The four radii are given to GranularRoundedCorners in clockwise order from top-left, so
     * swapping arguments rounds the wrong corners.
     */
    fun loadRound(context: Context, placeholder: Int, error: Int, url: String, view: ImageView, topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        val factory = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
        val options = RequestOptions.bitmapTransform(GranularRoundedCorners(topLeft, topRight, bottomRight, bottomLeft)).placeholder(placeholder).error(error).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL)
        Glide.with(context.applicationContext).load(url).transition(DrawableTransitionOptions.withCrossFade(factory)).apply(options).into(view)
    }

    fun load(context: Context, url: String, view: ImageView) {
        // An empty URL returns without touching the view, so whatever it showed before stays. The
        // loadUrl methods show resId in this case instead.
        if (url.isEmpty()) {
            return
        }
        Glide.with(context.applicationContext).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(view)
    }

    /**
     * The caller's options are applied first, and the ALL disk strategy set after them replaces
     * any disk strategy those options carried.
     */
    fun load(applicationContext: Context, url: String, view: ImageView, options: RequestOptions) {
        Glide.with(applicationContext).load(url).apply(options).diskCacheStrategy(DiskCacheStrategy.ALL).into(view)
    }

    fun loadCircle(context: Context, placeholder: Int, error: Int, url: String, image: ImageView) {
        val factory = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
        val options = RequestOptions.circleCropTransform().placeholder(placeholder).error(error).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL)
        Glide.with(context.applicationContext).load(url).transition(DrawableTransitionOptions.withCrossFade(factory)).apply(options).into(image)
    }

    fun loadUrl(activity: FragmentActivity?, url: String, view: ImageView, resId: Int) {
        if (url.isNotEmpty()) {
            // A null or destroyed activity skips the load and leaves the view unchanged. The
            // activity is only checked here; the request itself uses its application context.
            if (activity != null && !activity.isDestroyed) {
                val factory = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
                val options = RequestOptions().placeholder(resId).error(resId).diskCacheStrategy(DiskCacheStrategy.ALL)
                Glide.with(activity.applicationContext).load(url).transition(DrawableTransitionOptions.withCrossFade(factory)).apply(options).into(view)
            }
        } else {
            // An empty URL sets the resource straight on the view, without going through Glide.
            view.setImageResource(resId)
        }
    }

    /**
     * Unlike the FragmentActivity overload, the context is only checked for null.
     */
    fun loadUrl(context: Context?, url: String, view: ImageView, resId: Int) {
        if (url.isNotEmpty()) {
            if (context != null) {
                val factory = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
                val options = RequestOptions().placeholder(resId).error(resId).diskCacheStrategy(DiskCacheStrategy.ALL)
                Glide.with(context.applicationContext).load(url).transition(DrawableTransitionOptions.withCrossFade(factory)).apply(options).into(view)
            }
        } else {
            view.setImageResource(resId)
        }
    }

    /**
     * Uses context itself, not its application context, so the request follows that context's
     * lifecycle.
     */
    fun loadUrlSimpleTarget(context: Context?, url: String, view: ImageView, resId: Int, roundingRadius: Int) {
        if (url.isNotEmpty()) {
            if (context != null) {
                DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
                val options = RequestOptions.bitmapTransform(RoundedCorners(roundingRadius)).placeholder(resId).error(resId).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL)
                // The bitmap is set on the view by hand in onResourceReady. The placeholder and
                // error options are handed to this target, and it overrides only onResourceReady.
                Glide.with(context).asBitmap().load(url).apply(options).into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        view.setImageBitmap(resource)
                    }
                })
            }
        } else {
            view.setImageResource(resId)
        }
    }

    fun clearDiskCache() {
        // Glide requires clearDiskCache to run off the main thread, so it is run on a new thread.
        Thread(ClearDiskCacheTask()).start()
    }

    /**
     * Takes the context from BaseApplication, so callers pass nothing.
     */
    private class ClearDiskCacheTask : Runnable {
        override fun run() {
            Glide.get(BaseApplication.getInstance()).clearDiskCache()
        }
    }

}
