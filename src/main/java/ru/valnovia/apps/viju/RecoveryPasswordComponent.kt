package ru.valnovia.apps.viju

/**
 * Component of the password-recovery screen. Registered under the SettingsSource key.
 */
interface RecoveryPasswordComponent : AppComponentBase {
    fun viewModel(): RecoveryPasswordViewModel

    /** The options the screen starts from (SettingsState copies them); all off unless given. */
    val options: SettingsOptions get() = SettingsOptions()

    /** Builds the screen's view model. */
    val valueFactory: () -> RecoveryPasswordViewModel get() = ::viewModel
}

/** Twelve on/off options, as SettingsState reads them. */
data class SettingsOptions(
    val optionA: Boolean = false,
    val optionB: Boolean = false,
    val optionC: Boolean = false,
    val optionD: Boolean = false,
    val optionE: Boolean = false,
    val optionF: Boolean = false,
    val optionG: Boolean = false,
    val optionH: Boolean = false,
    val optionI: Boolean = false,
    val optionJ: Boolean = false,
    val optionK: Boolean = false,
    val optionL: Boolean = false,
)
