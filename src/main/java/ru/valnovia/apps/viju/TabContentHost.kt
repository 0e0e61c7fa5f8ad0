package ru.valnovia.apps.viju

/**
 * A screen hosting a tab list (TabContentFragment): it hands on the handler of its tabs' contents.
 */
interface TabContentHost {
    val tabContentHandler: TabContentHandler
}
