package ru.valnovia.apps.viju

/**
 * DI module instance selected by an int id (ContentModule(17), or ContentModule() for id 0); the factories only
 * check it for null. value is only a constructor parameter, so it is not stored.
 */
class ContentModule(value: Int = 0) {
    companion object {
        /** The object's identity hash in hex, as the coroutine copies' debug strings (Transformer) show it. */
        @JvmStatic
        fun hexAddress(obj: Any): String = obj.hexAddress()
    }
}
