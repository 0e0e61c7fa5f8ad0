package ru.valnovia.apps.viju

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.CreateMethod
import ru.vellanix.apps.tv1000play.core.dagger.daggercomponent.FragmentComponentProviderProperty
import ru.vellanix.apps.tv1000play.feature.mobile.tab.databinding.TabFragmentLayoutBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class TabFragment : Fragment(R.layout.tab_fragment_layout) {

    val binding: TabFragmentLayoutBinding by viewBinding(
        TabFragmentLayoutBinding::class.java,
        CreateMethod.BIND
    )

    private val component: TabComponent by FragmentComponentProviderProperty(
        TabComponent::class,
        lazy { parentComponent(componentHolder(this)) },
        false
    )

    private val viewModel: TabViewModel by viewModels { ViewModelFactory(component.playerState) }

    //Вкладки нижней навигации: заголовок, иконка и фрагмент.
    val tabs: List<TabItem> by lazy { component.playlist }

    //Текщий показываемый фрагмент
    private var currentFragment: Fragment? = null
    var currentTabId: Int = -1

    /** The bottom navigation's item id of the current tab (item ids are the tab indexes). */
    val selectedItemId: Int
        get() = currentTabId

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restores the saved tab before super.onCreate; -1 means nothing was saved and a default
        // is picked in onViewCreated.
        currentTabId = savedInstanceState?.getInt(CURRENT_TAB_ITEM_ID_KEY, -1) ?: -1
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (requireActivity().isPortrait()) {
            view.applyInsetsPaddingSides(Side.LEFT, Side.RIGHT)
        }

        //Инициализирует ViewModel
        val viewModel = viewModel
        val navigationView = binding.bottomNavigation
        // The menu item id equals the index in tabs, so selectTab can use itemId directly as a
        // list index.
        tabs.forEachIndexed { i, tabItem ->
            navigationView.menu.add(0, i, i, tabItem.title).setIcon(tabItem.icon)
        }

        navigationView.setOnNavigationItemSelectedListener { item ->
            //Обработчик клика на выбор таба на нижней навигации
            selectTab(item.itemId).let { true }
        }
        // A tab selected again (as the posted selection does) stays as it is; without this the
        // bottom navigation hands reselections to the listener above, which posts the selection again.
        navigationView.setOnNavigationItemReselectedListener { }

        if (currentTabId == -1) {
            // Falls back to the first tab marked selected, else to index 0. With an empty tabs
            // list, selectTab(0) throws.
            currentTabId = tabs.indexOfFirst { it.selected }.takeIf { it >= 0 } ?: 0
        }
        selectTab(currentTabId)

        collectIn(component.playerSettings.toFlow(), viewLifecycleOwner, TabSettingsObserver(this))

        component.playerControls.listener = TabControlsListener(this)
    }

    /**
     * Заменяет на экране фрагмент, связанный с тэгом конкретной вкладки,
     * в связи с выбором этой вкладки в меню.
     */
    fun selectTab(id: Int) {
        // An id outside tabs throws, and so does a scope that is not a FragmentScope.
        val tabItem = tabs[id]
        currentTabId = id
        val scope: FragmentScope =
            requireNotNull(tabItem.scope as? FragmentScope)

        // The first visible child fragment is treated as the one currently on screen.
        currentFragment =
            childFragmentManager.fragments.find { fragment -> !fragment.isHidden }
        val fragment: Fragment? =
            childFragmentManager.findFragmentByTag(scope.getTag())

        with(binding.bottomNavigation) {
            // The binding only exists while the fragment has a view, so the selection is restored
            // only then.
            post { if (view != null) binding.bottomNavigation.selectedItemId = this@TabFragment.selectedItemId }
        }


        //предотвращаем создание дубликата, если фрагмент в текущей вкладке уже созадан
        if (currentFragment != null && fragment != null && currentFragment == fragment) return

        val transaction = childFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            android.R.anim.fade_in,
            android.R.anim.fade_out,
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )

        // The new fragment is added under the scope tag so findFragmentByTag finds it on later
        // selections.
        if (fragment == null) {
            transaction.add(
                R.id.fragment_tab_container,
                scope.fragmentProvider().apply {
                    tagFragment(scope.toString())
                },
                scope.getTag()
            )
        }

        if (currentFragment != null) {
            transaction.hide(currentFragment!!)
        }
        if (fragment != null) {
            transaction.show(fragment)
        }
        currentFragment = fragment
        transaction.commit()
    }

    override fun onDestroyView() {
        // Drops the listener set in onViewCreated, which holds a reference to this fragment.
        component.playerControls.clearListener()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reselects on every resume; selectTab returns early when the tab's fragment is already
        // the visible one.
        selectTab(currentTabId)

    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Read back in onCreate to restore the tab.
        outState.putInt(CURRENT_TAB_ITEM_ID_KEY, currentTabId)

    }

    companion object {
        private const val CURRENT_TAB_ITEM_ID_KEY = "current_tab_item_id_key"
    }
}
