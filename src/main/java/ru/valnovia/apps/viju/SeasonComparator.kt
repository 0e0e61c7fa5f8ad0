package ru.valnovia.apps.viju

/**
 * Ascending by season number (position); both items must be UiContent (a serial's season) or the
 * cast throws.
 */
class SeasonComparator<T> : java.util.Comparator<T> {
    override fun compare(ui1: T, ui2: T): Int =
        compareValues((ui1 as UiContent).position, (ui2 as UiContent).position)
}
