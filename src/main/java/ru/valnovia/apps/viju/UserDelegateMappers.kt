package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.auth.User
import ru.vellanix.apps.tv1000play.model.models.offer.Offer

/** The user as the screens see it; the same mapping as [toProfileState]. */
fun User.toUiUser(): UiUser = toProfileState()

/** An offer as the screens show it; the same mapping as [toOfferInfo]. */
fun getOfferInfo(offer: Offer, offers: List<Offer>): SubscriptionOffer = toOfferInfo(offer, offers)
