package ru.valnovia.apps.viju

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.vellanix.apps.tv1000play.ProductXApplication
import ru.vellanix.apps.tv1000play.feature.mobile.onboarding.databinding.OnboardingFragmentLayoutBinding
import ru.vellanix.apps.tv1000play.feature.mobile.onboarding.databinding.OnboardingItemLayoutBinding

/**
 * The onboarding slides (OnboardingScreen): video with a preview image over it until the video
 * is ready, the slide headers in the title pager, the stories timeline, taps on the swipe area for
 * next / previous slide, the close button to skip and the continue button for the next slide.
 * The view model is built from the application's component (no registry key of its own).
 */
class OnboardingFragment : Fragment(R.layout.onboarding_fragment_layout) {

    val binding: OnboardingFragmentLayoutBinding by viewBinding(
        OnboardingFragmentLayoutBinding::class.java,
        CreateMethod.BIND
    )

    private val appComponent: ComponentBase
        get() = (requireActivity().application as ProductXApplication).component

    /** The image loader of the slide previews. */
    val viewHolderFactory: ImageLoader by lazy { appComponent.provideImageLoader() }

    val viewModel: OnboardingViewModel by viewModels {
        val c = appComponent
        ViewModelFactory(
            ServiceFactory(
                AppModule(17),
                Provider<ResourcesProvider> { c.resourcesProvider() },
                Provider<Analytics2> { c.provideAnalyticsTracker() },
                Provider<OnboardingNavigator> {
                    OnboardingRouter(getRouter(this), c.provideRequestFactory(), QuizPreferences(c.providePreferencesManager()))
                },
                Provider<OnboardingPreferences> { OnboardingPreferences2(c.providePreferencesManager()) },
                Provider<PlayerHandle> { c.providePlayerHandle() },
                Provider<FeatureToggleManager> { c.provideFeatureToggleManager() },
            ).get() as OnboardingViewModel
        )
    }

    @JvmName("requireViewModel")
    fun getViewModel(): OnboardingViewModel = viewModel

    private val titleAdapter = OnboardingTitleAdapter()

    /** The slide headers' adapter, under the name its list handler (ListSubmitHandler) uses. */
    val configValue: OnboardingTitleAdapter
        get() = titleAdapter

    /** Fades the bottom shade in after a slide is selected (PageSelectedAction). */
    lateinit var fadeInAnimator: Animator

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = viewModel
        val slides = viewModel.slideItems

        binding.titlePager.adapter = titleAdapter
        binding.titlePager.isUserInputEnabled = false
        titleAdapter.submit(slides)
        binding.onboardingTimeline.itemsCount = slides.size

        binding.onboardingVideo.videoPlayerDelegate = viewModel.videoPlayerDelegate
        fadeInAnimator = ObjectAnimator.ofFloat(binding.fadeView, View.ALPHA, 0f, 1f)

        binding.swipeListener.setOnTouchListener(PagerGestures(requireContext(), ActionHandler2(this)))
        binding.closeBtn.setOnClickListener { viewModel.finish() }
        binding.continueButton.setOnClickListener { viewModel.goToNextSlide(false) }

        viewModel.mutablePageIndex.collectIn(viewLifecycleOwner) { index ->
            binding.titlePager.currentItem = index
            binding.onboardingTimeline.currentItem = index
        }
        viewModel.mutablePreviewVisible.collectIn(viewLifecycleOwner, OnboardingVisibilityHandler(this))
        viewModel.mutableSkipVisible.collectIn(viewLifecycleOwner) { visible ->
            binding.closeBtn.isVisible = visible
        }
    }

    /**
     * The preview covers the video: it shows the current slide's preview image.
     */
    fun onOnboardingPreviewShown() {
        val slide = viewModel.slideItems.getOrNull(viewModel.mutablePageIndex.value) ?: return
        if (slide.previewLink.isNotBlank()) {
            OnboardingPreviewAction(this).invoke(slide.previewLink)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.videoPlayerDelegate.onResume()
    }

    override fun onPause() {
        viewModel.videoPlayerDelegate.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        viewModel.videoPlayerDelegate.detachView()
        super.onDestroyView()
    }
}

/**
 * The onboarding fragment under the name its helper classes use.
 */
typealias PagerController = OnboardingFragment

/** The slides' header view (PagerTitleSetter writes the header text into it). */
val OnboardingFragmentLayoutBinding.title: android.widget.TextView
    get() = root.findViewById(R.id.title)

/** A slide of the onboarding, under the name its list handler (ListSubmitHandler) uses. */
typealias ItemDetailsPparam = UiOnboarding

/**
 * The onboarding headers, one page each.
 */
class OnboardingTitleAdapter : RecyclerView.Adapter<OnboardingTitleAdapter.Holder>() {

    private var items: List<UiOnboarding> = emptyList()

    internal fun submit(items: List<UiOnboarding>) = submitItems(items, true)

    /** Shows [items]; the pages are redrawn when [notifyChanged]. */
    fun submitItems(items: List<UiOnboarding>, notifyChanged: Boolean) {
        this.items = items
        if (notifyChanged) notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(OnboardingItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.itemText.text = items[position].header
    }

    override fun getItemCount(): Int = items.size

    class Holder(val binding: OnboardingItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}

/**
 * Taps on the onboarding's swipe area: the right part goes to the next slide, the left third to
 * the previous one; pressing and releasing are reported too.
 */
class PagerGestures(
    context: android.content.Context,
    private val listener: (Listener.Gesture) -> Unit,
) : View.OnTouchListener {

    interface Listener {
        enum class Gesture { PRESS, RELEASE, NEXT, PREVIOUS }
    }

    private var width = 0

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            listener(if (e.x < width / 3f) Listener.Gesture.PREVIOUS else Listener.Gesture.NEXT)
            return true
        }
    })

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        width = view.width
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> listener(Listener.Gesture.PRESS)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> listener(Listener.Gesture.RELEASE)
        }
        return detector.onTouchEvent(event)
    }
}
