package ru.valnovia.apps.viju

/** The card's eighth argument: the factory hands removeVideoFromMyCollectionUseCase in here. */
typealias PriceFormatter = RemoveVideoFromMyCollectionUseCase
