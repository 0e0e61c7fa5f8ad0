/*
 * Lets an ApiService be held in a list as a ListItem2 entry.
 */
package ru.valnovia.apps.viju

import ru.valnovia.apps.viju.ListItem2 as ListItem

class AnalyticsHolder(val delegate: ApiService) : ListItem
