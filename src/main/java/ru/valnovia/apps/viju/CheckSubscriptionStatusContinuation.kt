/*
 * Builds a UserPurchasesCombine from a user status and two lists, passing the second list before
 * the first.
 */
package ru.valnovia.apps.viju

class CheckSubscriptionStatusContinuation :
	suspend (UiUser, List<Any?>, List<Any?>) -> UserPurchasesCombine {
	override suspend fun invoke(
			status: UiUser,
			firstList: List<Any?>,
			secondList: List<Any?>
	): UserPurchasesCombine {
		return UserPurchasesCombine(status, secondList, firstList)
	}
}
