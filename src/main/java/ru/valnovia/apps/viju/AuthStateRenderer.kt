/*
 * Renders the login screen's texts for the current auth mode. Invoked with an AuthAction, it fills
 * the fragment's binding views with login or registration strings and shows or hides the policy
 * text.
 */
package ru.valnovia.apps.viju

import android.view.View

class AuthStateRenderer(val fragment: LoginFragment2) : LambdaBase(1), OneArgFunction<Any?, Any?> {
    override fun invoke(param: Any?): Any? {
        // An argument that is not an AuthAction makes this cast throw ClassCastException.
        // AuthAction values that are neither LoginAction nor RegisterAction leave the views as
        // they are.
        val state = param as AuthAction
        val loginFragment = fragment.getBinding24()

        if (state is AuthAction.LoginAction) {
            loginFragment.title.text = fragment.getString(R.string.auth__login)
            loginFragment.typeSelectionText.text = fragment.getString(R.string.auth__register)
            loginFragment.loginText.text = fragment.getString(
                if (state.isFromMyCollection())
                    R.string.auth__login_from_my_collection_text
                else
                    R.string.auth__login_text
            )
            loginFragment.textPolicy.visibility = View.GONE
        } else if (state is AuthAction.RegisterAction) {
            loginFragment.title.text = fragment.getString(R.string.auth__register)
            // The selector always offers the opposite mode: login mode shows Register, and
            // register mode shows Login.
            loginFragment.typeSelectionText.text = fragment.getString(R.string.auth__login)
            loginFragment.loginText.text = fragment.getString(
                if (state.isFromMyCollection())
                    R.string.auth__register_from_my_collection_text
                else
                    R.string.auth__register_text
            )
            // The policy text is visible only in register mode and hidden in login mode.
            loginFragment.textPolicy.visibility = View.VISIBLE
        }

        return Unit
    }
}
