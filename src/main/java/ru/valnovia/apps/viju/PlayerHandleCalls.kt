package ru.valnovia.apps.viju

/**
 * The player's repeat mode under the name the screens set it with (MainFragment, ResultHost: each
 * moment loops on its own with [RepeatMode.ONE]).
 */
fun PlayerHandle.setEventListener(mode: RepeatMode) = setRepeatMode(mode)
