package ru.valnovia.apps.viju

/**
 * One block of a content page as ContentRepository.getBlocks returns them; no caller reads a member
 * of it yet. ContentApi.getPersons hands these same blocks on (see Person).
 */
class ContentBlock
