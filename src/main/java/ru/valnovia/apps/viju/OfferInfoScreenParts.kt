package ru.valnovia.apps.viju

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ru.vellanix.apps.tv1000play.ui.designsystem.widget.VijuProgressIndicatorView

/*
 * The parts the offer info screen (OfferInfoFragment) is built from.
 */

/** The offers list's rows: an offer card that marks the chosen offer and reports a tap on another. */
typealias OfferItemDelegate = OfferAdapter

/** The router of the screen, which the screen's component arguments start with. */
fun Fragment.componentDependencies(): VideoListView = getRouter(this)

/**
 * Insets padding on the given [sides]: each gets the padding the view had at first plus the inset.
 */
fun View.setAllPaddingAsFirst(vararg sides: Side) = applyInsetsPaddingSides(this, *sides)

/** Shows (true) or hides (false) the progress. */
fun VijuProgressIndicatorView.showOrHide(show: Boolean) {
    isVisible = show
}

/**
 * The theme colour attribute the image is tinted with.
 */
var ImageView.drawableTint: Int
    @AttrRes get() = getTag(R.id.drawable_tint_attr) as? Int ?: 0
    set(@AttrRes attr) {
        setTag(R.id.drawable_tint_attr, attr)
        imageTintList = ColorStateList.valueOf(context.getColorInt(attr))
    }

/** The choice of an offer, handed to [action]. */
class OfferSelection(private val action: (SubscriptionOffer) -> Unit) {
    fun send(offer: SubscriptionOffer) = action(offer)
}

/** Work run in the scope it is given. */
class ScopeAction(private val action: (CoroutineScope) -> Unit) {
    fun execute(scope: CoroutineScope) = action(scope)
}

/** The scope a purchase (OfferInfoDelegate) runs its work in, from a coroutine scope. */
val CoroutineScope.scopeProvider: ScopeProvider
    get() = ErrorReporter.scopeOf(coroutineContext)

/** Collects in [scope]'s context; [action] gets every value. */
fun <T> Flow<T>.subscribe(scope: ScopeProvider, action: (T) -> Unit) =
    CoroutineScope(scope.context).launch { collect { action(it) } }

/**
 * A store purchase of one of the offers is held already: the dialog says so, and OK has the
 * purchase turned into the subscription.
 */
internal typealias OfferEventsCollector = ChildPagerSetup

/** The screen's state (the offers' load and the purchase). */
internal typealias OfferStateCollector = StateObserver

/** The benefits shown in the benefits list. */
internal class PromosCollector(private val fragment: OfferInfoFragment) : (List<String>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(promos: List<String>) {
        (fragment.binding.benefitsList.adapter as? AdapterDelegatesAdapter<String>)?.replaceItems(promos, true)
    }
}

/** The background image of the chosen offer (its url), loaded into the backgrounds. */
internal typealias NoteCollector = OfferBackgroundUpdater

/** Several offers (true): the offers list shows; one (false): its single price cell. */
internal typealias HasMultipleCollector = OfferInfoVisibilityHandler

/** The offers shown in the offers list. */
internal typealias OffersCollector = SerialsListUpdater

/** An offer as the offers list shows it. */
typealias DisplayListItem = SubscriptionOffer

/** The offers list's adapter (SerialsListUpdater fills it). */
@Suppress("UNCHECKED_CAST")
internal val OfferInfoFragment.adapter: Lazy<AdapterDelegatesAdapter<DisplayListItem>>
    get() = lazyOf(binding.offersList.adapter as AdapterDelegatesAdapter<DisplayListItem>)

/** Loads [url] into [view]; [block] sets up the request (placeholder, error, target). */
fun ImageLoader.loadImage(
    view: ImageView,
    url: String?,
    block: (ru.valnovia.apps.viju.image.ImageRequestBuilder) -> Unit,
) = loadImage(view, url, listener = block)

/** Opens the screen of [command] over the current one (the router's forward navigation). */
fun VideoListView.openScreen(command: NavCommand) = navigateTo(command)

/** Loads again what was loaded ([action]). */
class Refresher(private val action: () -> Unit) {
    fun refresh() = action()
}

/** The benefits of the offers page (its bullets). */
val ru.vellanix.apps.tv1000play.model.models.frontendpages.OffersLists.benefits: List<String>
    get() = bullets
