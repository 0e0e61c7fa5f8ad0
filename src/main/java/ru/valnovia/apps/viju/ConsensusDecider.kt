package ru.valnovia.apps.viju

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * The first proposal stored by compare-and-set becomes the decision for every later apply call.
 */
abstract class ConsensusDecider<A>: Transformer() {

    private companion object {
        @JvmStatic
        private val consensusUpdater = AtomicReferenceFieldUpdater.newUpdater(
            ConsensusDecider::class.java, Any::class.java, "_consensus"
        )
    }

    @Volatile
    private var _consensus: Any? = DecisionSentinel.NO_DECISION

    abstract fun propose(value: A): Any?

    abstract fun onDecided(value: A, decision: Any?)

    @Suppress("UNCHECKED_CAST")
    final override fun apply(eval: Any?): Any? {
        // Read to a local variable for efficiency
        var result = _consensus
        if (result === DecisionSentinel.NO_DECISION) {
            // propose may run on several threads at once. Only one result wins, and the other
            // proposals are discarded.
            result = propose(eval as A)
            // Read consensus again
            val current = _consensus
            if (current !== DecisionSentinel.NO_DECISION) {
                // Consensus was established by somebody else
                result = current
            }
            else if (!consensusUpdater.compareAndSet(this, DecisionSentinel.NO_DECISION, result))  {
                // Consensus was established by somebody else concurrently with our read
                result = _consensus
            }
        }
        // Runs on every call, with the caller's value and the shared decision.
        onDecided(eval as A, result)
        return result
    }
}
