package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.bonus.BonusReferralProgram

class BonusRepository( val remote: BonusReferralProvider,  val local: DualSource): BonusReferralSource {

    override fun getBonusReferralPrograms(): SuspendingSource<List<BonusReferralProgram>> {
        // This combines the remote referral stream with the local secondary source.
        return remote.observeReferralPrograms().combine(local.getSecondary())
    }
}
