/*
 * Answers referral-program requests with a single hard-coded program and does not use the
 * service's response.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.bonus.BonusReferralProgram

class BonusReferralRepository2: BonusReferralApi {
    /**
     * The shared service is looked up only when the first fetch runs, not when the repository is
     * constructed.
     */
    private val lazyService = lazy { MyCollectionConstants.service }
    override suspend fun fetchReferralPrograms(): List<BonusReferralProgram> {
        val service = lazyService.value
        // The list always holds exactly one program with constant fields, so every call returns
        // equal data in a new list.
        return listOf(
            BonusReferralProgram(
                id = "81ad55d0-7601-4fef-9e4a-887b0c0e22ee",
                name = "Бесплатный месяц подписки вам и другу",
                title = "Делитесь кино на viju - после того, как друг присоединится к сервису, вам обоим начислится месяц бесплатной подписки",
                maxUses = 1,
                url = "",
                freePeriod = "day",
                revisionStart = "2022-03-15T20:00:00+03:00",
                revisionEnd = "2023-03-17T19:59:00+03:00",
                contentType = ""
            )
        )
    }
}
