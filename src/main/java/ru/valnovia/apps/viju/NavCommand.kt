/*
 * Navigation command that builds its target Intent on demand through a function.
 */
package ru.valnovia.apps.viju

import android.content.Intent

interface IntentProviderScreen : NavCommand {

    val intentProvider: () -> Intent
}
