package ru.vellanix.apps.tv1000play

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.vellanix.apps.tv1000play.RunningApp.launch
import ru.vellanix.apps.tv1000play.RunningApp.skipOnboarding

/**
 * The in-app update prompt: at start the app asks the store (the update library's fake
 * manager, which has no update unless the test sets one) and prompts at most once a day.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp-xxhdpi")
class AppUpdateTest {

    @get:Rule
    val backend = Backend()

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
