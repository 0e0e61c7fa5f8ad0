package ru.valnovia.apps.viju

/** A video moment of a main page block, under the name MainPage uses. */
typealias Moment = ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMoment
