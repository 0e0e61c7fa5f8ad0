/*
 * One click listener serves several full-screen player controls, picking its behavior from the
 * action number given at construction. Every branch reads the owning fragment's view model and
 * works through its player, params and analytics logger: opening the settings menu, sending the
 * watching item, rewinding or forwarding ten seconds, closing the player, finishing playback,
 * cutting a moment of up to thirty seconds, or stopping when at least a minute remains.
 */
package ru.valnovia.apps.viju;

import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.CoroutineScope;

import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMoment;

public final class PlayerControlClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 menu, 1 watching item, 2 rewind, 3 forward, 4 close, 5
     * finish, 6 moment, anything else stop.
     */
    public final int action;
    public final FullScreenVideoPlayerFragment owner;

    public PlayerControlClickListener(FullScreenVideoPlayerFragment fullScreenVideoPlayerFragment, int i7) {
        this.action = i7;
        this.owner = fullScreenVideoPlayerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                FullScreenVideoPlayerFragment fullScreenVideoPlayerFragment = this.owner;
                FullScreenVideoPlayerFragment.Companion companion = FullScreenVideoPlayerFragment.Companion;
                Intrinsics.g(fullScreenVideoPlayerFragment, "this$0");
                VideoPlayerViewModel viewModel = fullScreenVideoPlayerFragment.getViewModel();
                // Speed entries are read here and later changed in place: their checked marks are
                // rewritten before this same list is sent.
                List list = (List) viewModel.speedOptions.getValue();
                SingleFlowEvent<MainMenuResult> singleFlowEvent = viewModel.eventsMutable;
                CoroutineScope scope = ViewModelScopes.scopeOf(viewModel);
                PlayerControls playerControls = viewModel.videoPlayer;
                MediaTrack mediaTrack = playerControls.getCurrentItem();
                // Quality options come from the playlist sorted by ItemOrderComparator, with the
                // current item as the only selected track.
                List list2 = ListUtils.sortedWith(playerControls.getPlaylist(), new ItemOrderComparator());
                List currentTracks = ListWrappers.ofNullable(mediaTrack);
                String string = viewModel.resourcesProvider.getString(R.string.full_screen_video_player__auto_quality);
                // The extra auto-quality entry carries the current track's name only when that
                // track is the default one; otherwise its text is empty.
                boolean isDefault = mediaTrack != null && mediaTrack.isDefault;
                String string2 = isDefault ? mediaTrack.name : "";
                List<PlayerMenuItem> videoOptions = viewModel.buildStreamOptions(list2, currentTracks, false, new PlayerMenuItem(string, string2, null, isDefault, false, 20));
                // Audio options get no extra entry, while subtitles get an extra disable entry;
                // both mark the current track when there is one.
                List<PlayerMenuItem> audioOptions = viewModel.buildStreamOptions(playerControls.getAudioTracks(), ListWrappers.ofNullable(playerControls.getCurrentAudioTrack()), true, null);
                List<PlayerMenuItem> subtitleOptions = viewModel.buildStreamOptions(playerControls.getSubtitleTracks(), ListWrappers.ofNullable(playerControls.getCurrentSubtitleTrack()), true, new PlayerMenuItem(viewModel.resourcesProvider.getString(R.string.full_screen_video_player__disable_subtitles), null, null, false, false, 14));
                // Unchecks the first checked speed entry so the marks can be recomputed from the
                // player's real speed.
                PlayerMenuItem checkedSpeed = null;
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (((PlayerMenuItem) next).checked) {
                        checkedSpeed = (PlayerMenuItem) next;
                        break;
                    }
                }
                if (checkedSpeed != null) {
                    checkedSpeed.checked = false;
                }
                ArrayList arrayList = new ArrayList();
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    Object next2 = it2.next();
                    MediaTrack track = ((PlayerMenuItem) next2).track;
                    Parcelable payload = track == null ? null : track.payload;
                    // An item without a speed payload stands for normal speed
                    PlaybackSpeed boxedSpeed = payload instanceof PlaybackSpeed ? (PlaybackSpeed) payload : null;
                    // Exact float comparison: at speed 1.5 only an entry whose payload is 1.5
                    // matches, and entries without a payload match only at exactly 1.0.
                    if (((boxedSpeed == null ? 1.0f : boxedSpeed.value) == viewModel.videoPlayer.getPlaybackSpeed())) {
                        arrayList.add(next2);
                    }
                }
                Iterator it3 = arrayList.iterator();
                while (it3.hasNext()) {
                    ((PlayerMenuItem) it3.next()).checked = true;
                }
                // The menu is emitted as a one-off event on the view model's scope rather than
                // returned.
                singleFlowEvent.send(scope, new MainMenuResult(videoOptions, audioOptions, subtitleOptions, list));
                return;
            case 1:
                FullScreenVideoPlayerFragment fullScreenVideoPlayerFragment2 = this.owner;
                FullScreenVideoPlayerFragment.Companion companion2 = FullScreenVideoPlayerFragment.Companion;
                Intrinsics.g(fullScreenVideoPlayerFragment2, "this$0");
                fullScreenVideoPlayerFragment2.getViewModel().sendWatchingItemResult();
                return;
            case 2:
                FullScreenVideoPlayerFragment fullScreenVideoPlayerFragment3 = this.owner;
                FullScreenVideoPlayerFragment.Companion companion3 = FullScreenVideoPlayerFragment.Companion;
                Intrinsics.g(fullScreenVideoPlayerFragment3, "this$0");
                VideoPlayerViewModel viewModel2 = fullScreenVideoPlayerFragment3.getViewModel();
                // Rewinds ten seconds only if that stays at or above zero: at 7000 ms the target
                // is -3000, so the click does nothing instead of seeking to the start.
                long rewindPosition = viewModel2.videoPlayer.getPosition() - 10000L;
                if (rewindPosition >= 0L) {
                    viewModel2.videoPlayer.seekTo(rewindPosition);
                    VideoPlayerViewModel.Params params2 = viewModel2.params;
                    // Only movie-or-serial content is logged, with the new position in seconds and
                    // an empty content id when none is set.
                    if (params2.type == ContentType3.MOVIE_OR_SERIAL) {
                        Analytics eventLogger = viewModel2.eventLogger;
                        String title = params2.title;
                        long seconds = CommonUtilsKt.millisToSeconds(rewindPosition);
                        String contentId = viewModel2.params.contentId;
                        SeekEvent seekEvent = new SeekEvent(title, seconds, contentId == null ? "" : contentId, 28);
                        eventLogger.log(seekEvent);
                    }
                }
                return;
            case 3:
                FullScreenVideoPlayerFragment fullScreenVideoPlayerFragment4 = this.owner;
                FullScreenVideoPlayerFragment.Companion companion4 = FullScreenVideoPlayerFragment.Companion;
                Intrinsics.g(fullScreenVideoPlayerFragment4, "this$0");
                VideoPlayerViewModel viewModel3 = fullScreenVideoPlayerFragment4.getViewModel();
                long forwardPosition = viewModel3.videoPlayer.getPosition() + 10000L;
                // Forwards only while the target stays within the duration: at 95000 ms of a
                // 100000 ms item the target 105000 is rejected and nothing happens.
                if (forwardPosition <= viewModel3.videoPlayer.getDuration()) {
                    viewModel3.videoPlayer.seekTo(forwardPosition);
                    VideoPlayerViewModel.Params params3 = viewModel3.params;
                    if (params3.type == ContentType3.MOVIE_OR_SERIAL) {
                        Analytics eventLogger = viewModel3.eventLogger;
                        String title = params3.title;
                        long seconds = CommonUtilsKt.millisToSeconds(forwardPosition);
                        String contentId = viewModel3.params.contentId;
                        SeekEvent seekEvent = new SeekEvent(title, seconds, contentId == null ? "" : contentId, 27);
                        eventLogger.log(seekEvent);
                    }
                }
                return;
            case 4:
                FullScreenVideoPlayerFragment fullScreenVideoPlayerFragment5 = this.owner;
                FullScreenVideoPlayerFragment.Companion companion5 = FullScreenVideoPlayerFragment.Companion;
                Intrinsics.g(fullScreenVideoPlayerFragment5, "this$0");
                VideoPlayerViewModel viewModel4 = fullScreenVideoPlayerFragment5.getViewModel();
                Analytics eventLogger4 = viewModel4.eventLogger;
                // Ordinal 0 logs a movie close event with the current position; ordinals 1 and 2
                // log a TV close event with the current program title; any other value throws.
                int ordinal = viewModel4.params.type.ordinal();
                BaseEvent closeEvent;
                if (ordinal != 0) {
                    if (ordinal != 1 && ordinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    closeEvent = new TvPlayerCloseEvent(viewModel4.params.title, viewModel4.currentProgramTitle);
                } else {
                    String title = viewModel4.params.title;
                    long seconds = CommonUtilsKt.millisToSeconds(viewModel4.videoPlayer.getPosition());
                    String contentId = viewModel4.params.contentId;
                    closeEvent = new MoviePlayerCloseEvent(title, seconds, contentId == null ? "" : contentId, 27);
                }
                // The close event has already read the player position; logging precedes the stop,
                // release and close request.
                eventLogger4.log(closeEvent);
                // A time-shifted TV stream with a negative position is stopped before being
                // released.
                if (viewModel4.params.type == ContentType3.TV_TIME_SHIFT && viewModel4.videoPlayer.getPosition() < 0L) {
                    viewModel4.videoPlayer.stop();
                }
                viewModel4.videoPlayer.release3();
                // Posting true requests the close once the player has been released.
                viewModel4.closeRequests.post(Boolean.TRUE);
                return;
            case 5:
                FullScreenVideoPlayerFragment fullScreenVideoPlayerFragment6 = this.owner;
                FullScreenVideoPlayerFragment.Companion companion6 = FullScreenVideoPlayerFragment.Companion;
                Intrinsics.g(fullScreenVideoPlayerFragment6, "this$0");
                fullScreenVideoPlayerFragment6.getViewModel().finishPlayback();
                return;
            case 6:
                FullScreenVideoPlayerFragment fullScreenVideoPlayerFragment7 = this.owner;
                FullScreenVideoPlayerFragment.Companion companion7 = FullScreenVideoPlayerFragment.Companion;
                Intrinsics.g(fullScreenVideoPlayerFragment7, "this$0");
                VideoPlayerViewModel viewModel5 = fullScreenVideoPlayerFragment7.getViewModel();
                Analytics eventLogger6 = viewModel5.eventLogger;
                ContentType3 sourceType = viewModel5.params.sourceType;
                String momentTitle;
                // Movie-or-serial sources use the main title; others use the secondary title, or
                // an empty string when it is null.
                switch (sourceType == ContentType3.MOVIE_OR_SERIAL ? 1 : 0) {
                    case 1:
                        momentTitle = viewModel5.params.title;
                        break;
                    default:
                        momentTitle = viewModel5.params.secondaryTitle;
                        if (momentTitle == null) {
                            momentTitle = "";
                        }
                        break;
                }
                eventLogger6.log(new MomentEvent(momentTitle, 27));
                // Position and duration are both read before finishPlayback runs. The clip spans
                // at most thirty seconds and is cut at the end: at 95 s into a 110 s item it
                // covers 95 to 110.
                int startSeconds = (int) CommonUtilsKt.millisToSeconds(viewModel5.videoPlayer.getPosition());
                int endSeconds = Math.min(startSeconds + 30, (int) CommonUtilsKt.millisToSeconds(viewModel5.videoPlayer.getDuration()));
                viewModel5.finishPlayback();
                // The moment state shows loading before the creation stream is collected in the
                // view model's scope.
                viewModel5.momentState.post(PlayerScreenState.Loading.INSTANCE);
                MomentApi appConfig = viewModel5.appConfig;
                String momentContentId = viewModel5.params.contentId;
                // A missing content id is sent as an empty string.
                ValueStream<VideoMoment> momentStream = appConfig.createMoment(momentContentId != null ? momentContentId : "", startSeconds, endSeconds);
                Coroutines.collectIn(new MappedFlow2(momentStream), ViewModelScopes.scopeOf(viewModel5), new ScopeLaunchAction(viewModel5), viewModel5.onSaveError, null, 8);
                return;
            default:
                FullScreenVideoPlayerFragment fullScreenVideoPlayerFragment8 = this.owner;
                FullScreenVideoPlayerFragment.Companion companion8 = FullScreenVideoPlayerFragment.Companion;
                Intrinsics.g(fullScreenVideoPlayerFragment8, "this$0");
                VideoPlayerViewModel viewModel6 = fullScreenVideoPlayerFragment8.getViewModel();
                // Stops only when at least a minute remains: at 3,560,000 ms of 3,600,000 ms only
                // 40,000 ms remain, so nothing happens; otherwise the current position is logged
                // first.
                if (viewModel6.videoPlayer.getDuration() - viewModel6.videoPlayer.getPosition() >= 60000L) {
                    viewModel6.logSeek(viewModel6.videoPlayer.getPosition());
                    viewModel6.videoPlayer.stop();
                }
                return;
        }
    }
}
