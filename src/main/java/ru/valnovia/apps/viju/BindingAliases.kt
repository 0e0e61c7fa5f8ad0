/*
 * Extension properties that give views of generated view-binding classes a second name. Each
 * getter returns a field the binding already holds, so nothing is created, cached or stored, and
 * reads can happen in any order once the binding exists. Every property is read-only and returns
 * the same view instance as the field does. The one property that does more is the
 * TvChannelItemLayoutBinding background, which searches the root view by id on each read instead
 * of returning a field.
 */
package ru.valnovia.apps.viju

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.vellanix.apps.tv1000play.feature.main.databinding.MainContinueWatchingItemLayoutBinding
import ru.vellanix.apps.tv1000play.feature.mobile.auth.databinding.ChangePasswordFragmentLayoutBinding
import ru.vellanix.apps.tv1000play.feature.mobile.auth.databinding.LoginFragmentLayoutBinding
import ru.vellanix.apps.tv1000play.feature.mobile.cardmovie.databinding.CardMovieFragmentLayoutBinding
import ru.vellanix.apps.tv1000play.feature.mobile.catalog.filter.databinding.SelectableFilterItemBinding
import ru.vellanix.apps.tv1000play.feature.mobile.kinomstape.databinding.KinomTapeMenuBottomSheetDialogBinding
import ru.vellanix.apps.tv1000play.feature.mobile.kinomstape.databinding.KinomsTapeItemBinding
import ru.vellanix.apps.tv1000play.feature.mobile.kinomstape.databinding.KinomsTapeItemV2Binding
import ru.vellanix.apps.tv1000play.feature.mobile.kinomstape.databinding.KinomsTapeLayoutBinding
import ru.vellanix.apps.tv1000play.feature.mobile.onboarding.quiz.databinding.QuizOnboardingContentItemBinding
import ru.vellanix.apps.tv1000play.feature.mobile.onboarding.quiz.databinding.QuizOnboardingFragmentBinding
import ru.vellanix.apps.tv1000play.feature.mobile.season.databinding.SeasonFragmentBinding
import ru.vellanix.apps.tv1000play.feature.mobile.tvchannels.databinding.TvChannelItemLayoutBinding
import ru.vellanix.apps.tv1000play.feature.mobile.videoplayer.fullscreen.databinding.FullScreenVideoPlayerMainMenuLayoutBinding
import ru.vellanix.apps.tv1000play.feature.mobile.videoplayer.fullscreen.ui.widget.FullScreenVideoPlayerMenuItemView
import ru.vellanix.apps.tv1000play.ui.designsystem.widget.VijuProgressButton
import ru.vellanix.apps.tv1000play.ui.designsystem.widget.VijuTextInputEditText

// Binding views under the names their callers use, which follow the view ids; each hands on to
// the binding's field for the same id.

val ChangePasswordFragmentLayoutBinding.authPasswordConfirm: VijuTextInputEditText
    get() = confirmPasswordInput

/**
 * If a binding class ever gains a member with one of these names, Kotlin calls the member instead
 * of the extension, so the alias silently stops being used without any compile error.
 */
val ChangePasswordFragmentLayoutBinding.authPasswordCurrent: VijuTextInputEditText
    get() = currentPasswordInput

val ChangePasswordFragmentLayoutBinding.authPasswordNew: VijuTextInputEditText
    get() = newPasswordInput

/**
 * The error texts pair with the password inputs by their Current, New and Confirm suffixes.
 */
val ChangePasswordFragmentLayoutBinding.textErrorConfirm: TextView
    get() = confirmError

val ChangePasswordFragmentLayoutBinding.textErrorCurrent: TextView
    get() = currentError

val ChangePasswordFragmentLayoutBinding.textErrorNew: TextView
    get() = newError

val ChangePasswordFragmentLayoutBinding.textSuccessNew: TextView
    get() = newSuccess

val SelectableFilterItemBinding.selectableFilterItemSelected: ImageView
    get() = itemSelected

val MainContinueWatchingItemLayoutBinding.continueWatchIconTimeLeft: ImageView
    get() = iconTimeLeft

val MainContinueWatchingItemLayoutBinding.continueWatchImageContent: ImageView
    get() = imageContent

val MainContinueWatchingItemLayoutBinding.continueWatchLockedInfoContainer: LinearLayout
    get() = lockedInfoContainer

val MainContinueWatchingItemLayoutBinding.continueWatchLockedRemove: ImageView
    get() = lockedRemove

val MainContinueWatchingItemLayoutBinding.continueWatchLockedTint: ImageView
    get() = lockedTint

val MainContinueWatchingItemLayoutBinding.continueWatchPlay: ImageView
    get() = playButton

val MainContinueWatchingItemLayoutBinding.continueWatchTextTimeLeft: TextView
    get() = textTimeLeft

/**
 * Typed as SeekBar, so callers can set progress and max on the watching-progress bar directly.
 */
val MainContinueWatchingItemLayoutBinding.continueWatchWatchingProgress: SeekBar
    get() = watchingProgress

val KinomsTapeItemBinding.preview: ImageView
    get() = previewImage

val KinomsTapeItemBinding.buttonMoviePoster: ImageView
    get() = moviePosterButton

val KinomsTapeItemBinding.buttonLikeKinom: ImageView
    get() = likeKinomButton

val KinomsTapeItemBinding.buttonMyCollectionKinom: ImageView
    get() = myCollectionKinomButton

val KinomsTapeItemBinding.buttonShareKinom: ImageView
    get() = shareKinomButton

/**
 * KinomsTapeItemV2Binding gets the same preview and buttonMoviePoster names as
 * KinomsTapeItemBinding. Kotlin picks the alias by the receiver's static type, so the same
 * property name reads the matching view of whichever of the two bindings the caller holds. Only
 * these two names exist for the V2 layout.
 */
val KinomsTapeItemV2Binding.preview: ImageView
    get() = previewImage

val KinomsTapeItemV2Binding.buttonMoviePoster: ImageView
    get() = moviePosterButton

val LoginFragmentLayoutBinding.authEmailOrPhone: VijuTextInputEditText
    get() = emailOrPhoneInput

/**
 * textPolicy and authEmailOrPhone read fields of the login binding; btnAuth further down is a
 * third alias on the same binding.
 */
val LoginFragmentLayoutBinding.textPolicy: TextView
    get() = policyText

val KinomTapeMenuBottomSheetDialogBinding.buttonScaleKinom: LinearLayout
    get() = scaleKinomButton

/**
 * Both player menu aliases return the custom FullScreenVideoPlayerMenuItemView rather than a plain
 * View, so its own members stay callable.
 */
val FullScreenVideoPlayerMainMenuLayoutBinding.buttonAudioTrack: FullScreenVideoPlayerMenuItemView
    get() = audioTrack

val FullScreenVideoPlayerMainMenuLayoutBinding.buttonQuality: FullScreenVideoPlayerMenuItemView
    get() = quality

val QuizOnboardingContentItemBinding.imageQuizOnboardingContent: ImageView
    get() = contentImage

val KinomsTapeLayoutBinding.kinomsTapeTitle: TextView
    get() = tapeTitleText

/**
 * The prefixes cross over here: seasonFilterContainer reads filterContainer, while filterRecycler
 * below reads seasonFilterRecycler.
 */
val SeasonFragmentBinding.seasonFilterContainer: LinearLayout
    get() = filterContainer

// Callers written against other ids for the same views: each binding has exactly one view of that
// kind and role.

val SeasonFragmentBinding.buttonReload: ImageView
    get() = seasonButtonReload

val SeasonFragmentBinding.filterRecycler: RecyclerView
    get() = seasonFilterRecycler

val QuizOnboardingFragmentBinding.quizList: RecyclerView
    get() = recyclerQuizOnboarding

val CardMovieFragmentLayoutBinding.description: TextView
    get() = cardDescription

/**
 * btnAuth reads continueButton, whose name shares no word with the alias, so searching for the
 * alias will not find the binding field.
 */
val LoginFragmentLayoutBinding.btnAuth: VijuProgressButton
    get() = continueButton

/** bind() requires this view but keeps no field for it, so it is looked up again under the root. */
val TvChannelItemLayoutBinding.background: ImageView
    get() = rootView.findViewById(R.id.background)
