package ru.valnovia.apps.viju

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Pads the screen's root view by the system bars.
 */
fun setupInsets(view: View) = applyInsetsPadding(view)

/**
 * The support e-mail screen's buttons: [action] 0 is the send button (opens the mail app), 1 the
 * toolbar's back button.
 */
class SupportEmailClickListener(
    private val fragment: Fragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> ViewModelProvider(fragment)[SupportViewModel::class.java].onSendMailClicked()
            else -> fragment.router.exit()
        }
    }
}

/**
 * Shows the support text (with the support address) in the screen's info text.
 */
class SupportEmailStateRenderer(private val fragment: Fragment) : (String) -> Unit {
    override fun invoke(message: String) {
        fragment.view?.findViewById<TextView>(R.id.info)?.text = message
    }
}
