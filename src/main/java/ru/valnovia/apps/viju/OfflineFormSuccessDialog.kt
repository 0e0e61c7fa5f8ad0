package ru.valnovia.apps.viju

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The sheet that tells the client the offline form was sent, in the style [styleId], over the
 * page whose views sit in [container]; [message] is shown in place of the default text when given.
 */
class OfflineFormSuccessDialog(container: ViewGroup, styleId: Int, message: String?) :
    BottomSheetDialog(container.context, styleId) {
    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.usedesk_dialog_offline_form_success, container, false)
        message?.let { view.findViewById<TextView>(R.id.tv_text).text = it }
        view.findViewById<TextView>(R.id.tv_ok).setOnClickListener { dismiss() }
        setContentView(view)
    }
}
