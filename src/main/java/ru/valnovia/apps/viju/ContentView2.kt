package ru.valnovia.apps.viju

/**
 * View contract with separate loading, empty and error states alongside the offer list.
 */
interface ContentView2 {
   public abstract fun showSubscription(subscription:ContentDetails):Unit
   public abstract fun showVideoAction(owner:String, type:ContentType, id:String, item:UiWatchingItem, returnPath:String):Unit
   public abstract fun showLoading():Unit
   public abstract fun showItems(items:List<SubscriptionOffer>):Unit
   public abstract fun hideLoading():Unit
   public abstract fun showEmpty():Unit
   public abstract fun showItem(item:SubscriptionOffer):Unit
   public abstract fun showError():Unit
   public abstract fun showDialog(dialog:DialogData):Unit
   /**
    * The return type is left implicit here, which in Kotlin still means Unit.
    */
   public abstract  fun showPaywall(owner: String, type: ContentType, id: String )
   public abstract  fun showLink(link: String, owner: String, type: String)
   public abstract fun showMessage(message1: String, message: String)
   /** Opens the sign-in screen (the toolbar's account item for a guest). */
   public abstract fun openAuth()
   /** Opens the account screen (the toolbar's profile item for a signed-in user). */
   public abstract fun openAccount()
}
