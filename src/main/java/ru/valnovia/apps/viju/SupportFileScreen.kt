/*
 * Describes the support-file screen named "SupportFile": each call of fragmentFactory builds a new
 * SupportFileViewFragment whose arguments hold the given SupportFile under a fixed key, and
 * fragmentProvider returns that factory.
 */
package ru.valnovia.apps.viju

import android.os.Bundle
import androidx.fragment.app.Fragment

class SupportFileScreen constructor(file: SupportFile) :
    FragmentScope {
    val fragmentFactory: Function0<Fragment> = {
        val args: Bundle = bundleOf(Pair2("USEDESK_FILE", file))
        val fragment = SupportFileViewFragment()
        fragment.setArguments(args)
        fragment
    }

    override val name: String get() {
        return "SupportFile"
    }

    override val fragmentProvider: Function0<Fragment> get() {
        return fragmentFactory
    }
}
