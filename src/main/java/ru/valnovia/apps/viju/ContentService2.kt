package ru.valnovia.apps.viju

/** The content API ([ContentService]). */
typealias ContentService2 = ContentService
