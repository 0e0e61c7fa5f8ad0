package ru.valnovia.apps.viju

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

class ShowQuizFinishAction(private val viewModel: QuizOnboardingViewModel) : suspend (CoroutineScope) -> Unit {
   override suspend fun invoke(p1: CoroutineScope) {
	  // Waits three seconds first; cancelling in that window skips both setCompleted and exit.
	  delay(3000L)
	  viewModel.router.setCompleted(true)
	  viewModel.navigator.exit()
   }

   /**
    * Runs the action in a scope of its own, which ends when the action is over.
    */
   suspend fun run() = coroutineScope { invoke(this) }
}
