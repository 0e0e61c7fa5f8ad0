package ru.valnovia.apps.viju

import android.graphics.Bitmap
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView

/**
 * [PromoBannerAdapterDelegate.Companion.scaleBitmapToView] for this delegate.
 */
fun PromoBannerAdapterDelegate.scaleBitmapToView(params: ViewGroup.LayoutParams, view: AppCompatImageView, bitmap: Bitmap) =
    PromoBannerAdapterDelegate.scaleBitmapToView(this, params, view, bitmap)
