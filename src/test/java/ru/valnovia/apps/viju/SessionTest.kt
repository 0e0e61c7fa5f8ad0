package ru.valnovia.apps.viju

import android.app.Application
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import ru.vellanix.apps.tv1000play.model.models.auth.User
import stubs.backend.BackendServer

/**
 * J31 (session and token lifecycle) and the J18 sign-up / sign-in it rests on, through the app's
 * own chain as AppComponent joins it: AuthPreferencesStore over SharedPreferencesStore,
 * VisitorIdProvider2, NetworkModule (HeaderInterceptor, SessionAuthenticator, kotlinx converter),
 * AuthNetworkDataSourceImpl(AuthApi) and AuthRepositoryImpl3 as the ApiService the authenticator
 * refreshes with; SessionRefresher is the LogoutUseCase. The backend is the stand-in, in-process.
 *
 * ApiService.signUp / signInWithPassword take (phoneNumber, email, password...): the data source
 * builds SignUpRequest / SignInPasswordRequest (phoneNumber, email, password, device) positionally
 * from them; an email sign-in leaves the phone number empty.
 *
 * Only the local user cache is replaced: AuthDatabaseDataSource needs the Room UserDao, so the
 * repository's localSource here keeps the last saved user in memory (the same two calls
 * AuthRepositoryImpl3 makes on it: saveUser and getCurrentUser(userId)).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionTest {

    private lateinit var server: BackendServer
    private lateinit var authPreferences: AuthPreferences
    private lateinit var network: NetworkModule
    private lateinit var repository: AuthRepositoryImpl3
    private lateinit var logoutUseCase: LogoutUseCase

    private val email = "j31-${System.nanoTime()}@example.com"
    private val password = "secret-1"

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        val application: Application = RuntimeEnvironment.getApplication()
        val preferences = object : PreferencesManager,
            PreferenceStorage by SharedPreferencesStore(application, "session_test_preferences") {}
        authPreferences = AuthPreferencesStore(preferences)
        val deviceIdGenerator = DeviceIdGenerator { UUID.randomUUID().toString() }
        val visitorIdProvider = VisitorIdProvider2(preferences, deviceIdGenerator)

        network = NetworkModule(
            "http://127.0.0.1:${server.port()}/",
            authPreferences,
            visitorIdProvider,
            object : InstanceProvider<ApiService> {
                override fun get(): ApiService = repository
            },
        )
        val remote = AuthNetworkDataSourceImpl(network.create(AuthApi::class.java))
        val local = object : AuthNetworkDataSource by remote {
            private var cached: User? = null
            override suspend fun saveUser(user: User) {
                cached = user
            }
            override fun getUserById(id: String): Flow<List<User>> =
                flowOf(listOfNotNull(cached?.takeIf { it.id == id }))
            // Delegation forwards the interface's default members too, so this one is routed back
            // to the cache explicitly.
            override fun getCurrentUser(userId: String): Flow<List<User>> = getUserById(userId)
        }
        repository = AuthRepositoryImpl3(
            remoteSource = remote,
            localSource = local,
            tokenStorage = authPreferences,
            deviceIdProvider = DeviceIdProviderImpl(preferences, deviceIdGenerator),
            headersProvider = visitorIdProvider,
            appInfoProvider = object : AppInfoProvider {
                override fun getAppInfo() = AppInfoProvider.AppInfo("android")
            },
            timeProvider = object : CountProvider {
                override fun count() = 1
            },
            analytics = UserIdHolder(),
        )
        logoutUseCase = SessionRefresher(repository)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** Status of GET /api/v1/users/current sent with [token], outside the app's client. */
    private fun currentUserStatus(token: String): Int =
        OkHttpClient().newCall(
            Request.Builder()
                .url("http://127.0.0.1:${server.port()}/api/v1/users/current")
                .header("Authorization", token)
                .build()
        ).execute().use { it.code }

    @Test
    fun signUpStoresTheSessionAndLogoutRevokesIt() = runBlocking {
        val userAuth = repository.signUp("", email, password, mapOf("name" to "Tester")).first()

        assertTrue(authPreferences.getToken().isNotEmpty())
        assertEquals(userAuth.auth.token, authPreferences.getToken())
        assertEquals(userAuth.auth.refreshToken, authPreferences.getRefreshToken())
        assertEquals(userAuth.user.id, authPreferences.getUserId())
        val token = authPreferences.getToken()
        assertEquals(200, currentUserStatus(token))

        logoutUseCase.logout()

        // The stored session is gone and the backend no longer accepts its token.
        assertEquals("", authPreferences.getToken())
        assertEquals("", authPreferences.getRefreshToken())
        assertEquals("", authPreferences.getUserId())
        assertEquals(401, currentUserStatus(token))
    }

    @Test
    fun signInWithPasswordSendsTheLoginAndThePassword() = runBlocking {
        repository.signUp("", email, password, mapOf("name" to "Tester")).first()
        logoutUseCase.logout()

        val userAuth = repository.signInWithPassword("", email, password).first()

        assertEquals(userAuth.auth.token, authPreferences.getToken())
        val user = repository.getCurrentUser().first()
        assertEquals(userAuth.user.id, user.id)
        assertEquals(email, user.email)
    }

    @Test
    fun wrongPasswordIsRejectedAndStoresNothing() = runBlocking {
        repository.signUp("", email, password, mapOf("name" to "Tester")).first()
        logoutUseCase.logout()

        try {
            repository.signInWithPassword("", email, "wrong-password").first()
            fail("a wrong password must not sign in")
        } catch (e: HttpException) {
            assertEquals(422, e.code())
        }
        assertEquals("", authPreferences.getToken())
    }

    @Test
    fun expiredAccessTokenIsRefreshedAndTheRequestRepeated() = runBlocking {
        server.setAccessTokenSeconds(1)
        val signedIn = repository.signInOrSignUp()
        val oldToken = authPreferences.getToken()
        val oldRefreshToken = authPreferences.getRefreshToken()
        Thread.sleep(1_500)
        assertEquals(401, currentUserStatus(oldToken))

        // The 401 goes to SessionAuthenticator, which refreshes through this repository and
        // repeats the request with the new token: the caller sees the user, not User.empty().
        server.setAccessTokenSeconds(900)
        val user = repository.getCurrentUser().first()

        assertEquals(signedIn, user.id)
        assertNotEquals(oldToken, authPreferences.getToken())
        assertNotEquals(oldRefreshToken, authPreferences.getRefreshToken())
        assertEquals(200, currentUserStatus(authPreferences.getToken()))

        // Logout after a refresh revokes the refreshed session.
        val refreshedToken = authPreferences.getToken()
        logoutUseCase.logout()
        assertEquals(401, currentUserStatus(refreshedToken))
    }

    @Test
    fun failedRefreshDropsTheAccessTokenAndTheCallerGetsNoUser() = runBlocking {
        server.setAccessTokenSeconds(1)
        repository.signInOrSignUp()
        // Another device ends this session: the refresh token stops working too.
        val sessionId = repository.getSessions().first().first().id
        repository.deleteSession(sessionId)
        Thread.sleep(1_500)

        val user = repository.getCurrentUser().first()

        assertEquals("", user.id)
        assertEquals("", authPreferences.getToken())
        assertEquals("", authPreferences.getRefreshToken())
    }

    private suspend fun AuthRepositoryImpl3.signInOrSignUp(): String =
        signUp("", email, password, mapOf("name" to "Tester")).first().user.id
}
