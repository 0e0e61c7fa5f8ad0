package ru.valnovia.apps.viju

/**
 * Marker interface with no members beyond those of BaseContract.
 */
public interface PosterTarget : BaseContract {
    /** The password was changed: leaves the change password screen. */
    fun onPasswordChanged()
}
