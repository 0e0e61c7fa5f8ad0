package ru.valnovia.apps.viju

/**
 * An item of a main page block's moments list: the list mixes playlists and video moments
 * (MomentListSerializer reads both), so it is their common [MainPageItem].
 */
typealias Moment = MainPageItem
