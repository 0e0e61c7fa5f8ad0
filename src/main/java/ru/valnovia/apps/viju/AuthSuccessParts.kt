package ru.valnovia.apps.viju

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.Flow
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import kotlin.reflect.KClass

/**
 * The auth success screen's component is registered as NavigatorProvider (its navigator is the
 * screen's view model, MainTabsController).
 */
typealias AuthSuccessComponent = NavigatorProvider

fun NavigatorProvider.viewModelFactory(): MainTabsController = navigator

/** viewbindingpropertydelegate's reflection Fragment.viewBinding under its shrunk name. */
object we3 {
    fun <T : ViewBinding> a(fragment: Fragment, viewBindingClass: Class<T>, createMethod: CreateMethod) =
        fragment.viewBinding(viewBindingClass, createMethod)
}

/** fragment-ktx's createViewModelLazy under its shrunk name. */
object b91 {
    fun <VM : ViewModel> a(
        fragment: Fragment,
        viewModelClass: KClass<VM>,
        storeProducer: () -> ViewModelStore,
        factoryProducer: () -> ViewModelProvider.Factory,
    ): Lazy<VM> = fragment.createViewModelLazy(viewModelClass, storeProducer, factoryProducer)
}

/** Koin's parametersOf under its shrunk name. */
object hv1 {
    fun n(vararg parameters: Any?): ParametersHolder = parametersOf(*parameters)
}

/** Lays the screen out under the system bars. */
object ViewPreparer {
    fun prepare(view: View) {
        view.applyInsetsPadding()
    }
}

object FlowCollection {
    /**
     * Collects [flow] while [owner] is started (the view lifecycle: it stops with the view).
     */
    fun <T> collectWithLifecycle(flow: Flow<T>, owner: LifecycleOwner, action: (T) -> Unit) {
        flow.collectIn(owner, action)
    }
}

/**
 * Shows the success screen's caption and description.
 */
class AuthSuccessStateCollector(private val fragment: AuthSuccessFragment) : (AuthSuccessText) -> Unit {
    override fun invoke(text: AuthSuccessText) {
        val binding = fragment.binding
        binding.titleText.text = text.title
        binding.descriptionText.text = text.description
    }
}

/**
 * The close item of the success screen's toolbar: finishes like back and leaves the screen.
 */
class AuthSuccessMenuClickListener(private val fragment: AuthSuccessFragment) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_close) {
            fragment.isReady()
            fragment.router.exit()
        }
        return true
    }
}
