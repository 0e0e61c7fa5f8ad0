/*
 * Pairs a user with their subscription offers; toString prints a UiUserCombine label.
 */
package ru.valnovia.apps.viju

data class UserOffers(
    val user: UiUser,
    val offers: List<SubscriptionOffer>
) {
    override fun toString(): String = "UiUserCombine(user=$user, offers=$offers)"
}
