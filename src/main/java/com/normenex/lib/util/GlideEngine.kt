/*
 * Loads PictureSelector's pictures through Glide, using one shared instance that createGlideEngine
 * hands out. Each load and each pause or resume first asks ActivityCompatHelper whether the
 * context is still valid, and does nothing when it is not. Album covers and grid cells share a
 * single thumbnail load.
 */
package com.normenex.lib.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.normenex.lib.R

/** PictureSelector's image loading, by Glide. */
class GlideEngine private constructor() : ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        // override caps the decoded size at the given width and height instead of the view's size.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) = loadThumb(context, url, imageView)

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) = loadThumb(context, url, imageView)

    private fun loadThumb(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        // A 200 by 200 decode keeps thumbnails small. centerCrop fills the square cell, and the
        // placeholder shows until the image arrives.
        Glide.with(context).load(url).override(200, 200).centerCrop().placeholder(R.drawable.bg_default_image).into(imageView)
    }

    override fun pauseRequests(context: Context) {
        if (ActivityCompatHelper.assertValidRequest(context)) Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        if (ActivityCompatHelper.assertValidRequest(context)) Glide.with(context).resumeRequests()
    }

    companion object {
        /**
         * lazy builds the single instance on first use, thread-safely by default.
         */
        private val instance by lazy { GlideEngine() }

        fun createGlideEngine(): GlideEngine = instance
    }
}
