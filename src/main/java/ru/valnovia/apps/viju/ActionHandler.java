/*
 * Packs a callback and the two values it captured into one object, so one class can stand in for
 * several jobs: SQL binding, playback analytics dispatch, track info building, task completion,
 * location and app update results, window insets, toolbar menus and event upload bookkeeping. A
 * constructor picks the action id from its parameter types and stores both values. Later the
 * framework calls the interface method, which casts the values back and forwards to the real work.
 * Methods that serve several ids branch on actionId and send the last remaining id to a default
 * branch. All three fields are final, so the pairing never changes after construction, though
 * onChanged updates the element inside its captured ObjectRef.
 */
package ru.valnovia.apps.viju;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.location.Location;
import android.text.SpannableString;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.Toolbar;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import io.sentry.ITransaction;
import io.sentry.Scope;
import io.sentry.ScopeCallback;
import io.sentry.SentryTracer;
import io.sentry.android.core.ActivityLifecycleIntegration;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.reflect.KProperty;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.Interval;
import org.joda.time.base.BaseInterval;

import ru.vellanix.apps.tv1000play.feature.mobile.account.databinding.AccountFragmentLayoutBinding;

/**
 * One object serves many callback interfaces. Each constructor fixes actionId and the types of
 * first and second, and every method casts them back on that assumption. A method may only be
 * called on an instance built by its matching constructor; otherwise the casts throw
 * ClassCastException. The ids map as follows: 1 and 2 go to execute; 3 to 9, 11 and 12 to invoke;
 * 10 to onIterationFinished; 13 and 14 to createTrackInfos; 15 to handle; 16 to onScheduled; 17 to
 * accept; 18 to run; 19 and 20 to onSuccess; 21 to onApplyWindowInsets; 22 and 23 to
 * onMenuItemClick; 24 to onChanged; 0 to apply.
 */
public final class ActionHandler implements ValueFunction, CriticalSectionGuard.CriticalSection, ListenerRegistry.Event,
        ListenerRegistry.IterationFinishedEvent, TrackChooser.TrackInfo.Factory, Deferred.DeferredHandler, ScheduleCallback,
        Scope.IWithTransaction, ScopeCallback, OnSuccessListener, InsetsListener, ChangeObserver,
        Toolbar.OnMenuItemClickListener, ActionCallback {
    /**
     * Chosen only by the constructor's overload. createTrackInfos, invoke, onSuccess,
     * onMenuItemClick and execute branch on it, while the single-purpose methods ignore it.
     */
    public final int actionId;
    /**
     * Declared as Object so that any pairing fits one class. Its real type is fixed by the
     * constructor that ran, and a cast to any other type throws ClassCastException.
     */
    public final Object first;
    /**
     * Second captured value, under the same typing rule as first. Among all ids, onSuccess checks
     * it for null only for id 19.
     */
    public final Object second;

    /**
     * Id 23: the toolbar and fragment used by the close-button branch of onMenuItemClick.
     */
    public ActionHandler(Toolbar first, SetNewPasswordFragment second) {
        actionId = 23;
        this.first = first;
        this.second = second;
    }

    /**
     * Id 16: the task to complete and the config to complete it with in onScheduled.
     */
    public ActionHandler(TaskCompletionSource first, ReportConfig second) {
        actionId = 16;
        this.first = first;
        this.second = second;
    }

    public ActionHandler(SentryTracer first, Scope second) {
        actionId = 17;
        this.first = first;
        this.second = second;
    }

    public ActionHandler(ActivityLifecycleIntegration first, ITransaction second) {
        actionId = 18;
        this.first = first;
        this.second = second;
    }

    /**
     * Id 20: the update checker and the activity that hosts the update flow in onSuccess.
     */
    public ActionHandler(AppUpdateChecker first, Activity second) {
        actionId = 20;
        this.first = first;
        this.second = second;
    }

    /**
     * Id 21: the insets block and the padding captured when the listener was made.
     */
    public ActionHandler(TriFunction first, Rect second) {
        actionId = 21;
        this.first = first;
        this.second = second;
    }

    public ActionHandler(AnalyticsCollector first, PlayerControl second) {
        actionId = 10;
        this.first = first;
        this.second = second;
    }

    /**
     * These overloads differ only by second's static type: an Iterable gives id 1 and a Map gives
     * id 2, which execute tells apart.
     */
    public ActionHandler(EventUploader first, Iterable second) {
        actionId = 1;
        this.first = first;
        this.second = second;
    }

    public ActionHandler(EventUploader first, Map second) {
        actionId = 2;
        this.first = first;
        this.second = second;
    }

    /**
     * A String language gives id 13, and an int array of per-renderer support gives id 14;
     * createTrackInfos switches on that.
     */
    public ActionHandler(TrackChooser.Parameters first, String second) {
        actionId = 13;
        this.first = first;
        this.second = second;
    }

    public ActionHandler(TrackChooser.Parameters first, int[] second) {
        actionId = 14;
        this.first = first;
        this.second = second;
    }

    /**
     * The eight EventTime overloads differ only by payload type, and each id maps to one listener
     * method in invoke.
     */
    public ActionHandler(PlaybackAnalyticsListener.EventTime first, List second) {
        actionId = 9;
        this.first = first;
        this.second = second;
    }

    public ActionHandler(PlaybackAnalyticsListener.EventTime first, PlayerControl.Commands second) {
        actionId = 11;
        this.first = first;
        this.second = second;
    }

    public ActionHandler(PlaybackAnalyticsListener.EventTime first, DeviceDetails second) {
        actionId = 6;
        this.first = first;
        this.second = second;
    }

    public ActionHandler(PlaybackAnalyticsListener.EventTime first, VideoDimensions second) {
        actionId = 12;
        this.first = first;
        this.second = second;
    }

    public ActionHandler(PlaybackAnalyticsListener.EventTime first, MediaDetails second) {
        actionId = 5;
        this.first = first;
        this.second = second;
    }

    public ActionHandler(PlaybackAnalyticsListener.EventTime first, TracksState second) {
        actionId = 4;
        this.first = first;
        this.second = second;
    }

    public ActionHandler(PlaybackAnalyticsListener.EventTime first, PlaybackSettings second) {
        actionId = 7;
        this.first = first;
        this.second = second;
    }

    public ActionHandler(PlaybackAnalyticsListener.EventTime first, StreamMetadata second) {
        actionId = 8;
        this.first = first;
        this.second = second;
    }

    /**
     * Id 24: the ObjectRef holds the last delivered value and is shared with whoever created the
     * ref.
     */
    public ActionHandler(ObjectRef first, ResultCallback second) {
        actionId = 24;
        this.first = first;
        this.second = second;
    }

    /**
     * Id 15: two handlers that handle calls in this order.
     */
    public ActionHandler(Deferred.DeferredHandler first, Deferred.DeferredHandler second) {
        actionId = 15;
        this.first = first;
        this.second = second;
    }

    public ActionHandler(AccountFragment first, AccountFragmentLayoutBinding second) {
        actionId = 22;
        this.first = first;
        this.second = second;
    }

    /**
     * Id 19: the callback may be null, in which case onSuccess only stores the location.
     */
    public ActionHandler(LastLocationProvider first, ResultCallback second) {
        actionId = 19;
        this.first = first;
        this.second = second;
    }

    public ActionHandler(DatabaseStatements.PendingStatement first, ValueFunction second) {
        actionId = 0;
        this.first = first;
        this.second = second;
    }

    public ActionHandler(PlayerPlaybackInfo first, TrackSelections second) {
        actionId = 3;
        this.first = first;
        this.second = second;
    }

    /**
     * Id 17: passes the captured tracer and scope, together with the transaction the scope
     * supplies, to SentryScopeActions, where all the logic lives.
     */
    @Override
    public void accept(ITransaction iTransaction) {
        SentryScopeActions.clearIfCurrent((SentryTracer) this.first, (Scope) this.second, iTransaction);
    }

    /**
     * Id 18: hands the captured integration and transaction, plus the scope given by Sentry, to
     * SentryScopeActions.
     */
    @Override
    public void run(Scope scope) {
        SentryScopeActions.applyScope((ActivityLifecycleIntegration) this.first, (ITransaction) this.second, scope);
    }

    /**
     * Id 0: obj must be an SqlDatabase. The method compiles the pending SQL on it, binds every
     * argument in list order, and returns whatever the next function produces from the bound
     * statement.
     */
    @Override
    public Object apply(Object obj) {
        DatabaseStatements.PendingStatement pending = (DatabaseStatements.PendingStatement) this.first;
        ValueFunction next = (ValueFunction) this.second;
        SqlStatement statement = ((SqlDatabase) obj).compileStatement(pending.sql);
        int index;
        // bind positions are 1-based
        for (int i = 0; i < pending.bindArgs.size(); i = index) {
            // index is both the 1-based bind position and the next value of i, so one pass binds
            // one argument; for bindArgs [null, 5L, "a"] the calls are bindNull(1), bindLong(2, 5)
            // and bindString(3, "a").
            index = i + 1;
            Object arg = pending.bindArgs.get(i);
            // Only null, Long, Double, String and byte[] get a bind call; an argument of any other
            // type, such as Integer, leaves its position with no bind.
            if (arg == null) {
                statement.bindNull(index);
            } else if (arg instanceof Long) {
                statement.bindLong(index, (Long) arg);
            } else if (arg instanceof Double) {
                statement.bindDouble(index, (Double) arg);
            } else if (arg instanceof String) {
                statement.bindString(index, (String) arg);
            } else if (arg instanceof byte[]) {
                statement.bindBlob(index, (byte[]) arg);
            }
        }
        // next runs only after every argument is bound, and its result is returned unchanged.
        return next.apply(statement);
    }

    /**
     * Id 10: listener must be a PlaybackAnalyticsListener. The collector's eventTimes is read at
     * this moment and wrapped with flags, so the listener sees the times as they stand when
     * iteration ends.
     */
    @Override
    public void onIterationFinished(Object listener, EventFlags flags) {
        AnalyticsCollector this$0 = (AnalyticsCollector) this.first;
        PlayerControl player = (PlayerControl) this.second;
        ((PlaybackAnalyticsListener) listener).onEvents(player, new PlaybackAnalyticsListener.Events(flags, this$0.eventTimes));
    }

    /**
     * Ids 13 and 14: builds one info per track of the group, in group order, so formatSupport
     * needs at least group.length entries. An empty group gives an empty list.
     */
    @Override
    public List createTrackInfos(int rendererIndex, TrackGroup group, int[] formatSupport) {
        switch (this.actionId) {
            // Id 13: every track gets a LanguageTrackInfo carrying the captured language.
            case 13: {
                TrackChooser.Parameters params = (TrackChooser.Parameters) this.first;
                String language = (String) this.second;
                com.google.common.collect.Ordering<Integer> ordering = TrackChooser.integerOrdering;
                com.google.common.collect.UnmodifiableListIterator<Object> emptyIterator = ImmutableLists.EMPTY_ITERATOR;
                ImmutableLists.checkNonnegative(4, "initialCapacity");
                // Starts with room for four infos and grows only when a track does not fit.
                Object[] infos = new Object[4];
                int count = 0;
                for (int i = 0; i < group.length; i++) {
                    TrackChooser.LanguageTrackInfo info = new TrackChooser.LanguageTrackInfo(rendererIndex, group, i, params, formatSupport[i], language);
                    int newCount = count + 1;
                    // The fifth track finds length 4 below newCount 5, so the array is copied into
                    // the size expandedCapacity returns.
                    if (infos.length < newCount) {
                        infos = Arrays.copyOf(infos, ImmutableLists.expandedCapacity(infos.length, newCount));
                    }
                    infos[count] = info;
                    count = newCount;
                }
                // Only the first count slots become the list; spare capacity at the end is left
                // out.
                return ImmutableLists.asImmutableList(infos, count);
            }
            // Id 14: first finds a pixel cap from the viewport, then marks each track as inside or
            // outside it.
            default: {
                TrackChooser.Parameters params = (TrackChooser.Parameters) this.first;
                int[] rendererMixedMimeTypeAdaptationSupports = (int[]) this.second;
                com.google.common.collect.Ordering<Integer> ordering = TrackChooser.integerOrdering;
                // rendererIndex must be a valid index into the captured array, and this value is
                // shared by every track of this renderer.
                int mixedMimeTypeSupport = rendererMixedMimeTypeAdaptationSupports[rendererIndex];
                int viewportWidth = params.viewportWidth;
                int viewportHeight = params.viewportHeight;
                boolean orientationMayChange = params.viewportOrientationMayChange;
                // MAX_VALUE means no cap. It stays so when the viewport is unknown or when no
                // format is large enough.
                int maxPixelCount = Integer.MAX_VALUE;
                // A viewport side of MAX_VALUE counts as unknown, which skips the cap search.
                if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
                    // smallest pixel count among formats that still fill about 98% of the viewport
                    for (int i = 0; i < group.length; i++) {
                        Format format = group.getFormat(i);
                        int width = format.width;
                        // Formats with a width or height of zero or less take no part in the cap
                        // search.
                        if (width > 0) {
                            int height = format.height;
                            if (height > 0) {
                                int maxWidth;
                                int maxHeight;
                                // When orientation may change and the format and viewport differ
                                // in landscape versus portrait, the box is turned; a 1080x1920
                                // viewport with a 1920x1080 format gives maxWidth 1920 and
                                // maxHeight 1080.
                                if (orientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                                    maxHeight = viewportWidth;
                                    maxWidth = viewportHeight;
                                } else {
                                    maxWidth = viewportWidth;
                                    maxHeight = viewportHeight;
                                }
                                // The cross-products compare aspect ratios without division, to
                                // find the largest size of the format's shape that fits inside the
                                // box.
                                int widthSpan = width * maxHeight;
                                int heightSpan = height * maxWidth;
                                Point point;
                                // For a 640x480 format in a 1920x1080 box, widthSpan 691200 is
                                // below heightSpan 921600, so the point is (ceil(691200 / 480),
                                // 1080) = (1440, 1080).
                                if (widthSpan >= heightSpan) {
                                    point = new Point(maxWidth, NumberUtils.ceilDivide(heightSpan, width));
                                } else {
                                    point = new Point(NumberUtils.ceilDivide(widthSpan, height), maxHeight);
                                }
                                int formatWidth = format.width;
                                int formatHeight = format.height;
                                int pixelCount = formatWidth * formatHeight;
                                // A format qualifies when both sides reach the truncated 98% of
                                // that point, and the smallest qualifying pixel count wins; for
                                // the point (1920, 1080) the limits are 1881 and 1058, so
                                // 1920x1080 sets the cap to 2073600 while 1280x720 does not
                                // qualify.
                                if (formatWidth >= ((int) (point.x * 0.98f)) && formatHeight >= ((int) (point.y * 0.98f)) && pixelCount < maxPixelCount) {
                                    maxPixelCount = pixelCount;
                                }
                            }
                        }
                    }
                }
                com.google.common.collect.UnmodifiableListIterator<Object> emptyIterator = ImmutableLists.EMPTY_ITERATOR;
                ImmutableLists.checkNonnegative(4, "initialCapacity");
                Object[] infos = new Object[4];
                int count = 0;
                for (int i = 0; i < group.length; i++) {
                    Format variantFormat = group.getFormat(i);
                    int width = variantFormat.width;
                    // Stays -1 when either side is unknown (-1).
                    int pixelCount = -1;
                    if (width != -1) {
                        int height = variantFormat.height;
                        if (height != -1) {
                            pixelCount = width * height;
                        }
                    }
                    // With no cap every track is within. With a cap, tracks of unknown size are
                    // outside; for example, with cap 2073600 a 1280x720 track is within while a
                    // 3840x2160 track is not.
                    boolean withinMaxSize = maxPixelCount == Integer.MAX_VALUE || (pixelCount != -1 && pixelCount <= maxPixelCount);
                    TrackChooser.VideoTrackInfo info = new TrackChooser.VideoTrackInfo(rendererIndex, group, i, params, formatSupport[i], mixedMimeTypeSupport, withinMaxSize);
                    int newCount = count + 1;
                    if (infos.length < newCount) {
                        infos = Arrays.copyOf(infos, ImmutableLists.expandedCapacity(infos.length, newCount));
                    }
                    infos[count] = info;
                    count = newCount;
                }
                return ImmutableLists.asImmutableList(infos, count);
            }
        }
    }

    /**
     * Id 24: ignores null and any value equal to the one in the ref. A new value is stored before
     * call runs, so a nested onChanged with the same value from inside call is ignored.
     */
    @Override
    public void onChanged(Object newValue) {
        ObjectRef this$0 = (ObjectRef) this.first;
        ResultCallback call = (ResultCallback) this.second;
        if (newValue != null && !KotlinIntrinsics.areEqual(this$0.element, newValue)) {
            this$0.element = newValue;
            call.invoke(newValue);
        }
    }

    /**
     * Ids 3 to 9, 11 and 12 each forward the captured payload to one listener method. listener
     * must be of the type the branch casts to.
     */
    @Override
    public void invoke(Object listener) {
        switch (this.actionId) {
            // Id 3: listener is a player listener, not an analytics one, and receives the state's
            // track groups with the captured selections.
            case 3: {
                PlayerPlaybackInfo state = (PlayerPlaybackInfo) this.first;
                TrackSelections selections = (TrackSelections) this.second;
                PlayerControl.Listener playerListener = (PlayerControl.Listener) listener;
                int counter = PlayerImpl.instanceCounter;
                playerListener.onTracksChanged(state.trackGroups, selections);
                return;
            }
            case 4: {
                PlaybackAnalyticsListener.EventTime eventTime = (PlaybackAnalyticsListener.EventTime) this.first;
                TracksState tracks = (TracksState) this.second;
                ((PlaybackAnalyticsListener) listener).onTracksStateChanged(eventTime, tracks);
                return;
            }
            case 5: {
                PlaybackAnalyticsListener.EventTime eventTime = (PlaybackAnalyticsListener.EventTime) this.first;
                MediaDetails mediaDetails = (MediaDetails) this.second;
                ((PlaybackAnalyticsListener) listener).onMediaDetailsChanged(eventTime, mediaDetails);
                return;
            }
            case 6: {
                PlaybackAnalyticsListener.EventTime eventTime = (PlaybackAnalyticsListener.EventTime) this.first;
                DeviceDetails deviceDetails = (DeviceDetails) this.second;
                ((PlaybackAnalyticsListener) listener).onDeviceDetailsChanged(eventTime, deviceDetails);
                return;
            }
            case 7: {
                PlaybackAnalyticsListener.EventTime eventTime = (PlaybackAnalyticsListener.EventTime) this.first;
                PlaybackSettings settings = (PlaybackSettings) this.second;
                ((PlaybackAnalyticsListener) listener).onPlaybackSettingsChanged(eventTime, settings);
                return;
            }
            case 8: {
                PlaybackAnalyticsListener.EventTime eventTime = (PlaybackAnalyticsListener.EventTime) this.first;
                StreamMetadata metadata = (StreamMetadata) this.second;
                ((PlaybackAnalyticsListener) listener).onStreamMetadata(eventTime, metadata);
                return;
            }
            case 9: {
                PlaybackAnalyticsListener.EventTime eventTime = (PlaybackAnalyticsListener.EventTime) this.first;
                List cues = (List) this.second;
                ((PlaybackAnalyticsListener) listener).onCues(eventTime, cues);
                return;
            }
            case 11: {
                PlaybackAnalyticsListener.EventTime eventTime = (PlaybackAnalyticsListener.EventTime) this.first;
                PlayerControl.Commands commands = (PlayerControl.Commands) this.second;
                ((PlaybackAnalyticsListener) listener).onAvailableCommandsChanged(eventTime, commands);
                return;
            }
            // Id 12: the size is reported twice, once as an object and once split into width,
            // height, rotation and pixel ratio, so listeners that override either method receive
            // it.
            default: {
                PlaybackAnalyticsListener.EventTime eventTime = (PlaybackAnalyticsListener.EventTime) this.first;
                VideoDimensions size = (VideoDimensions) this.second;
                PlaybackAnalyticsListener analyticsListener = (PlaybackAnalyticsListener) listener;
                analyticsListener.onVideoSizeChanged(eventTime, size);
                analyticsListener.onVideoSizeValuesChanged(eventTime, size.width, size.height, size.rotationDegrees, size.pixelRatio);
                return;
            }
        }
    }

    /**
     * Id 15: gives the same provider to the first handler and then to the second; if the first
     * throws, the second is not called.
     */
    @Override
    public void handle(Provider provider) {
        Deferred.DeferredHandler this$0 = (Deferred.DeferredHandler) this.first;
        Deferred.DeferredHandler other = (Deferred.DeferredHandler) this.second;
        Deferred.DeferredHandler<Object> noOpHandler = OptionalValueProvider.NOOP_HANDLER;
        this$0.handle(provider);
        other.handle(provider);
    }

    /**
     * Id 21: the captured Rect is the same object on every call, so the block sees the padding
     * from creation time unless it changes that Rect itself.
     */
    @Override
    public WindowInsetsState onApplyWindowInsets(View v, WindowInsetsState insets) {
        TriFunction block = (TriFunction) this.first;
        Rect initialPadding = (Rect) this.second;
        return (WindowInsetsState) block.invoke(v, insets, initialPadding);
    }

    /**
     * Id 16: a non-null exception fails the task; otherwise the task gets the captured config. The
     * try methods do not throw when the task is already complete.
     */
    @Override
    public void onScheduled(Exception e) {
        TaskCompletionSource tcs = (TaskCompletionSource) this.first;
        ReportConfig config = (ReportConfig) this.second;
        ReportTransform transform = ReportSender.reportTransform;
        if (e != null) {
            tcs.trySetException(e);
        } else {
            tcs.trySetResult(config);
        }
    }

    /**
     * Id 19 handles a last location; any other id runs the app update branch used by id 20.
     */
    @Override
    public void onSuccess(Object obj) {
        int id = this.actionId;
        if (id == 19) {
            LastLocationProvider this$0 = (LastLocationProvider) this.first;
            ResultCallback callback = (ResultCallback) this.second;
            Location location = (Location) obj;
            // A null location leaves lastLocation and the callback untouched.
            if (location != null) {
                // The coordinates are stored before the callback runs, so code the callback
                // reaches already sees them.
                Coordinates coordinates = this$0.lastLocation = new Coordinates(location.getLatitude(), location.getLongitude());
                if (callback != null) {
                    callback.invoke(coordinates);
                }
            }
            return;
        }
        AppUpdateChecker this$0 = (AppUpdateChecker) this.first;
        Activity activity = (Activity) this.second;
        UpdateInfo appUpdateInfo = (UpdateInfo) obj;
        // Starts true and is cleared by any failed check below.
        boolean shouldRequestUpdate = true;
        // Only an availability of 2 with a non-null update intent for the default options goes on
        // to the time check.
        if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.getUpdateIntent(UpdateOptions.defaultOptions(0)) != null) {
            // Joda's Interval throws IllegalArgumentException when its end is before its start, so
            // a stored time later than now fails here.
            BaseInterval interval = new Interval(new DateTime(this$0.preferences.getLong("APP_UPDATE_LAST_TIME_PREFERENCE")),
                    new DateTime());
            // Thirty hours since the last prompt gives 108000000 ms, which divides to 1 and allows
            // a prompt; twenty hours gives 0 and blocks it.
            long millis = SafeMath.safeSubtract(interval.getEndMillis(), interval.getStartMillis());
            // ask again only after at least one full day
            if ((millis == 0L ? Duration.ZERO : new Duration(millis)).getMillis() / 86400000L < 1L) {
                shouldRequestUpdate = false;
            }
        } else {
            shouldRequestUpdate = false;
        }
        if (shouldRequestUpdate) {
            this$0.updateManager.startUpdateFlowForResult(appUpdateInfo, 0, activity, 1323);
            // The time is saved only after the flow starts, so the next one-day wait counts from
            // this prompt.
            this$0.preferences.putLong("APP_UPDATE_LAST_TIME_PREFERENCE", new Date().getTime());
        }
    }

    /**
     * Ids 22 and 23. Both branches return true, so the click counts as handled even for item ids
     * they do not act on.
     */
    @Override
    public boolean onMenuItemClick(final MenuItem it) {
        switch (this.actionId) {
            case 22: {
                AccountFragment this$0 = (AccountFragment) this.first;
                AccountFragmentLayoutBinding this_with = (AccountFragmentLayoutBinding) this.second;
                KProperty[] $$delegatedProperties = new KProperty[0];
                if (it.getItemId() == R.id.overflow) {
                    View logoutAnchor = this_with.logoutAnchor;
                    // The menu is built in code from logout_toolbar so that a MenuPopupHelper can
                    // show it with icons and a chosen style.
                    MenuBuilder popupMenu = new MenuBuilder(this$0.requireContext());
                    new MenuInflater(this$0.requireContext()).inflate(R.menu.logout_toolbar, popupMenu);
                    MenuItem logout = popupMenu.findItem(R.id.action_logout);
                    logout.setOnMenuItemClickListener(new LogoutClickListener(this$0));
                    // The logout title is wrapped in a span coloured with the theme's errorColor
                    // attribute.
                    SpannableString spannableString = new SpannableString(logout.getTitle());
                    Context context = this$0.requireContext();
                    MediaUtilsKt.applyForegroundColor(spannableString, ContextExtensionsKt.getColorInt(context, R.attr.errorColor));
                    logout.setTitle(spannableString);
                    // The popup hangs off logoutAnchor from the binding.
                    MenuPopupHelper menuPopup = new MenuPopupHelper(this$0.requireContext(), popupMenu,
                            logoutAnchor, false, R.attr.popupMenuStyle, 0);
                    // top | end
                    menuPopup.setGravity(8388661);
                    menuPopup.setForceShowIcon(true);
                    menuPopup.setOnDismissListener(new PopupDismissListener(this$0));
                    if (!menuPopup.tryShow()) {
                        throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                    }
                    // The darkening is turned on only after the popup has shown.
                    this$0.setDarkenVisible(true);
                }
                return true;
            }
            // Id 23: on action_close, the keyboard is hidden for the toolbar before the router
            // leaves the screen.
            default: {
                Toolbar this_with = (Toolbar) this.first;
                SetNewPasswordFragment this$0 = (SetNewPasswordFragment) this.second;
                SetNewPasswordFragment.Companion companion = SetNewPasswordFragment.Companion;
                if (it.getItemId() == R.id.action_close) {
                    KeyboardUtilitiesKt.hideKeyboard$default(this_with, false, 1);
                    this$0.getViewModel().router.exit();
                }
                return true;
            }
        }
    }

    /**
     * Id 1 records a failure for the captured group state, and id 2 records dropped events per map
     * entry; both return null.
     */
    @Override
    public Object execute() {
        int i = this.actionId;
        if (i == 1) {
            EventUploader this$0 = (EventUploader) this.first;
            Iterable groupState = (Iterable) this.second;
            this$0.eventStore.recordFailure(groupState);
            return null;
        }
        EventUploader this$0 = (EventUploader) this.first;
        Map map = (Map) this.second;
        // Each key must be a String and each value an Integer count, or the casts throw. An empty
        // map records nothing.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            this$0.healthMetrics.recordEventDropped(((Integer) entry.getValue()).intValue(), ((DroppedEvent.Reason) null).INVALID_PAYLOD,
                    (String) entry.getKey());
        }
        return null;
    }
}
