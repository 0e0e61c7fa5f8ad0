package ru.valnovia.apps.viju

/**
 * The catalog toolbar's menu click listener: the shared [ActionListener], whose catalog branch
 * opens search.
 */
typealias CatalogMenuItemClickListener = ActionListener
