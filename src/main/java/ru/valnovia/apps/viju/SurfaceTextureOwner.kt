package ru.valnovia.apps.viju

/** ExoPlayer's spherical view, which owns a SurfaceTexture and the Surface made from it. */
typealias SurfaceTextureOwner = com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
