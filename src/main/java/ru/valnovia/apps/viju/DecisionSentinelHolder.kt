package ru.valnovia.apps.viju

/** The sentinels of ConsensusDecider under the name it reads them by. */
object DecisionSentinel {
    /** No proposal has been decided yet (the NO_DECISION sentinel). */
    val NO_DECISION: Any get() = ru.valnovia.apps.viju.NO_DECISION
}
