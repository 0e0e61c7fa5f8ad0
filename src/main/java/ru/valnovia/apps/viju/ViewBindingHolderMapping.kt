package ru.valnovia.apps.viju

/**
 * The view item of [video]: the same mapping as [toPlayable].
 */
fun toViewBindingHolder(video: VideoContent): ViewBindingHolder<out ProgramContent> = toPlayable(video)
