package ru.valnovia.apps.viju

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * A content's extended description: one text, hidden while it is empty (SubtitleTextAction).
 */
class DescriptionFragment : Fragment() {

    lateinit var binding: DescriptionFragmentBinding
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DescriptionFragmentBinding(TextView(inflater.context)).also { binding = it }.root
}

/**
 * The views of the description screen.
 */
class DescriptionFragmentBinding(val extendedDescription: TextView) {
    val root: View get() = extendedDescription
}
