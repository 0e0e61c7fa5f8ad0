/*
 * Keeps the state for changing an email: a login state that starts at Idle, an email stream
 * prefilled from the arguments, and a flag for whether submitting is allowed. submit() sets the
 * state to Loading, then collects the user fetch for the current session token in the view model
 * scope. Results go to a ChangeEmailResultHandler and errors go to a ChangeEmailErrorHandler, both
 * built around this view model. canSubmit re-derives its value from each login-status emission.
 */
package ru.valnovia.apps.viju

class ChangeEmailViewModel(
        @JvmField val args: ChangeEmailArgs,
        @JvmField val authRepository: UserAuthApi,
        @JvmField val navigator: ScreenResources,
        @JvmField val validator: Validator,
        @JvmField val emailUseCase: UserProvider,
        @JvmField val analytics: Analytics,
        @JvmField val settings: UserDelegate,
) : ViewModelOwner() {
    @JvmField
    val mutableState: MutableStateStream<LoginState> = StateStreams.create(LoginState.Idle)
    @JvmField
    val state: StateStream<LoginState> = StreamUtils.readOnlyState(mutableState)
    // The trailing arguments select the factory's default parameters.
    @JvmField
    val mutableEmail: MutableCount<String> = SharedStreams.create(1, null, 2)
    @JvmField
    val email: SharedStream<String> = StreamUtils.readOnlyShared(mutableEmail)

    init {
        // Prefills the email input with the address passed in the arguments.
        val initialEmail = args.email
        // A null email leaves the email stream without any published value.
        if (initialEmail != null) {
            (mutableEmail as EmittingStream<String>).tryPublish(initialEmail)
        }
    }

    /**
     * Each collection of canSubmit subscribes to authRepository.isLoggedInFlow() anew through
     * MappedFlow.
     */
    @JvmField
    val canSubmit: SuspendingSource<Boolean> =
            MappedFlow(authRepository.isLoggedInFlow(), this)

    fun submit() {
        // The state becomes Loading before collection starts, so observers see Loading before any
        // result or error handler runs.
        mutableState.update(LoginState.Loading)
        Coroutines.collectIn(
                emailUseCase.fetchUser(authRepository.getSessionToken()),
                AndroidExtensions.viewModelScope(this),
                ChangeEmailResultHandler(this),
                ChangeEmailErrorHandler(this),
                null,
                8,
        )
    }

    class MappedFlow(
            @JvmField val upstream: SuspendingSource<Boolean>,
            @JvmField val viewModel: ChangeEmailViewModel,
    ) : SuspendingSource<Boolean> {

        override suspend fun collect(collector: Collector<Boolean>) {
            upstream.collectInto(MappingCollector(collector, viewModel))
        }

        class MappingCollector(
                @JvmField val downstream: Collector<Boolean>,
                @JvmField val viewModel: ChangeEmailViewModel,
        ) : Collector<Boolean> {

            /**
             * For example, logged in (true) with config Primary emits true, while true with any
             * other config emits false, as does false.
             */
            override suspend fun emit(value: Boolean) {
                val result =
                        value &&
                                viewModel.authRepository.config == LoginType.Primary
                downstream.emit(result)
            }
        }
    }

    class ChangeEmailArgs(@JvmField val email: String?)
}
