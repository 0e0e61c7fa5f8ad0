/*
 * Builds the fixed account that MockAuthService returns from changePassword and from
 * getCurrentUser for modes without their own branch. Its email and phone are the ones that
 * checkUserExists reports as existing.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.auth.User
import ru.vellanix.apps.tv1000play.model.models.subscription.Subscription

object ExistingUserProvider : () -> User {

    override fun invoke(): User = User(
        "2e2a1af3-9404-4e02-ba7c-cf24731c0b14",
        "existValidEmail@test.com",
        "79222222222",
        null,
        "existValidEmail@test.com",
        "79222222222",
        "regular",
        listOf(),
        Subscription.empty(),
        "2e2a1af3-9404-4e02-ba7c-cf24731c0b14",
        false,
        1024
    )

}
