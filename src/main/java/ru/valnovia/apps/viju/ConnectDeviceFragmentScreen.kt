/*
 * Describes the connect-device screen by its name and by a factory that creates its fragment.
 */
package ru.valnovia.apps.viju

class ConnectDeviceFragmentScreen() : FragmentScope {
   override val fragmentProvider: () -> ConnectDeviceFragment get()
   {
	  return factory
   }
   val factory=ConnectDeviceFragmentFactory
   override val screenName: String get() = "ConnectDeviceFragment"
   /**
    * A stateless singleton: every call returns a new fragment.
    */
   object ConnectDeviceFragmentFactory: ()-> ConnectDeviceFragment{
	  override fun invoke(): ConnectDeviceFragment = ConnectDeviceFragment()
   }
}
