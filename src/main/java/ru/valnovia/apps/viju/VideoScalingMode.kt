package ru.valnovia.apps.viju

/**
 * How the video fills its surface: the whole picture letterboxed, or the surface filled with the
 * picture cropped (ExoPlayer's C.VIDEO_SCALING_MODE_SCALE_TO_FIT = 1 and
 * VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING = 2).
 */
enum class VideoScalingMode { FIT_WITHOUT_CROPPING, FIT_WITH_CROPPING }
