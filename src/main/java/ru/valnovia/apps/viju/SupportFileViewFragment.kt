/*
 * Shows one support-chat file. It reads a UsedeskFile from the arguments, embeds a
 * UsedeskShowFileFragment for it, and connects the toolbar back button and the view model's query
 * events. Download requests arrive through onPair. If write-storage permission is already granted,
 * the view model's repository downloads the file at once. Otherwise the URL and name are stored in
 * the view model and a permission request is launched, whose result callback receives this
 * fragment.
 */
package ru.valnovia.apps.viju

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import ru.vellanix.apps.tv1000play.core.dagger.daggercomponent.FragmentComponentProviderProperty
import ru.vellanix.apps.tv1000play.feature.support.databinding.SupportFileViewFragmentLayoutBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.valnovia.apps.viju.createViewModelLazy

/**
 * A support file viewer fragment.
 */
internal class SupportFileViewFragment : Fragment(R.layout.support_file_view_fragment_layout), PairCallback2 {
    private val binding: SupportFileViewFragmentLayoutBinding by viewBinding(
        SupportFileViewFragmentLayoutBinding::class.java,
        CreateMethod.BIND,
    )

    /**
     * The component is built lazily from the app component's support dependencies, and the view
     * model factory below depends on it.
     */
    private val component: SupportFileComponent by FragmentComponentProviderProperty(
        SupportFileComponent::class,
        lazy { appComponent().supportDependencies() },
        false,
    )

    @get:JvmName("viewModelLazy")
    private val viewModel: SupportFileViewModel by createViewModelLazy(
        SupportFileViewModel::class,
        { viewModelStore },
        { ViewModelFactoryAdapter(component.viewModelFactory()) },
    )

    /** The view model for Java callers (the storage permission answer, ActionListener). */
    fun getViewModel(): SupportFileViewModel = viewModel

    /**
     * The launcher is registered as a field initializer because activity-result launchers must be
     * registered before the fragment is started.
     */
    private val filePicker =
        registerForActivityResult(RequestPermissionContract(), PermissionResultCallback(this))

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        view.applyInsetsPadding()

        // If the file argument is missing, no child fragment is added and the container stays
        // empty.
        requireArguments().getParcelable<UsedeskFile>("USEDESK_FILE")?.let { file ->
            val fileFragment =
                UsedeskShowFileFragment().apply {
                    arguments =
                        Bundle().apply {
                            putParcelable("fileKey", file)
                        }
                }

            childFragmentManager
                .beginTransaction()
                .add(R.id.container, fileFragment, null)
                .commit()
        }

        binding.toolbar.setNavigationOnClickListener(NavigationBackListener(this))

        // Events are collected against viewLifecycleOwner, so the handler is tied to the view's
        // lifetime rather than the fragment's.
        viewModel.queryFlow
            .collectIn(viewLifecycleOwner, SupportFileEventHandler(this))
    }

    override fun onPair(
        url: String,
        name: String,
    ) {
        when {
            ContextPermissions.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            ) == PackageManager.PERMISSION_GRANTED ->
                viewModel.run {
                    repository.download(url, name)
                    // The file name is emitted after the download starts, so observers learn which
                    // file is in progress.
                    stateFlow.emit(name)
                }

            else -> {
                viewModel.run {
                    // The pending URL and name are kept in the view model, which outlives the
                    // permission dialog, so they are still there when the answer arrives.
                    currentQuery = url
                    lastQuery = name
                }
                filePicker.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE, null)
            }
        }
    }

    companion object
}
