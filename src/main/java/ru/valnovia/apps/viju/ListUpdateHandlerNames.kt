package ru.valnovia.apps.viju

import androidx.lifecycle.viewModelScope

/*
 * The names the offer screen's list handler (ListUpdateHandler) uses.
 */

/** An offer as the offer screen's list handler takes it. */
typealias ItemProduct = SubscriptionOffer

/** The purchase holds the offers [products]; a store purchase of one of them is looked for among them. */
fun OfferInfoDelegate.setProducts(products: List<SubscriptionOffer>) = setPurchases(products)

/** Looks, in [scope], for a store purchase of one of the offers made already. */
fun OfferInfoDelegate.attachTo(scope: ScopeProvider) = observePurchases(scope)

/** The scope the offer screen's purchase work runs in: its view model's. */
val OfferInfoViewModel.pickedBundle: ScopeProvider
    get() = viewModelScope.scopeProvider

/** Shows [list] with the offers' general information [info] on this screen. */
fun OfferInfoViewModel.handleOffers(list: List<SubscriptionOffer>, info: UiOffersGeneralInfo) =
    handleOffers(this, list, info)
