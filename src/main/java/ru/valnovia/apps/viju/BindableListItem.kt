package ru.valnovia.apps.viju

/**
 * An item of a list that an adapter delegate binds to its view holder.
 */
interface BindableListItem
