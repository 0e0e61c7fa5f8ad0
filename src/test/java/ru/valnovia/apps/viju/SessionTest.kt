package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import ru.vellanix.apps.tv1000play.Backend
import ru.vellanix.apps.tv1000play.RunningApp

/**
 * The session and token lifecycle and the sign-up / sign-in it rests on, through the running
 * app's own chain as AppComponent joins it: its ApiService (AuthRepositoryImpl3 over
 * AuthNetworkDataSourceImpl and the Room user cache), NetworkModule (HeaderInterceptor,
 * SessionAuthenticator, which refreshes through that repository), the token store in the app's
 * preferences and the LogoutUseCase. The backend is the stand-in, in-process.
 */
@RunWith(RobolectricTestRunner::class)
class SessionTest {

    @get:Rule
    val backend = Backend()

    private lateinit var authPreferences: AuthPreferences
    private lateinit var repository: ApiService
    private lateinit var logoutUseCase: LogoutUseCase

    private val email = "j31-${System.nanoTime()}@example.com"
    private val password = "secret-1"

    @Before
    fun setUp() {
        val component = RunningApp.application.component
        repository = component.provideApiService()
        authPreferences = AuthPreferencesStore(component.providePreferencesManager())
        logoutUseCase = component.provideLogoutUseCase()
    }


    /** Status of GET /api/v1/users/current sent with [token], outside the app's client. */
    private fun currentUserStatus(token: String): Int =
        OkHttpClient().newCall(
            Request.Builder()
                .url("http://127.0.0.1:8080/api/v1/users/current")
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
        backend.server.setAccessTokenSeconds(1)
        val signedIn = repository.signInOrSignUp()
        val oldToken = authPreferences.getToken()
        val oldRefreshToken = authPreferences.getRefreshToken()
        Thread.sleep(1_500)
        assertEquals(401, currentUserStatus(oldToken))

        // The 401 goes to SessionAuthenticator, which refreshes through this repository and
        // repeats the request with the new token: the caller sees the user, not User.empty().
        backend.server.setAccessTokenSeconds(900)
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
        backend.server.setAccessTokenSeconds(1)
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

    private suspend fun ApiService.signInOrSignUp(): String =
        signUp("", email, password, mapOf("name" to "Tester")).first().user.id
}
