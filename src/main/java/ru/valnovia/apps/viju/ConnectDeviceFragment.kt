/*
 * Screen for entering a device-connection code. The layout is bound through a view-binding
 * delegate, and a Dagger component comes from FragmentComponentProviderProperty using this
 * fragment's dependencies. The view model is built from that component. onViewCreated wires the
 * toolbar, state collection and the code field. The companion helpers let a state collector show
 * or hide the loading indicator and display a code error.
 */
package ru.valnovia.apps.viju

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.vellanix.apps.tv1000play.core.dagger.daggercomponent.FragmentComponentProviderProperty
import ru.vellanix.apps.tv1000play.feature.mobile.account.databinding.ConnectDeviceFragmentLayoutBinding
import ru.vellanix.apps.tv1000play.feature.mobile.account.di.component.ConnectDeviceComponent

class ConnectDeviceFragment : Fragment(R.layout.connect_device_fragment_layout) {
    private val binding: ConnectDeviceFragmentLayoutBinding by viewBinding(CreateMethod.BIND)
    private val component: ConnectDeviceComponent by FragmentComponentProviderProperty(
        ConnectDeviceComponent::class,
        lazy { parametersFor(dependenciesOf(this)) },
        false
    )
    /**
     * Created lazily on first access; the first access also resolves the component, which supplies
     * the view model through SingleViewModelFactory.
     */
    internal val viewModel: ConnectDeviceViewModel by viewModels {
        SingleViewModelFactory(component.viewModel())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        applyInsetsPadding(view)
        val toolbar = binding.toolbar
        toolbar.setOnMenuItemClickListener(ToolbarMenuListener(this))
        // Tied to viewLifecycleOwner, so collection follows the view's lifecycle and not the
        // fragment's.
        collectIn(
            viewModel.state,
            viewLifecycleOwner,
            ConnectDeviceStateCollector(this)
        )
        val pinCode = binding.code
        pinCode.addTextChangedListener(CodeTextWatcher(this))
        // binding.code, pinCode and pinCode2 are the same view; it gets two text watchers, added
        // in this order, plus a click listener.
        val pinCode2 = binding.code
        val length: Int = binding.code.itemCount
        pinCode2.addTextChangedListener(ClearOnDeleteWatcher(length, pinCode2))
        val textView = binding.code
        val itemCount: Int = binding.code.itemCount
        textView.setOnClickListener(CodeClickListener(textView, itemCount))
        val drawable: Drawable = binding.progressLoading.indeterminateDrawable
        val requireContext: Context = requireContext()
        // The indeterminate progress drawable is tinted with the color getColorInt resolves for
        // the decorationColor attribute.
        drawable.setTint(getColorInt(requireContext, R.attr.decorationColor))
    }

    companion object {
        @JvmStatic
        fun setLoadingVisible(fragment: ConnectDeviceFragment, loading: Boolean) {
            val progressLoading: View = fragment.binding.progressLoading
            // 0 and 8 are View.VISIBLE and View.GONE, so a hidden indicator takes no layout space.
            progressLoading.setVisibility(if (loading) 0 else 8)
        }

        @JvmStatic
        fun updateCodeText(fragment: ConnectDeviceFragment, codeError: String?) {
            val binding = fragment.binding
            binding.textError.setText(codeError)
            val pinCode = binding.code
            val requireContext: Context = fragment.requireContext()
            val errorColor: Int =
                if (codeError != null && codeError.length > 0) R.attr.errorColor else R.attr.decorationColor
            pinCode.setLineColor(getColorInt(requireContext, errorColor))
        }
    }
}
