/*
 * Registers the "SupportChat" scope. Its provider is one shared factory object that builds a new
 * SupportChatFragment on every call.
 */
package ru.valnovia.apps.viju

import androidx.fragment.app.Fragment

class SupportChatFeature : FragmentScope {
  private val fragmentFactory: () -> Fragment = ChatFragmentFactory

  override val fragmentProvider: () -> Fragment
    get() = fragmentFactory

  private object ChatFragmentFactory : () -> Fragment {

    override fun invoke(): Fragment = SupportChatFragment()

  }

  override val name: String
    get() = "SupportChat"
}
