package ru.valnovia.apps.viju

/**
 * The catalog's message dialog, shown over the catalog by its child fragment manager; its texts
 * come from [BaseStringsFragment].
 */
class CatalogDialogFragment : BaseStringsFragment()
