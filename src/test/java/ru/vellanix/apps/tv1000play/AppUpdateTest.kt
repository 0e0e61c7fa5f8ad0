package ru.vellanix.apps.tv1000play

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.vellanix.apps.tv1000play.RunningApp.launch
import ru.vellanix.apps.tv1000play.RunningApp.skipOnboarding
import stubs.backend.BackendServer

/**
 * J30, the in-app update prompt: at start the app asks the store (the update library's fake
 * manager, which has no update unless the test sets one) and prompts at most once a day.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp-xxhdpi")
class AppUpdateTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start(8080)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun anUpdateOfTheStoreIsPromptedAtStartOnceADay() {
        skipOnboarding()
        val store = RunningApp.application.component.appComponent().appUpdateManager as FakeAppUpdateManager
        launch()
        assertFalse(store.isConfirmationDialogVisible)

        store.setUpdateAvailable(2)
        launch()
        assertTrue(store.isConfirmationDialogVisible)

        store.userRejectsUpdate()
        launch()
        assertFalse(store.isConfirmationDialogVisible)
    }
}
