package ru.valnovia.apps.viju

/** The search screen's content source ([VideoContentRepository]). */
typealias ViewModelContext = VideoContentRepository
