/*
 * Turns a source of bonus referral program lists into a source of BonusUi lists. Collecting wraps
 * the downstream collector, so every emitted list is mapped item by item before it is passed on.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.bonus.BonusReferralProgram

class BonusProgramFlow(
    private val upstream: SuspendingSource<List<BonusReferralProgram>>
) : SuspendingSource<List<BonusUi>> {

    override suspend fun collect(collector: Collector<List<BonusUi>>) {
        upstream.collectInto(BonusProgramCollector(collector))
    }

    private class BonusProgramCollector(
        private val collector: Collector<List<BonusUi>>
    ) : Collector<List<BonusReferralProgram>> {

        override suspend fun emit(value: List<BonusReferralProgram>) {
            // A null info or referralUrl becomes an empty string; the other fields pass through in
            // BonusUi's constructor order.
            collector.emit(value.map { program ->
                BonusUi(
                    program.id,
                    program.title,
                    program.description,
                    program.duration,
                    program.info ?: "",
                    program.durationUnit,
                    program.startedAt,
                    program.finishedAt,
                    program.referralUrl ?: "",
                )
            })
        }
    }
}
