/*
 * Shows the user's device sessions, lets a row trigger a disconnect, and opens the connect-device
 * screen. A scoped component is created with the router as a parameter and supplies the view
 * model's owner. For the view's lifetime, the view model's flows are collected into three places:
 * state goes to an error-dialog handler, messages become snackbars, and sessions feed the list
 * adapter. A result posted under CONNECT_DEVICE_REQUEST_CODE decides whether a success or a
 * failure dialog follows a connection attempt.
 */
package ru.valnovia.apps.viju

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.vellanix.apps.tv1000play.core.dagger.daggercomponent.FragmentComponentProviderProperty
import ru.vellanix.apps.tv1000play.feature.mobile.account.databinding.DevicesFragmentLayoutBinding
import org.koin.core.parameter.parametersOf

class DevicesFragment : Fragment(R.layout.devices_fragment_layout) {

    private val binding: DevicesFragmentLayoutBinding by viewBinding()

    /**
     * The router parameter is wrapped in lazy, so router() is only called when the component is
     * first resolved.
     */
    private val componentProperty = FragmentComponentProviderProperty(
        ScopedProvider::class,
        lazy { parametersOf(router()) },
        false
    )

    private val component: ScopedProvider by componentProperty

    /**
     * The factory reads component.viewModelOwner, so the first viewModel access also resolves the
     * scoped component.
     */
    internal val viewModel: DevicesViewModel by viewModels {
        ViewModelFactory(component.viewModelOwner)
    }

    internal val adapter: AdapterDelegatesAdapter<DeviceSession> by lazy {
        AdapterDelegatesAdapter(SessionDelegate { viewModel.disconnectDevice() })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.applyInsetsPadding()
        viewModel.state.collectIn(viewLifecycleOwner, ErrorDialogHandler(this))
        viewModel.messages.collectIn(viewLifecycleOwner) { message ->
            val context = context ?: return@collectIn
            snackbar(
                indicatorMessage = IndicatorMessage.Text(message.toString(context))
            ).show()
        }
        viewModel.sessions.collectIn(viewLifecycleOwner, adapter::submitList)

        binding.devicesList.run {
            adapter = this@DevicesFragment.adapter
            addItemDecoration(ListDividerDecoration(context, R.drawable.rect_background, R.dimen.margin_zero))
        }
        binding.toolbar.setNavigationOnClickListener {
            router().exit()
        }
        binding.connectButton.setOnClickListener {
            router().navigateTo(ConnectDeviceFragmentScreen())
        }
        // Only a result read as true shows the success dialog; every other result shows the
        // failure dialog.
        listenResult(CONNECT_DEVICE_REQUEST_CODE) { result ->
            val isSuccess = result.toBooleanOrFalse()
            if (isSuccess) {
                showSuccessConnectedDeviceDialog()
            } else {
                showFailConnectedDeviceDialog()
            }
        }
    }

    /**
     * Touches the view binding, so it must only be called while the fragment's view exists.
     */
    internal fun setLoadingVisible(isLoadingVisible: Boolean): Unit {
        binding.loadingLayout.isVisible = isLoadingVisible
    }

    companion object {
        private const val CONNECT_DEVICE_REQUEST_CODE = "CONNECT_DEVICE_REQUEST_CODE"
    }
}
