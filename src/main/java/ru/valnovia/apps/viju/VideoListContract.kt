package ru.valnovia.apps.viju

/**
 * The contract of a video list's presenter; FlowHolder adds no members to it.
 */
interface VideoListContract
