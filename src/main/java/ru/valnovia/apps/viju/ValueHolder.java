/*
 * Wraps one untyped value whose role is fixed by the constructor used, and each instance method
 * casts that value to the type it needs. The roles include an array of loading sources combined
 * into one, a copied message Bundle read with key fallbacks, a map of per-key session states, a
 * ResultData completed once, a scheduled future, a breadcrumb receiver and a growable list.
 * Calling a method meant for another role throws ClassCastException, so each instance must only be
 * used through the methods that match how it was built. The static helpers read notification
 * flags, strip key prefixes and build event JSON without touching the field.
 */
package ru.valnovia.apps.viju;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.yandex.metrica.rtm.client.DataSender;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.MissingFormatArgumentException;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;

public class ValueHolder
        implements  BitmapTranscoder, LoadingSource, ValueProvider, EventReceiver, BreadcrumbProducer,
        DataSenderHost.Provider, OnCompleteListener {
    /**
     * This is the single held value, and its runtime type decides which methods can be called;
     * setBreadcrumbReceiver overwrites it and so changes the instance's role.
     */
    public Object value;

    /**
     * Stores the array itself rather than a copy, and the loading methods below walk it again on
     * every call.
     */
    public ValueHolder(LoadingSource[] arr) {
        value = arr;
    }

    @Override
    public boolean isLoading() {
        // Returns true as soon as any source reports that it is loading; an empty array yields
        // false.
        for (LoadingSource b : (LoadingSource[]) value) {
            if (b.isLoading()) {
                return true;
            }

        }
        return false;
    }

    @Override
    public long getNextLoadPosition() {
        // A source returning Long.MIN_VALUE has nothing left to load and is skipped, and the
        // minimum of the rest is returned; example: positions 500, MIN_VALUE and 300 give 300,
        // while all MIN_VALUE or an empty array leave MAX_VALUE, which is mapped back to
        // MIN_VALUE.
        long nextDueTime = Long.MAX_VALUE;
        for (LoadingSource nextDue : (LoadingSource[]) value) {
            long b = nextDue.getNextLoadPosition();
            if (b != Long.MIN_VALUE) {
                nextDueTime = Math.min(nextDueTime, b);
            }
        }
        return nextDueTime == Long.MAX_VALUE ? Long.MIN_VALUE : nextDueTime;
    }

    @Override
    public boolean continueLoading(long j) {
        boolean run = false;
        // Repeats rounds until no source is due or a round makes no progress; the result tells
        // whether any round advanced a source.
        while (true) {
            long nextDue = this.getNextLoadPosition();
            if (nextDue == Long.MIN_VALUE) {
                return run;
            }
            boolean aChunkExecuted = false;
            for (LoadingSource timer : (LoadingSource[]) value) {
                long b = timer.getNextLoadPosition();
                // A source is advanced if it is the earliest due or its own position is at or
                // before j; example: with j = 400 and positions 300, 350 and 500, the minimum is
                // 300, so the first two are advanced and the source at 500 waits.
                if (b == nextDue || (b != Long.MIN_VALUE && b <= j)) {
                    aChunkExecuted |= timer.continueLoading(j);
                }
            }
            run = run | aChunkExecuted;
            // Stopping on a round without progress keeps the loop from spinning when sources stay
            // due but refuse to advance.
            if (!aChunkExecuted) {
                return run;
            }
        }
    }

    @Override
    public long getBufferedPosition() {
        // Uses the same reduction as getNextLoadPosition: the smallest buffered position among
        // sources not reporting MIN_VALUE, or MIN_VALUE when none qualify.
        long nextTime = Long.MAX_VALUE;
        for (LoadingSource timer : (LoadingSource[]) value) {
            long g = timer.getBufferedPosition();
            if (g != Long.MIN_VALUE) {
                nextTime = Math.min(nextTime, g);
            }
        }
        return nextTime == Long.MAX_VALUE ? Long.MIN_VALUE : nextTime;
    }

    @Override
    public void reevaluateBuffer(long j) {
        for (LoadingSource timer : (LoadingSource[]) value) {
            timer.reevaluateBuffer(j);
        }
    }

    /**
     * Checks the "gcm.n.e" flag under both the short and the "gcm.notification." prefix.
     */
    public static boolean isLocalNotification(Bundle bundle) {
        // Only the exact string "1" counts, and the second lookup rewrites the key to
        // "gcm.notification.e"; a missing key gives null and therefore false.
        return "1".equals(bundle.getString("gcm.n.e")) ||
                "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    /**
     * Serializes the event name and its parameters to a JSON string.
     */
    public static String toEventJson(String str, Bundle bundle) throws JsonException2 {
        JsonObject2 jSONObject = new JsonObject2();
        JsonObject2 jSONObject2 = new JsonObject2();
        // Each bundle entry is copied unchanged into the inner object, so the result nests every
        // parameter under "parameters" beside the event "name".
        for (String str2 : bundle.keySet()) {
            jSONObject2.put(str2, bundle.get(str2));
        }
        jSONObject.put("name", str);
        jSONObject.put("parameters", jSONObject2);
        return jSONObject.toString();
    }

    /**
     * Modifies gcmKey to remove the notification key field prefix. Does not modify a gcmKey if it
     * already does not have the prefix.
     *
     * @param gcmKey the key to strip the prefix from
     * @return gcm key without a prefix
     */
    public static String stripNotificationPrefix(String gcmKey) {
        // Only the short prefix is removed; example: "gcm.n.title" becomes "title", while
        // "gcm.notification.title" is returned unchanged.
        if (!gcmKey.startsWith("gcm.n.")) {
            return gcmKey;
        }
        return gcmKey.substring("gcm.n.".length());
    }

    /**
     * Returns the text for the given key prefix, either as stored or resolved from the
     * localized string resources.
     */
    public String getLocalizedMessage(Resources resources, String packageName, String prefix) {
        // A non-empty plain value under the resolved key wins outright, and only a missing or
        // empty one falls through to the resource lookup.
        String titleLocKey = ((Bundle)value).getString(resolveKey(prefix));
        if (!TextUtils.isEmpty(titleLocKey)) {
            return titleLocKey;
        }
        // Else, try and fetch the message from the resources using the key.
        String keyStr = prefix.concat("_loc_key");
        // The "_loc_key" lookup also goes through resolveKey, so "gcm.n.title_loc_key" can be
        // found under its "gcm.notification." form.
        String localizationKey = getString2(keyStr);
        if (TextUtils.isEmpty(localizationKey)) {
            return null;
        }
        // getIdentifier returns 0 when no string resource has that name, and that ends the lookup
        // with null.
        int localizationResId = resources.getIdentifier(localizationKey, "string", packageName);
        if (localizationResId == 0) {
            stripNotificationPrefix(prefix.concat("_loc_key"));
            return null;
        }
        keyStr = prefix.concat("_loc_args");
        // Format arguments come from a JSON array under "_loc_args", with each element read by
        // optString; a missing or unparsable array means the resource is returned without
        // formatting.
        JsonArray2 jsonArray = getJson(keyStr);
        String[] localizationArgs = null;
        if (jsonArray != null) {
            int length = jsonArray.length();
            localizationArgs = new String[length];
            for (int i = 0; i < length; i++) {
                localizationArgs[i] = jsonArray.optString(i);
            }
        }
        if (localizationArgs == null) {
            return resources.getString(localizationResId);
        } else {
            // If the resource's format needs more arguments than were supplied, getString throws
            // MissingFormatArgumentException and the method returns null instead.
            try {
                return resources.getString(localizationResId, (Object[]) localizationArgs);
            } catch (MissingFormatArgumentException e) {
                stripNotificationPrefix(prefix);
                Arrays.toString(localizationArgs);
                return null;
            }
        }
    }

    /**
     * Requires value to be a HashMap, such as one built with access 4, and is synchronized on this
     * holder. A missing state is built from the application context's attribution ids and
     * anonymous id. If those ids are unavailable, the method returns null and stores nothing;
     * otherwise the state is put into the map, so later calls get the same object.
     */
    public synchronized EventSessionState getOrCreateState(TokenAppIdPair accessTokenAppIdPair) {
        EventSessionState session = (EventSessionState) ((HashMap) value).get(accessTokenAppIdPair);
        if (session == null) {
            Context context = SdkContext.getApplicationContext();
            AttributionIds attributionIdentifiers = AttributionIds.fromContext(context);
            if (attributionIdentifiers != null) {
                String anonymousAppDeviceGUID = AnonymousIdProvider.getAnonymousId(context);
                session = new EventSessionState(attributionIdentifiers, anonymousAppDeviceGUID);
            }
        }
        if (session == null) {
            return null;
        }
        ((HashMap<TokenAppIdPair, EventSessionState>) value).put(accessTokenAppIdPair, session);
        return session;
    }

    /**
     * Retrieves the string with the given key.
     */
    public String getString2(String str) {
        // Reads under the key resolveKey picks, so a "gcm.n." key falls back to its
        // "gcm.notification." form; it returns null when neither key is present.
        return ((Bundle)value).getString(resolveKey(str));
    }

    /**
     * Returns the keys of the state map held by this instance.
     */
    public synchronized Set<TokenAppIdPair> getStateKeys() {
        // Returns the map's live key view rather than a copy, and the lock is held only for this
        // call, not while the caller iterates.
        return ((HashMap<TokenAppIdPair, EventSessionState>) value).keySet();
    }

    /**
     * Checks whether a key either exists normally, or in the alternative case if the alternative
     * exists.
     */
    public String resolveKey(String gcmKey) {
        // The given key is kept when it is present or lacks the "gcm.n." prefix, and the long form
        // is returned only if that form exists; example: with "gcm.n.body" absent and
        // "gcm.notification.body" present, the long form is returned.
        if (!((Bundle)value).containsKey(gcmKey) && gcmKey.startsWith("gcm.n.")) {
            String alternativeKey = !gcmKey.startsWith("gcm.n.")
                    ? gcmKey : gcmKey.replace("gcm.n.", "gcm.notification.");
            if (((Bundle)value).containsKey(alternativeKey)) {
                return alternativeKey;
            }
        }
        return gcmKey;
    }

    /** Returns a copy of the extras that keeps only the "google.c.a." keys and "from". */
    public Bundle getFilteredExtras() {
        // Starts from a full copy and iterates the original's keys, so removals from the copy
        // cannot disturb the loop; example: keys "google.c.a.c_id", "from" and "gcm.n.title" leave
        // the first two.
        Bundle extras = new Bundle((Bundle) value);
        for (String key : ((Bundle) value).keySet()) {
            boolean hasGoogleMessageId = key.startsWith("google.c.a.");
            hasGoogleMessageId |= key.equals("from");
            if (!hasGoogleMessageId) {
                extras.remove(key);
            }
        }
        return extras;
    }

    public ValueHolder(Bundle b) {
        // Copies the bundle so that later puts or removes on the caller's bundle do not reach this
        // holder.
        value = new Bundle(b);
    }

    public SettingsData parseSettingsResponse(JsonObject2 h) throws JsonException2 {
        // The "settings_version" value picks the parser: exactly 3 uses mw0(5) and any other value
        // uses CollectionModule(11), and both receive the held mw0 together with the JSON.
        return (h.getInt("settings_version") != 3 ? new CollectionModule(11) : new mw0(5))
                .fromJson((mw0) value, h);
    }

    public ValueHolder(mw0 timeProvider) {
        value = timeProvider;
    }

    @Override public Object getValue() {
        // Delegates to the wrapped provider and throws NullPointerException with this message when
        // it yields null; a non-null result must also be a ProvidedInstance, or the cast fails.
        return Objects.requireNonNull((ProvidedInstance) ((ValueProvider) value).getValue(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public ValueHolder(ValueProvider f) {
        value = f;
    }

    public ValueHolder(int i) {
        // Creates an empty list with initial capacity i, which is the form size2 and addAll
        // expect.
        value = new ArrayList<>(i);
    }

    public int size2() {
        return ((ArrayList<?>)value).size();
    }

    public void addAll(Object array) {
        Object[] objArray = (Object[]) array;
        // The argument must be an Object[], since a primitive array fails the cast; an empty array
        // leaves the list untouched, and otherwise capacity grows once before all elements are
        // appended in order.
        if (objArray.length > 0) {
            ((ArrayList<?>)value).ensureCapacity(((ArrayList<?>)value).size() + objArray.length);
            Collections.addAll(((ArrayList<Object>)value), objArray);
        }
    }

    public ValueHolder(Resources res) {
        value = res;
    }

    @Override
    public ResourceHandle<BitmapDrawable> toDrawable(ResourceHandle<Bitmap> bitmapResource, TranscodeOptions options) {
        // Wraps the bitmap handle using the Resources stored by the Resources constructor.
        return LazyDrawableResource.obtain((Resources)value, bitmapResource);
    }

    @Override
    public void setBreadcrumbReceiver(BreadcrumbReceiver cloudLoggingService) {
        // Replaces whatever the constructor stored with the receiver, so that sendEvent can
        // forward to it afterwards.
        value = cloudLoggingService;
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
    }

    @Override
    public void sendEvent(String str, Bundle bundle) {
        // With no receiver set, the event is dropped. Otherwise it is sent as "$A$:" followed by
        // the JSON from toEventJson, and a JSON failure drops the event without notice.
        if (((BreadcrumbReceiver)value) != null) {
            try {
                ((BreadcrumbReceiver)value).onBreadcrumb("$A$:" + toEventJson(str, bundle));
            } catch (JsonException2 unused) {
            }
        }
    }

    public ValueHolder(DataSender app_Activity) {
        value = app_Activity;
    }

    public DataSender getDataSender() {
        return (DataSender)value;
    }

    public ValueHolder(Context value) {
        this.value = value;
    }

    /**
     * Merges events into the per-key states: for each key in events.eventMap, getOrCreateState
     * supplies the target and every logged event is appended in list order. Keys whose state
     * cannot be created are skipped.
     */
    public synchronized void flush(StoredEvents events) {
        if (events == null) {
            return;
        }
        Set<TokenAppIdPair> keys = null;
        // If CrashReporter marks the events as ignored, or reading the key set throws, keys stays
        // null and nothing is merged; any throwable is passed to reportCrash.
        if (!CrashReporter.isIgnored(events)) {
            try {
                keys = events.eventMap.keySet();
            } catch (Throwable value) {
                CrashReporter.reportCrash(value, events);
            }
        }
        if (keys == null) {
            return;
        }
        for (TokenAppIdPair accessTokenAppIdPair : keys) {
            final EventSessionState sessionEventsState = getOrCreateState(accessTokenAppIdPair);
            if (sessionEventsState == null) {
                continue;
            }
            List<LoggedEvent> appEvents = null;
            if (!CrashReporter.isIgnored(events)) {
                try {
                    appEvents = events.eventMap.get(accessTokenAppIdPair);
                } catch (Throwable value) {
                    CrashReporter.reportCrash(value, events);
                }
            }
            // A key whose event list is null, ignored or failed to read throws
            // IllegalStateException after earlier keys have already been merged.
            if (appEvents == null) {
                throw new IllegalStateException("Required value was null.".toString());
            }
            for (LoggedEvent event : appEvents) {
                sessionEventsState.addEvent(event);
            }
        }
    }


    /**
     * Cancels the held scheduled future once the task completes, without interrupting it if it is
     * already running.
     */
    @Override public void onComplete(Task task) {
        ((ScheduledFuture<?>)value).cancel(/* mayInterruptIfRunning= */ false);
    }

    public ValueHolder(ScheduledFuture<?> scheduledFuture) {
        value = scheduledFuture;
    }

    /**
     * Requires the ResultData built with access 9, and only the first call to setException or
     * setResult takes effect. The flag and the exception are set under the lock, while listeners
     * are flushed after the lock is released.
     */
    public void setException(Exception e) {
        synchronized (((ResultData)value).lock) {
            if (((ResultData)value).complete) {
                return;
            }
            ((ResultData)value).complete = true;
            ((ResultData)value).exception = e;
        }
        ((ResultData)value).listeners.flush((ResultData)value);
    }

    public ValueHolder(FirebaseMessaging fm) {
        value = fm;
    }

    /**
     * Mirrors setException but stores obj as the result instead of an exception.
     */
    public void setResult(Object obj){
        synchronized (((ResultData)value).lock) {
            if (((ResultData)value).complete) {
                return;
            }
            ((ResultData)value).complete = true;
            ((ResultData)value).result = obj;
        }
        ((ResultData)value).listeners.flush((ResultData)value);
    }

    /**
     * The access code picks the container: 4 gives a HashMap, 6 a SparseArray, 17 a LinkedHashMap
     * and 9 a ResultData, while 8 and 10 leave value null and any other code gives an ArrayDeque.
     * The parameter named value shadows the field, hence the explicit this.
     */
    public ValueHolder(int access, Qualifier1 value) {
        switch (access) {
            case 4:
                this.value = new HashMap<>();
                break;
            case 6:
                this.value = new SparseArray<Object>();
                break;
            case 17:
                this.value = new LinkedHashMap<>() ;
                break;
            case 9:
                this.value = new ResultData<Object>() ;
                break;
            case 8:
            case 10:
                break;
            default:
                this.value = new ArrayDeque<>() ;
                break;
        }
    }

    /**
     * Looks up without creating, unlike getOrCreateState, so unknown keys give null.
     */
    public synchronized EventSessionState getSession(TokenAppIdPair accessTokenAppIdPair) {
        return (EventSessionState) ((HashMap<TokenAppIdPair, EventSessionState>) value).get(accessTokenAppIdPair);
    }

    /**
     * Retrieves the boolean with the given key; both "1" and "true" count as true.
     */
    public boolean getBoolean(String str) {
        // Example: "1", "true" and "TRUE" give true, while "0", "yes" and a missing key give
        // false, because parseBoolean accepts only a case-insensitive "true".
        String booleanString = ((Bundle)value).getString(resolveKey(str));
        return "1".equals(booleanString) || Boolean.parseBoolean(booleanString);
    }

    /**
     * Sums the sizes of every state's events list, holding this holder's lock for the whole loop
     * and each state's lock while its size is read. An ignored state, or one whose read throws,
     * counts as 0.
     */
    public synchronized int countEvents() {
        int result = 0;
        for (EventSessionState sessionEventsState : ((HashMap<TokenAppIdPair, EventSessionState>) value).values()) {
            int size = 0;
            synchronized (sessionEventsState) {
                if (!CrashReporter.isIgnored(sessionEventsState)) {
                    try {
                        size = sessionEventsState.events.size();
                    } catch (Throwable e) {
                        CrashReporter.reportCrash(e, sessionEventsState);
                    }
                }
            }
            result += size;
        }
        return result;
    }

    /**
     * Returns the int with the given key, or null if not set or not a int.
     */
    public Integer getInteger(String str) {
        // A missing or empty string gives null, and a non-numeric one such as "12a" also gives
        // null after parseInt throws; example: "42" returns 42.
        String value = ((Bundle)this.value).getString(resolveKey(str));
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException unused) {
                stripNotificationPrefix(str);
            }
        }
        return null;
    }

    /** Returns the JSON array with the given key, or null if not set or not an array. */
    public JsonArray2 getJson(String str) {
        // The string must parse as a JSON array; a missing, empty or malformed value yields null.
        String value = ((Bundle)this.value).getString(resolveKey(str));
        if (!TextUtils.isEmpty(value)) {
            try {
                return new JsonArray2(value);
            } catch (JsonException2 unused) {
                stripNotificationPrefix(str);
            }
        }
        return null;
    }
}
