package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.mainpage.DisplayType

/** The recommendations block's content: one row of cards. */
typealias RecommendationsWrapper = ContentListItem

/** The type of a main page block. */
typealias MainBlockType = DisplayType
