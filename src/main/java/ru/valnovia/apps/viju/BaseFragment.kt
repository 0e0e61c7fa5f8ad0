package ru.valnovia.apps.viju

import androidx.fragment.app.DialogFragment

/**
 * The base of the app's dialog fragments (ChoiceDialogFragment): its users build their dialog in
 * onCreateDialog, show it with show(manager, tag) and read showsDialog, all of them DialogFragment's.
 */
typealias BaseFragment = DialogFragment
