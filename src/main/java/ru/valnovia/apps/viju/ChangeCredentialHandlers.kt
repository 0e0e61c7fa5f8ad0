package ru.valnovia.apps.viju

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import retrofit2.HttpException
import ru.vellanix.apps.tv1000play.model.models.auth.User

/**
 * The login kind the user signed in with.
 */
val UserAuthApi.config: LoginType get() = getConfig()

/**
 * Whether a user is signed in, as it changes.
 */
fun UserAuthApi.observeAuthState(): Flow<Boolean> = isLoggedInFlow()

/**
 * Collects [flow] in [scope] with the given value and failure handlers; onComplete (when given)
 * runs after a normal end. defaults is the caller's default-argument mask and is not read.
 */
fun <T> Coroutines.collectIn(
    flow: Flow<T>,
    scope: CoroutineScope,
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit,
    onComplete: (() -> Unit)?,
    @Suppress("UNUSED_PARAMETER") defaults: Int,
): Job = flow.collectIn(scope, onNext, onError).also { job ->
    if (onComplete != null) job.invokeOnCompletion { cause -> if (cause == null) onComplete() }
}

/**
 * Collects this flow in [scope]: values to [onNext], a failure to [onError].
 */
fun <T> Flow<T>.launchCollect(scope: CoroutineScope, onNext: (T) -> Unit, onError: (Throwable) -> Unit): Job =
    collectIn(scope, onNext, onError)

/**
 * The message for a failed change of e-mail or phone: a value the backend refuses (HTTP 422) is
 * already in use, anything else is a connection error.
 */
private fun changeErrorMessage(resources: ResourcesProvider, error: Throwable, inUseRes: Int): String =
    resources.getString(
        if (error is HttpException && error.code() == 422) inUseRes else R.string.auth__error_cant_connect
    )

/**
 * The new e-mail address is saved: the screen goes back to Idle and the user delegate gets the
 * user as the backend returned it.
 */
class ChangeEmailResultHandler(private val viewModel: ChangeEmailViewModel) : (User?) -> Unit {
    override fun invoke(user: User?) {
        viewModel.mutableState.update(LoginState.Idle)
        if (user != null) {
            viewModel.settings.setUser(user.toUiUser())
        }
    }
}

class ChangeEmailErrorHandler(private val viewModel: ChangeEmailViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.mutableState.update(
            LoginState.Error(changeErrorMessage(viewModel.navigator, error, R.string.auth__email_is_already_in_use))
        )
    }
}

class ChangePhoneErrorHandler(private val viewModel: ChangePhoneViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.mutableState.value =
            LoginState.Error(changeErrorMessage(viewModel.settings, error, R.string.auth__phone_is_already_in_use))
    }
}

/** The ways the user signs in, as the sign-in events name them. */
object LoginMethod {
    val Email: LoginType get() = LoginType.Email
}

/** The sign-up counterpart of AuthSuccessEvent: the same event class, told apart by its code. */
typealias RegisterSuccessEvent = AnalyticsEvent5

/** The signed-in user's delegate: it holds the user of the session. */
val ChangeEmailViewModel.session: UserDelegate get() = settings

/** The user the delegate keeps for the session; null while none is loaded. */
val UserDelegate.user: UiUser? get() = (this as? UserDelegateImpl)?.user

val ChangeEmailViewModel.loginState: MutableStateStream<LoginState> get() = mutableState

/** Where the signed-in user's data is kept. */
val ChangeEmailViewModel.userData: UserDelegate get() = settings

fun UserDelegate.save(user: UiUser) = setUser(user)

fun User.mapToUiData(): UiUser = toUiUser()

/**
 * The string resources of a screen that can also leave it (ChangeEmailViewModel's navigator).
 */
interface ScreenResources : ResourcesProvider {
    fun back()
}

/**
 * [resources] for the screen that [router] shows; back() leaves it.
 */
class RouterResources(
    resources: ResourcesProvider,
    private val router: VideoListView,
) : ScreenResources, ResourcesProvider by resources {
    override fun back() = router.exit()
}
