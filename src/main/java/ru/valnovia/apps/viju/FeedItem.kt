package ru.valnovia.apps.viju

/** An item of the main page feed (a playlist, a moment). */
typealias FeedItem = MainPageItem
