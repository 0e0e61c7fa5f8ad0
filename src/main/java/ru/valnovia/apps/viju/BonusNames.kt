package ru.valnovia.apps.viju

/** The bonus screen's load state, as SendEventAction sets it. */
val RewardsViewModel.loadingState get() = loadingStateFlow
