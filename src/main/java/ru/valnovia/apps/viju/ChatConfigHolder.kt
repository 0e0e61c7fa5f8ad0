/*
 * Holds one ChatConfig in a read-only property for passing around.
 */
package ru.valnovia.apps.viju

class ChatConfigHolder(val config: ChatConfig)
