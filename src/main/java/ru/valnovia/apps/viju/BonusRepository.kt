/*
 * Exposes the remote referral programs as a source and shifts the upstream work onto a dispatcher
 * supplied by the local source.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.flowOn
import ru.vellanix.apps.tv1000play.model.models.bonus.BonusReferralProgram

class BonusRepository( val remote: BonusReferralProvider,  val local: DualSource): BonusReferralSource {

    /**
     * flowOn changes only the upstream context, so collectors still receive items in their own
     * context.
     */
    override fun getBonusReferralPrograms(): SuspendingSource<List<BonusReferralProgram>> {
        // The referral programs are fetched on the secondary dispatcher.
        return remote.observeReferralPrograms().flowOn(local.getSecondary())
    }
}
