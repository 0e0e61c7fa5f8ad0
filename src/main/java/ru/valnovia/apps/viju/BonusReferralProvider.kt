/*
 * Exposes the bonus referral programs as an r51 of lists.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.bonus.BonusReferralProgram

interface BonusReferralProvider {

    fun observeReferralPrograms(): r51<List<BonusReferralProgram>>
}
