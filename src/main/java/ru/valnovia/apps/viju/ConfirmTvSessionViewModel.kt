package ru.valnovia.apps.viju

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Connects a TV to the signed-in account with the five-character code the TV shows. The screen
 * starts Idle; Initial marks a confirmation in progress, Done a confirmed code, CodeError a code the
 * backend refused and Error any other failure.
 */
class ConfirmTvSessionViewModel(
    private val resources: ResourcesProvider,
    private val confirmTvSessionUseCase: StringSuspendHandler,
    private val navigator: PromoScope,
    private val analytics: Analytics2,
) : ViewModelOwner() {

    internal val mutableState = MutableStateFlow<LoadResult>(LoadResult.Idle)
    internal val state: StateFlow<LoadResult> = mutableState.asStateFlow()

    /**
     * The code as typed; CodeTextWatcher keeps it current.
     */
    var code: String = ""

    init {
        analytics.track(AddTvScreen)
    }

    /**
     * Sends the current code to the backend. A rejected code (an HTTP client error) is shown at the
     * code field; anything else is a connection error.
     */
    fun requestCode() {
        val request = code
        mutableState.value = LoadResult.Initial
        viewModelScope.launch {
            mutableState.value = try {
                confirmTvSessionUseCase.handle(request)
                analytics.track(AddTvSuccessScreen)
                LoadResult.Done
            } catch (e: HttpException) {
                if (e.code() in 400..499) {
                    LoadResult.CodeError(resources.getString(R.string.account__wrong_tv_code))
                } else {
                    LoadResult.Error(resources.getString(R.string.account__error_cant_connect))
                }
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                LoadResult.Error(resources.getString(R.string.account__error_cant_connect))
            }
        }
    }

    /**
     * Forgets the typed code and any result shown for it.
     */
    fun clearCache() {
        code = ""
        mutableState.value = LoadResult.Idle
    }
}

/** The connect device screen's name for its view model. */
typealias ConnectDeviceViewModel = ConfirmTvSessionViewModel
