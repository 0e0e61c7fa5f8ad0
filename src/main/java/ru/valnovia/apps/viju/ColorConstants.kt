package ru.valnovia.apps.viju

object ColorConstants {
    /**
     * Created once, on first access to ColorConstants, and then shared by all callers.
     */
    val DEFAULT_COLOR: zo = zo.e.a("000000ffff")
}
