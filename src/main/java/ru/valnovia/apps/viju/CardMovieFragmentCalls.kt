package ru.valnovia.apps.viju

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.DimenRes
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf
import ru.vellanix.apps.tv1000play.feature.mobile.cardmovie.databinding.CardMovieFragmentLayoutBinding
import ru.vellanix.apps.tv1000play.middleware.catalog.databinding.CatalogItemLayoutBinding
import ru.vellanix.apps.tv1000play.middleware.videomoment.databinding.VideomomentItemLayoutBinding
import ru.vellanix.apps.tv1000play.utils.scrollablevideohelper.ScrollableVideoHelper

/*
 * The names the movie / serial card screen (CardMovieFragment) uses, handed on to what the card's
 * view model and the shared helpers have.
 */

/** The component arguments of a screen, in the order given (router first, then the params). */
fun params(vararg values: Any?): ScopeArguments = parametersOf(*values)

/** Hands out the view model its component has built. */
class BuilderViewModelFactory(private val viewModel: ViewModel) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModel as T
}

/** A scope of its own on the main thread, for helpers that outlive no screen (cancel it to release). */
fun FlowUtils.newScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

/** The snackbar currently shown, if any. */
val ServiceHolder.dialog: SnackbarPresenter? get() = instance

/** The step that leaves the current screen. */
fun backCommand(): NavigationCommand = NavigationCommands.back()

/** Runs [command] on this router. */
fun VideoListView.navigate(command: NavigationCommand) = command(this)

/** The card's router (the one its player navigator opens screens with). */
val CardMovieViewModel.router: VideoListView get() = playerNavigator.router

/** The view model's own scope. */
fun coroutineScopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

/** Collects [flow] in [scope], handing each value to [action]. */
fun <T> collectIn(flow: Flow<T>, scope: CoroutineScope, action: (T) -> Unit): Job = scope.launch {
    flow.collect { action(it) }
}

/** Both flows combined: each value of either one, with the latest of the other, through [transform]. */
fun <A, B, R> CombinedFlow(flow1: Flow<A>, flow2: Flow<B>, transform: (A, B) -> R): Flow<R> =
    combine(flow1, flow2) { a, b -> transform(a, b) }

/**
 * The card's "my area" state on resume: whether the user is signed in, read at each change of the
 * collection or of the access. [completion] is the continuation slot of the original lambda; it
 * carries nothing.
 */
class MyAreaStateCombiner(@Suppress("UNUSED_PARAMETER") completion: Any?) : (Int, Boolean) -> Boolean {
    override fun invoke(collectionChanges: Int, authorized: Boolean): Boolean = authorized
}

/**
 * Reloads the card once the user is signed in, when the purchase or subscription screens were
 * opened from it before this resume ([loaded] / [updated]: the flags read on resume).
 */
class MyAreaStateCollector(
    private val viewModel: CardMovieViewModel,
    private val loaded: Boolean,
    private val updated: Boolean,
) : (Boolean) -> Unit {
    override fun invoke(authorized: Boolean) {
        if (authorized && (loaded || updated)) {
            viewModel.retryLoading()
        }
    }
}

/** An episode tap (ItemClickHandler): plays the episode; [fromUser] says the user asked for it. */
fun CardMovieViewModel.onItemClick(episode: ItemDetails, fromUser: Boolean) = playEpisode(episode, fromUser)

/**
 * Fades the toolbar title in as the app bar collapses (fully shown when collapsed) and the
 * header out.
 */
class OffsetListener(
    private val binding: CardMovieFragmentLayoutBinding,
    private val fragment: CardMovieFragment,
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (fragment.view == null) return
        val range = appBarLayout.totalScrollRange
        val collapsed = if (range == 0) 0f else abs(verticalOffset).toFloat() / range
        binding.toolbarTitle.alpha = collapsed
        binding.collapsingContainer.alpha = 1f - collapsed
    }
}

/**
 * Spaces the items of a list: [spacingRes] between neighbours and [edgeSpacingRes] (0 = none)
 * before the first and after the last, along the list's orientation.
 */
class SpacingItemDecoration(
    context: Context,
    @DimenRes edgeSpacingRes: Int,
    @DimenRes spacingRes: Int,
) : RecyclerView.ItemDecoration() {
    private val edge = if (edgeSpacingRes == 0) 0 else context.resources.getDimensionPixelSize(edgeSpacingRes)
    private val spacing = if (spacingRes == 0) 0 else context.resources.getDimensionPixelSize(spacingRes)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = (parent.adapter?.itemCount ?: 0) - 1
        val before = if (position == 0) edge else spacing
        val after = if (position == last) edge else 0
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation != RecyclerView.VERTICAL
        if (horizontal) {
            outRect.left = before
            outRect.right = after
        } else {
            outRect.top = before
            outRect.bottom = after
        }
    }
}

/**
 * The similar contents row: poster and title; [showDetails] also shows the year and first genre.
 * A tap hands the content to [onItemClick].
 */
class SimilarItemDelegate(
    private val imageLoader: ViewHolderFactory,
    private val resourcesProvider: ResourcesProvider,
    private val showDetails: Boolean,
    onItemClick: (ProgramContent) -> Any?,
) : ViewBindingAdapterDelegate<ProgramContent, CatalogItemLayoutBinding>(
    CatalogItemLayoutBinding::class.java,
    { onItemClick(it) }
) {
    override fun onBindViewHolder(
        item: ProgramContent,
        position: Int,
        holder: BindingViewHolder<ProgramContent, CatalogItemLayoutBinding>
    ) {
        val binding = holder.binding
        binding.imageCatalogItem.clipToOutline = true
        imageLoader.loadPoster(binding.imageCatalogItem, item.poster, true)
        binding.catalogTitleItem.text = item.title
        val genre = item.genres.firstOrNull()?.title.orEmpty()
        val year = if (item.year != 0) item.year.toString() else ""
        val details = when {
            !showDetails -> ""
            genre.isNotEmpty() && year.isNotEmpty() -> resourcesProvider.getString(R.string.catalog__year_genre_text, year, genre)
            else -> genre.ifEmpty { year }
        }
        binding.catalogGenreItem.text = details
        binding.catalogGenreItem.isVisible = details.isNotEmpty()
    }
}

/**
 * The card's kinom row: preview and title of each moment ([showContentTitle] also shows the
 * content's title). A tap plays the moment ([onPlay]); the menu button shares it ([onShare]).
 */
class VideoMomentDelegate(
    private val imageLoader: ViewHolderFactory,
    private val showContentTitle: Boolean,
    private val onPlay: (UiVideoMoment) -> Unit,
    private val onShare: (UiVideoMoment) -> Unit,
) : ViewBindingAdapterDelegate<ParcelableModel, VideomomentItemLayoutBinding>(
    VideomomentItemLayoutBinding::class.java,
    { (it as? UiVideoMoment)?.let(onPlay) }
) {
    override fun isForViewType(items: List<ParcelableModel>, position: Int): Boolean =
        items[position] is UiVideoMoment

    override fun onBindViewHolder(
        item: ParcelableModel,
        position: Int,
        holder: BindingViewHolder<ParcelableModel, VideomomentItemLayoutBinding>
    ) {
        val moment = item as UiVideoMoment
        val binding = holder.binding
        binding.imageVideoMoment.clipToOutline = true
        imageLoader.loadPoster(binding.imageVideoMoment, moment.preview.ifEmpty { moment.poster }, true)
        binding.titleVideoMoment.text = moment.title
        binding.titleMovie.text = moment.contentTitle
        binding.titleMovie.isVisible = showContentTitle
        binding.buttonVideoMomentMenu.setOnClickListener { onShare(moment) }
    }
}

/** Attaches the moments' player to [scrollableView] (the card's scroll container) for [lifecycle]. */
internal fun ScrollableVideoHelper.setup(
    scrollableView: View,
    playerHandle: PlayerHandle,
    lifecycle: androidx.lifecycle.Lifecycle,
): ScrollableVideoHelper = attach(scrollableView, playerHandle, lifecycle)

/** Tints the image with the colour of the theme attribute [attr]. */
fun ImageView.setTintAttr(@AttrRes attr: Int) {
    imageTintList = ColorStateList.valueOf(context.getColorInt(attr))
}

/** Dark status / navigation bar icons ([light] true: for a light background) or light ones. */
fun Activity.applyLightSystemBars(light: Boolean) {
    WindowCompat.getInsetsController(window, window.decorView).apply {
        isAppearanceLightStatusBars = light
        isAppearanceLightNavigationBars = light
    }
}

/** The card's play request for its watch button: plays (or goes on with) the current content. */
fun CardMovieViewModel.createOrUpdateHistoryItem(@Suppress("UNUSED_PARAMETER") position: Int) = playCurrent(true)

/** Opens the serial's seasons (only for a loaded serial). */
fun CardMovieViewModel.handleSelectSeasonRequested() {
    (currentContent as? UiSerial)?.let { playerNavigator.openSeasons(it, "seasons_request_code") }
}

/** Opens the kinom tape of the card's content. */
fun CardMovieViewModel.handleVideoMomentsListClicked() {
    playerNavigator.openMoments(params.contentId, currentContent?.title ?: params.videoName)
}

/** Opens the full list of contents similar to the card's. */
fun CardMovieViewModel.handleSimilarListClicked() {
    playerNavigator.openSimilar(params.contentId, params.contentType(), currentContent?.title ?: params.videoName)
}

/** Plays [moment] in the kinom tape of the card's content (the first commit's VideoMomentActionHandler). */
fun CardMovieViewModel.playVideoMoment(moment: UiVideoMoment) = VideoMomentActionHandler(this).invoke(moment)

/**
 * The seasons screen's result: the watching item it left (an episode played there) moves the
 * card's episodes and progress to it; nothing when it left none.
 */
fun CardMovieViewModel.onSeasonSelected(bundle: Bundle) {
    val item = bundle.getParcelable<UiWatchingItem>("watching_item_argument_key")
    if (item != null) handleNewWatchingItem(item)
}

/** The line under the similar row that shows the card's messages (errors of its actions). */
val CardMovieFragmentLayoutBinding.similarWarning: android.widget.TextView
    get() = root.findViewById(R.id.similar_warning)

/** The card's title. */
val CardMovieFragmentLayoutBinding.title: android.widget.TextView get() = cardTitle

/** [View.showSnackbar] with the view as its first argument, as the card's callbacks (ShowToastLambda) call it. */
internal fun showSnackbar(view: android.view.View, msg: CharSequence, duration: SnackbarDuration) = view.showSnackbar(msg, duration)

/** The card component's resources, which its callbacks read strings from (StringResourceResolver). */
fun AppComponent3.context(): ResourcesProvider = resourcesProvider

/** Shows (true) or hides the card's loading shimmer, animating it only while it shows. */
internal fun CardMovieFragment.setShimmerVisible(visible: Boolean) {
    with(binding.cardShimmer) {
        setVisibleAnimated(visible)
        if (visible) b() else c()
    }
}

/** Shows [msg] in a snackbar of the default length on this view. */
internal fun android.view.View.showSnackbarDefault(msg: CharSequence) = showSnackbar(msg)

/** The error's text. */
val ResultState.Error.message: String get() = msg

/** The icon of the card's availability line. */
val CardMovieFragmentLayoutBinding.ivIcon: ImageView get() = infoAvailabilityImage

/** The drawable [id] for this context's theme (ContextCompat.getDrawable). */
fun Context.getDrawableCompat(@androidx.annotation.DrawableRes id: Int): android.graphics.drawable.Drawable? =
    androidx.core.content.ContextCompat.getDrawable(this, id)
