package ru.valnovia.apps.viju

/**
 * Registry key of the support e-mail form component.
 */
typealias AppDatabase = SupportEmailComponent
