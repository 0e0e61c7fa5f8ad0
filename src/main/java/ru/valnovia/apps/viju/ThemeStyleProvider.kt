/*
 * Supplies two dispatchers. Reading primary first touches DefaultOptions, so that object is
 * initialized before PrimaryOptions is returned.
 */
package ru.valnovia.apps.viju

class ThemeStyleProvider : ConfigProvider {
    override val primary: TaskDispatcher
        get() {
            // Initializes DefaultOptions.
            DefaultOptions.DEFAULT_OPTIONS
            return PrimaryOptions.PRIMARY_OPTIONS
        }
    override val secondary: TaskDispatcher
        get() = DefaultOptions.DEFAULT_OPTIONS
}
