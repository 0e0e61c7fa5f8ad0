package by.kirich1409.viewbindingdelegate

/**
 * The library's CreateMethod under its shrunk name, as the auth success screen names it.
 */
object a {
    @JvmField
    val BIND: CreateMethod = CreateMethod.BIND
}
