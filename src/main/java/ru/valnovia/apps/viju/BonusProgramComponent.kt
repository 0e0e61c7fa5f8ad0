package ru.valnovia.apps.viju

/**
 * Component of the bonus program details screen. Registered under the EpgSource key.
 */
interface BonusProgramComponent : AppComponentBase {
    val viewModelOwner: RewardsViewModel
}
