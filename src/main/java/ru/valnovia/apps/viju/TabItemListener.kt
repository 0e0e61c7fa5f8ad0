package ru.valnovia.apps.viju

/**
 * What a tab's list (TabItemFragment) reports to the tab list screen that holds it
 * (TabContentFragment): its scrolling and its attachment.
 */
typealias TabItemListener = RecyclerScrollListener
