/*
 * A form field that also carries an optional description text.
 */
package ru.valnovia.apps.viju

class TitledSettingItem(
        key: String,
        title: String,
        enabled: Boolean,
        val description: String?
) : OfflineFormField(key, title, enabled)
