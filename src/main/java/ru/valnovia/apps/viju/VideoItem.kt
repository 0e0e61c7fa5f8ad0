package ru.valnovia.apps.viju

/** A content card of the quiz ([VideoContent]). */
typealias VideoItem = VideoContent
