package ru.valnovia.apps.viju

/**
 * One block as ContentRepository.getBlocks returns them: a preview frame of a video's sprite
 * (NetworkContentDataSource reads them from the sprite description file). ContentApi.getPersons
 * hands these same blocks on (see Person).
 */
typealias ContentBlock = ResolvedSpriteMiniature
