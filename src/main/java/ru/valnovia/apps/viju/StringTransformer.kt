/*
 * Text processor that applies DefaultTextRule to each message it receives.
 */
package ru.valnovia.apps.viju

class StringTransformer : TextProcessor {
    override fun invoke(message: String) = message.applyRule(DefaultTextRule)
}
