/*
 * A dialog fragment that previews one file passed in its arguments under "fileKey". It stores the
 * file in the view model state and redraws from a state observer that compares the old and new
 * state. Image types are loaded into an image view, and other types show only their name and size.
 * Tapping the image toggles the blurred toolbar and bottom bar. Share and download run through
 * runActionWithStoragePermission, and binding must be assigned in onCreateView before the
 * listeners, blur setup or onViewCreated touch it.
 */
package ru.valnovia.apps.viju

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.viewModels
import eightbitlab.com.blurview.BlurView

internal class UsedeskShowFileFragment : BaseDialogFragment() {
    /**
     * The state holder is scoped to this fragment, so it survives view recreation but not the
     * fragment itself.
     */
    val viewModel: PaymentModel by viewModels()

    /**
     * Assigned in onCreateView, and any access before that throws.
     */
    lateinit var binding: ShowFileBinding

    /**
     * Looks up every child view once, so a layout missing one of these ids fails when the holder
     * is built, because findViewById returns null into a non-null property.
     */
    class ShowFileBinding(rootView: View, theme: Int) : RecyclerViewHolder(rootView, theme) {
        val toolbar: BlurView = rootView.findViewById(R.id.l_toolbar)
        val bottom: BlurView = rootView.findViewById(R.id.l_bottom)
        val image: ViewGroup = rootView.findViewById(R.id.l_image)
        val file: ViewGroup = rootView.findViewById(R.id.l_file)

        val loading: ProgressBar = rootView.findViewById(R.id.pb_loading)
        val back: ImageView = rootView.findViewById(R.id.iv_back)
        val share: ImageView = rootView.findViewById(R.id.iv_share)
        val error: ImageView = rootView.findViewById(R.id.iv_error)

        val imageView: ImageView = rootView.findViewById(R.id.iv_image)

        val title: TextView = rootView.findViewById(R.id.tv_title)

        val fileName: TextView = rootView.findViewById(R.id.tv_file_name)
        val fileSize: TextView = rootView.findViewById(R.id.tv_file_size)
        val download: ImageView = rootView.findViewById(R.id.iv_download)
    }

    /**
     * Blurs against the fragment's own root view, so blur setup needs binding to be assigned
     * first.
     */
    private fun configureBlur(view: BlurView) {
        val decorView = binding.itemView as ViewGroup

        view.setupWith(decorView)
            .setFrameClearDrawable(view.background)
            .setBlurAlgorithm(RenderScriptBlur(context))
            .setBlurRadius(16f)
            .setHasFixedTransformationMatrix(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must come first in this method, since the click listeners and configureBlur below read
        // binding.
        binding = inflater.inflateItem(
            container,
            R.layout.usedesk_screen_show_file,
            R.style.Usedesk_Chat_Show_File,
            ::ShowFileBinding
        )
        binding.styleValues
            .getStyleValues(
                R.attr.usedesk_chat_show_file_download_status_toast
            )

        binding.back.setOnClickListener { dismiss() }

        // Does nothing when no file is loaded or its MIME type is empty, and otherwise hands the
        // share to the permission wrapper, which supplies the context.
        binding.share.setOnClickListener {
            viewModel.state.value?.file?.let {
                if (it.mimeType.isNotEmpty()) {
                    runActionWithStoragePermission { context ->
                        context.shareFile(it.url, it.name, it.mimeType)
                    }
                }
            }
        }
        // Applies the same guards as share, but saves the file instead.
        binding.download.setOnClickListener {
            viewModel.state.value?.file?.let {
                if (it.mimeType.isNotEmpty()) {
                    runActionWithStoragePermission { context ->
                        context.saveFile(it.url, it.name, it.mimeType)
                    }
                }
            }
        }
        binding.error.setOnClickListener {
            viewModel.setLoaded(false)
        }

        configureBlur(binding.toolbar)
        configureBlur(binding.bottom)

        return binding.itemView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.itemView.prepareRootView()

        // With no "fileKey" argument the state is left unchanged, so nothing is drawn until a file
        // is set.
        arguments?.getParcelable<UsedeskFile>(
            "fileKey"
        )?.let {
            viewModel.setModel {
                copy(file = it)
            }
        }

        // On the first emission old is null, so a non-null file counts as changed and the first
        // draw happens.
        viewModel.state.observe(viewLifecycleOwner) { old, new ->
            // Reload when the file changes or when the error has just been cleared
            if (old?.file != new.file || (old?.isError != new.isError && !new.isError)) {
                new.file?.let { file ->
                    if (file.mimeType.startsWith("image/")) {
                        binding.image.showInstead(
                            binding.file,
                            true
                        )

                        binding.title.text = file.name

                        // Only flips controlsVisibility, and the last block of this observer turns
                        // that into toolbar and bottom visibility.
                        binding.imageView.setOnClickListener {
                            viewModel.setModel {
                                copy(controlsVisibility = !controlsVisibility)
                            }
                        }

                        // The callbacks only change state: showLoadingAction clears isError, and
                        // resetSessionAction sets it and then calls setLoaded(false).
                        ImageLoader.load(
                            imageView = binding.imageView,
                            src = file.url,
                            loading = binding.loading,
                            error = binding.error,
                            showLoadingAction = {
                                viewModel.setModel {
                                    copy(isError = false)
                                }
                            },
                            resetSessionAction = {
                                viewModel.setModel {
                                    copy(isError = true)
                                }
                                viewModel.setLoaded(false)
                            },

                            )
                    } else {
                        binding.image
                            .showInstead(
                                binding.file,
                                false
                            )

                        binding.fileName.text = file.name
                        binding.fileSize.text = file.size
                        // Non-image files have nothing to load, so they are marked loaded at once.
                        viewModel.setLoaded(true)
                    }
                }
            }

            // Swaps the error icon with the image only when isError changes, not on every
            // emission.
            if (old?.isError != new.isError) {
                binding.error.showInstead(binding.imageView, new.isError == true)
            }

            // A null old state applies visibility once on the first draw, and after that only a
            // change of controlsVisibility touches the bars.
            if (old == null || old.controlsVisibility != new.controlsVisibility) {
                binding.toolbar.visibility = visibleGone(new.controlsVisibility)
                binding.bottom.visibility = visibleGone(new.controlsVisibility)
            }
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
