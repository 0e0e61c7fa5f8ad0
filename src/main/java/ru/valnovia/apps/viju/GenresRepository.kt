package ru.valnovia.apps.viju

/** The quiz's genres ([GenreRepository.getGenres]). */
typealias GenresRepository = GenreRepository
