package ru.valnovia.apps.viju

/**
 * The support e-mail form's component, under the name its fragment uses (registered as AppDatabase).
 */
typealias SupportEmailComponent = AppDatabase
