/*
 * Declares an auth contract on BaseContract with an empty nested Factory interface.
 */
package ru.valnovia.apps.viju

interface AuthComponent : BaseContract {

    interface Factory
}
