/*
 * Hosts the app's single-activity shell: it resolves a RootComponent lazily, normalizes incoming
 * intents and picks the first screen. Intent data goes through normalizeIntentData, which may copy
 * a "branch" extra into the data and set branch_force_new_session, and then through
 * handleBranchIntent. That method either builds a ym.e at once or defers a BranchLinkHandler until
 * startupState is ready. openRootScreen hands the navigator to the router in onCreate, onStart and
 * onResumeFragments. Back presses go to the router of the deepest visible fragment unless its
 * StateChecker reports ready.
 */
package ru.vellanix.apps.tv1000play.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import ru.vellanix.apps.tv1000play.core.dagger.daggercomponent.ActivityComponentProviderProperty
import ru.valnovia.apps.viju.AccessPolicy
import ru.valnovia.apps.viju.ActionListener
import ru.valnovia.apps.viju.BranchLinkHandler
import ru.valnovia.apps.viju.NavigatorHandler
import ru.valnovia.apps.viju.OnboardingPreferences
import ru.valnovia.apps.viju.R
import ru.valnovia.apps.viju.RequestFactory
import ru.valnovia.apps.viju.RootComponent
import ru.valnovia.apps.viju.RootNavigator
import ru.valnovia.apps.viju.RouterProvider
import ru.valnovia.apps.viju.SplashThemeHelper
import ru.valnovia.apps.viju.StateChecker
import ru.valnovia.apps.viju.VideoListView
import ru.valnovia.apps.viju.booleanOrFalse
import ru.valnovia.apps.viju.getColorInt
import androidx.appcompat.app.AppCompatActivity
import ru.valnovia.apps.viju.isOnlyPortraitAttr
import ru.valnovia.apps.viju.o14
import ru.valnovia.apps.viju.q7
import ru.valnovia.apps.viju.router
import ru.valnovia.apps.viju.setLightSystemBars
import ru.valnovia.apps.viju.setSystemBarsVisible
import ru.valnovia.apps.viju.showPaymentScreen
import ru.valnovia.apps.viju.ym

class RootActivity : AppCompatActivity(), RouterProvider {

    val componentProvider = ActivityComponentProviderProperty(RootComponent::class, lazy { null })

    val component: RootComponent by componentProvider
    /**
     * Created on first access, which is openRootScreen in onCreate after setContentView, so
     * fragment_container already exists by then.
     */
    val navigator: NavigatorHandler by lazy {
        RootNavigator(this, R.id.fragment_container,
            component.navigationConfig(), supportFragmentManager)
    }
    val router: VideoListView by lazy { component.router() }
    val destinations: RequestFactory by lazy { component.requestFactory() }
    val authChecker: OnboardingPreferences by lazy { component.onboardingPreferences() }
    val accessPolicy: AccessPolicy by lazy { component.accessPolicy() }
    /**
     * Created eagerly and reused as the callback of every ym.e built in handleBranchIntent.
     */
    val branchCallbacks: ym.c = ActionListener(this)

    override fun provideRouter(): VideoListView = router

    fun openRootScreen() {
        router.showError(navigator)
    }

    /**
     * In onNewIntent, setIntent runs before this call, so this.intent and the parameter are the
     * same intent there.
     */
    fun handleBranchIntent(intent: Intent?, configure: (ym.e) -> Unit) {
        // The flag is read from the activity's current intent
        if (this.intent?.getBooleanExtra("branch_force_new_session", false).booleanOrFalse()) {
            ym.e(this, null).apply {
                callback = branchCallbacks
                uri = intent?.data
                configure(this)
            }
        } else {
            // Queued rather than run directly, so the link is handled only once startupState is
            // ready.
            val branchHandler = BranchLinkHandler(intent, this)
            component.startupState().runWhenReady(branchHandler)
        }
    }

    fun normalizeIntentData(intent: Intent?) {
        val data = intent?.data
        val branchData = intent?.getStringExtra("branch")?.let {
            Uri.parse(it)
        }
        if (data == null && intent != null) {
            intent.data = branchData
        }
        if ((intent?.data?.authority) == "redirect.example") {
            intent?.putExtra("branch_force_new_session", true)
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Forces the light theme and re-applies it to the active delegates
        val mode = q7.a
        val mode2 = q7.a

        // The value is set, and d() is called on each delegate still referenced, only when it is
        // not already 1; cleared references yield null and are skipped.
        if (mode2 != 1) {
            q7.a = 1
            synchronized(q7.c_3) {
                for (reference in q7.b) {
                    reference.get()?.d()
                }
            }
        }

        // API 31 and later use o14 and older releases use SplashThemeHelper; either is applied
        // before super.onCreate.
        val splashTheme = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            o14(this)
        } else SplashThemeHelper(this)
        splashTheme.applySplashTheme()

        super.onCreate(savedInstanceState)

        // Normalizing here means onStart's handleBranchIntent reads the rewritten data and flag.
        intent?.let {
            normalizeIntentData(it)
            setIntent(it)
        }

        setContentView(R.layout.activity_main)
        openRootScreen()

        setSystemBarsVisible(true)
        window.setStatusBarColor(getColorInt(R.attr.transparentColor))
        window.setNavigationBarColor(getColorInt(R.attr.navigationBarColor))
        setLightSystemBars(true)

        // Only on a fresh launch, so a recreated activity does not push a start screen again.
        if (savedInstanceState == null) {
            // Checks run in order, so incomplete onboarding wins over the payment check even for
            // an authorized user without access.
            val showStartScreen: () -> Unit = {
                if(authChecker.isCompleted().not()) {
                    router.updateVideo(destinations.showHome())
                } else if (component.startupState().isAuthorized.value && accessPolicy.isGranted().not()) {
                    router.showPaymentScreen(destinations.showPayment())
                } else {
                    router.updateVideo(destinations.showFavorites())
                }
            }

            // Deferred so that isAuthorized is read only after startup reports ready.
            component.startupState()
                    .runWhenReady(showStartScreen)
            component.appUpdateChecker().checkForUpdate(this)

            requestedOrientation = if (isOnlyPortraitAttr) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            else ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        }
    }

    override fun onNewIntent(intent: Intent) {
        normalizeIntentData(intent)
        super.onNewIntent(intent)
        setIntent(intent)

        // Here the ym.e always gets forceNewSession before start(); the onStart path only calls
        // start().
        handleBranchIntent(intent) { e ->
            e.forceNewSession = true
            e.start()
        }
    }

    override fun onPause() {
        super.onPause()
        router.showLoading()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        openRootScreen()
    }

    override fun onStart() {
        super.onStart()
        openRootScreen()

        handleBranchIntent(intent) { e -> e.start() }
    }

    /**
     * Each level's fallback builds the state of the parent fragment, so the deepest visible
     * fragment wins: with visible A and, inside it, visible B that has no visible children, the
     * result is B's router, plus B if it is a StateChecker.
     */
    fun resolveNavigationState(manager: FragmentManager, fallback: () -> NavigationState): NavigationState {
        // The any check guarantees that first below finds a match.
        return if (manager.fragments.run { size > 0 && this.any { it.isVisible } }) {
            val fragment = manager.fragments.first { it.isVisible }
            resolveNavigationState(fragment.childFragmentManager) {
                    NavigationState(fragment.router, fragment as? StateChecker)
                }
        } else {
            fallback()
        }
    }

    override fun onBackPressed() {
        val state = resolveNavigationState(supportFragmentManager) { NavigationState(router, null) }
        // The router's onBack runs unless the backHandler's isReady yields true.
        if(state.backHandler?.isReady().booleanOrFalse().not()) {
            state.router.onBack()
        }
    }

    class NavigationState(val router: VideoListView, val backHandler: StateChecker?)
}
