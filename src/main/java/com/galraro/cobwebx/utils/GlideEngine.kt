/*
 * PictureSelector's image loader, on Glide: full images, sized images, album covers and grid
 * thumbnails, with the picker's placeholder while loading.
 */
package com.galraro.cobwebx.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.galraro.cobwebx.R
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper

/**
 * The private constructor means instances come only from createGlideEngine.
 */
class GlideEngine private constructor() : ImageEngine {

    companion object {
        /**
         * lazy builds the engine on the first call and then returns that same instance on every
         * call. Kotlin's default lazy mode is synchronized.
         */
        private val instance by lazy { GlideEngine() }

        fun createGlideEngine(): ImageEngine = instance
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        // When the check fails, nothing is loaded and the view keeps whatever it showed before.
        // Every loader below starts with the same check.
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        // override makes Glide decode the image to at most the given width and height instead of
        // the view's size.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        // asBitmap decodes the cover as a still image, so an animated file shows one frame. Covers
        // are cropped to 180 by 180.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop()
            .placeholder(R.drawable.ps_image_placeholder).into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        // Grid cells are cropped to 200 by 200.
        Glide.with(context).load(url).override(200, 200).centerCrop()
            .placeholder(R.drawable.ps_image_placeholder).into(imageView)
    }

    override fun pauseRequests(context: Context) {
        // Requests for this context stay paused until resumeRequests is called with the same
        // context.
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        Glide.with(context).resumeRequests()
    }
}
