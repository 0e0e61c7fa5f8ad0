/*
 * Holds a model in a LiveValue and replaces it through transform functions. It records each
 * Completable subscription so that dispose2 disposes all of them.
 */
package ru.valnovia.apps.viju

open class ModelPresenter<MODEL>(model: MODEL) : ViewModelOwner() {
    var executed = false
    val stateHolder = LiveValue(model)
    val scheduler = Schedulers.main()
    val subscriptions = mutableListOf<Disposable>()

    /**
     * Runs action at most once per presenter. The flag is set before the call, so an action that
     * throws is not run again.
     */
    inline fun runOnce(crossinline action: () -> Unit) {
        if (executed) return
        executed = true
        action()
    }

    override fun dispose2() {
        subscriptions.forEach {
            it.dispose()
        }
    }

    fun subscribe(
        completable: Completable,
        onCompleted: () -> Unit = {},
        onThrowable: (Throwable) -> Unit = { throwable: Throwable -> throwable.printStackTrace() }
    ): Disposable {
        // Work is subscribed on the main scheduler. By default, errors print their stack trace.
        val d = completable.subscribeOn(scheduler).subscribe(onCompleted, onThrowable).also {
            subscriptions.add(it)
        }
        return d
    }

    /** Update state with transforming function */
    inline fun update(onUpdate: (MODEL) -> MODEL) {
        val updated = onUpdate(stateHolder.currentValue)
        stateHolder.liveData.value = updated
    }
}
