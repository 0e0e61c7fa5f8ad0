package ru.valnovia.apps.viju

/** Shows [url] as the player's current address; a missing url shows as empty. */
fun PlayerStateListener.setUrl(url: String?) = setUrl(url.orEmpty())
