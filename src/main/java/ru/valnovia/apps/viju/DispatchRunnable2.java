/*
 * Packs an integer tag and three argument objects into one Runnable type, so that many unrelated
 * deferred actions can be handed to an executor or handler as the same kind of object. Each
 * constructor fixes the tag and stores its arguments in first, second and third in a set order.
 * run() switches on the tag and casts the three fields back to the types that constructor
 * accepted. The fields are final and set only in constructors, so an instance always performs the
 * same action. Each constructor's tag must stay paired with its case in run(), or the casts fail
 * with ClassCastException.
 */
package ru.valnovia.apps.viju;

import android.content.Context;
import android.content.Intent;

import androidx.emoji2.text.EmojiCompatInitializer;
import androidx.emoji2.text.b;
import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.internal.AFa1aSDK;

import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

import ru.vellanix.apps.tv1000play.feature.mobile.catalog.databinding.CatalogFragmentLayoutBinding;
import ru.vellanix.apps.tv1000play.feature.mobile.season.databinding.SeasonFragmentBinding;

/**
 * Runs one of several deferred actions; {@code tag} selects the action and
 * the three stored objects are its arguments.
 */
public final class DispatchRunnable2 implements Runnable {
    /**
     * Holds the first constructor argument as a plain Object; its real type depends on tag and is
     * recovered only by the cast in run().
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Selects the branch in run(); each constructor writes a different constant.
     */
    public final int tag;

    /**
     * Tag 0: the loader, its callback, and the executor that receives the loading work and is shut
     * down if setup fails.
     */
    public DispatchRunnable2(EmojiCompatInitializer.b loader, b.h loaderCallback, ThreadPoolExecutor executor) {
        this.tag = 0;
        this.first = loader;
        this.second = loaderCallback;
        this.third = executor;
    }

    public DispatchRunnable2(AFa1aSDK sdk, Context context, Intent intent) {
        this.tag = 1;
        this.first = sdk;
        this.second = context;
        this.third = intent;
    }

    public DispatchRunnable2(com.google.android.exoplayer2.source.rtsp.b rtspSource, String text,
            com.google.android.exoplayer2.source.rtsp.a rtspResponse) {
        this.tag = 7;
        this.first = rtspSource;
        this.second = text;
        this.third = rtspResponse;
    }

    public DispatchRunnable2(com.google.android.exoplayer2.source.rtsp.g.g_2 sender, byte[] data, List items) {
        this.tag = 8;
        this.first = sender;
        this.second = data;
        this.third = items;
    }

    public DispatchRunnable2(CatalogFragmentLayoutBinding binding, RecyclerView recyclerView, CatalogFragment fragment) {
        this.tag = 12;
        this.first = binding;
        this.second = recyclerView;
        this.third = fragment;
    }

    public DispatchRunnable2(SeasonFragmentBinding binding, RecyclerView recyclerView, SeasonFragment fragment) {
        this.tag = 13;
        this.first = binding;
        this.second = recyclerView;
        this.third = fragment;
    }

    public DispatchRunnable2(VideoListener.Dispatcher dispatcher, Format format, DecoderReuseInfo reuseInfo) {
        this.tag = 9;
        this.first = dispatcher;
        this.second = format;
        this.third = reuseInfo;
    }

    public DispatchRunnable2(PeriodQueue queue, com.google.common.collect.k.a builder, MediaSourceBase.PeriodId periodId) {
        this.tag = 2;
        this.first = queue;
        this.second = builder;
        this.third = periodId;
    }

    /**
     * Tag 10 carries an error, while the overload below with an ApiResponse sets tag 11; the
     * compiler picks between them by the type of the third argument.
     */
    public DispatchRunnable2(ExecutorCallCallback callback, ResponseCallback responseCallback, Throwable error) {
        this.tag = 10;
        this.first = callback;
        this.second = responseCallback;
        this.third = error;
    }

    public DispatchRunnable2(ExecutorCallCallback callback, ResponseCallback responseCallback, ApiResponse response) {
        this.tag = 11;
        this.first = callback;
        this.second = responseCallback;
        this.third = response;
    }

    public DispatchRunnable2(AudioListener.Dispatcher dispatcher, Format format, DecoderReuseInfo reuseInfo) {
        this.tag = 3;
        this.first = dispatcher;
        this.second = format;
        this.third = reuseInfo;
    }

    public DispatchRunnable2(MediaEventListener.Dispatcher dispatcher, MediaEventListener listener, MediaLoadInfo loadInfo) {
        this.tag = 5;
        this.first = dispatcher;
        this.second = listener;
        this.third = loadInfo;
    }

    public DispatchRunnable2(DrmListener.Dispatcher dispatcher, DrmListener listener, Exception error) {
        this.tag = 4;
        this.first = dispatcher;
        this.second = listener;
        this.third = error;
    }

    @Override
    public final void run() {
        // Each case casts first, second and third to the types stored by the matching constructor.
        switch (tag) {
            case 0:
                EmojiCompatInitializer.b loader = (EmojiCompatInitializer.b) this.first;
                b.h loaderCallback = (b.h) this.second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
                // This check is outside the try, so a null loader throws to whoever runs this
                // instead of reaching loaderCallback.
                Objects.requireNonNull(loader);
                try {
                    b.c config = androidx.emoji2.text.a.a(loader.a);
                    // A null config is turned into an exception so that it reaches the catch below
                    // and the callback hears of it, the same as any other setup failure.
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    androidx.emoji2.text.e.b metadataLoader = (androidx.emoji2.text.e.b) config.a;
                    // The executor is written while holding the monitor of metadataLoader.d, so
                    // code that synchronizes on the same object sees the new value.
                    synchronized (metadataLoader.d) {
                        metadataLoader.f = threadPoolExecutor;
                    }
                    config.a.a(new androidx.emoji2.text.c(loader, loaderCallback, threadPoolExecutor));
                    return;
                } catch (Throwable throwable) {
                    loaderCallback.a(throwable);
                    threadPoolExecutor.shutdown();
                    return;
                }
            case 1:
                AFa1aSDK.a((AFa1aSDK) this.first, (Context) this.second, (Intent) this.third);
                return;
            case 2:
                ((PeriodQueue) this.first).analytics.updateQueueInfo(((com.google.common.collect.k.a) this.second).e(), (MediaSourceBase.PeriodId) this.third);
                return;
            case 3:
                AudioListener.Dispatcher audioDispatcher = (AudioListener.Dispatcher) this.first;
                AudioListener audioListener = audioDispatcher.listener;
                int audioSdkLevel = PlatformInfo.sdkLevel;
                // Two callbacks in a fixed order: first the plain format change, then the variant
                // that also gets the decoder reuse info.
                audioListener.onAudioFormatChanged((Format) this.second);
                audioDispatcher.listener.onAudioFormatChangedWithReuse((Format) this.second, (DecoderReuseInfo) this.third);
                return;
            case 4:
                ((DrmListener) this.second).onDrmSessionError(((DrmListener.Dispatcher) this.first).windowIndex, ((DrmListener.Dispatcher) this.first).periodId, (Exception) this.third);
                return;
            case 5:
                ((MediaEventListener) this.second).onDownstreamFormatChanged(((MediaEventListener.Dispatcher) this.first).windowIndex, ((MediaEventListener.Dispatcher) this.first).periodId, (MediaLoadInfo) this.third);
                return;
            case 6:
                EventCollector.Registration registration = (EventCollector.Registration) this.first;
                MediaSourceBase.PeriodId failedPeriodId = (MediaSourceBase.PeriodId) this.second;
                IOException ioException = (IOException) this.third;
                registration.getClass();
                throw null;
            case 7:
                com.google.android.exoplayer2.source.rtsp.b rtspSource = (com.google.android.exoplayer2.source.rtsp.b) this.first;
                String text = (String) this.second;
                com.google.android.exoplayer2.source.rtsp.a rtspResponse = (com.google.android.exoplayer2.source.rtsp.a) this.third;
                // Reaches the listener through the CallbackHolder stored in rtspSource.c, then
                // stores text in the listener's field c before anything else happens.
                com.google.android.exoplayer2.source.rtsp.f.d rtspListener = (com.google.android.exoplayer2.source.rtsp.f.d) ((CallbackHolder) rtspSource.c).callback;
                rtspListener.c = text;
                com.google.android.exoplayer2.source.rtsp.g.b channelListener = rtspResponse.i();
                // The channel listener is added to the session's map only when the response
                // supplies one, keyed by the channel number that e() returns, and only then is
                // flag D set; i() on the owner runs in both cases.
                if (channelListener != null) {
                    com.google.android.exoplayer2.source.rtsp.d session = rtspListener.this$0.d_3;
                    int channel = rtspResponse.e();
                    session.i.c.put(channel, channelListener);
                    rtspListener.this$0.D = true;
                }
                rtspListener.this$0.i();
                return;
            case 8:
                com.google.android.exoplayer2.source.rtsp.g.g_2 sender = (com.google.android.exoplayer2.source.rtsp.g.g_2) this.first;
                byte[] data = (byte[]) this.second;
                List items = (List) this.third;
                // getClass() makes a null sender throw here, before the try, so the catch below
                // does not swallow that case.
                sender.getClass();
                try {
                    // Write failures are caught and the branch returns normally, so no exception
                    // reaches whoever runs this Runnable.
                    sender.a.write(data);
                    return;
                } catch (Exception e) {
                    if (!sender.this$0.f) {
                        Objects.requireNonNull(sender.this$0.a);
                    }
                    return;
                }
            case 9:
                VideoListener.Dispatcher videoDispatcher = (VideoListener.Dispatcher) this.first;
                VideoListener videoListener = videoDispatcher.listener;
                int videoSdkLevel = PlatformInfo.sdkLevel;
                // Same two-step order as tag 3, here for video: the plain format change first,
                // then the call with reuse info.
                videoListener.onVideoFormatChanged((Format) this.second);
                videoDispatcher.listener.onVideoFormatChangedWithReuse((Format) this.second, (DecoderReuseInfo) this.third);
                return;
            case 10:
                ((ResponseCallback) this.second).onFailure(((ExecutorCallCallback) this.first).this$0, (Throwable) this.third);
                return;
            case 11:
                ExecutorCallCallback callOwner = (ExecutorCallCallback) this.first;
                ResponseCallback responseCallback = (ResponseCallback) this.second;
                ApiResponse apiResponse = (ApiResponse) this.third;
                // Cancellation is checked when this runs, not when the response arrived, so a call
                // canceled in between still reports failure, with an IOException whose message is
                // Canceled.
                if (callOwner.this$0.delegate.isCanceled()) {
                    responseCallback.onFailure(callOwner.this$0, new IOException("Canceled"));
                } else {
                    responseCallback.onResponse(callOwner.this$0, apiResponse);
                }
                return;
            case 12:
                CatalogFragmentLayoutBinding catalogFragmentLayoutBinding = (CatalogFragmentLayoutBinding) this.first;
                RecyclerView recyclerView = (RecyclerView) this.second;
                CatalogFragment catalogFragment = (CatalogFragment) this.third;
                CatalogFragment.Companion companion = CatalogFragment.Companion;
                // Each check throws if its argument is null, before any view is touched.
                Intrinsics.checkNotNullParameter(catalogFragmentLayoutBinding, "$this_with");
                Intrinsics.checkNotNullParameter(recyclerView, "$this_with$1");
                Intrinsics.checkNotNullParameter(catalogFragment, "this$0");
                // Moves the list below the filter container by adding the container's measured
                // height to the current top padding: a 120 px container with 16 px padding gives
                // 136. The measured height stays 0 until a layout pass has measured the container.
                int measuredHeight = catalogFragmentLayoutBinding.filterContainer.getMeasuredHeight() + recyclerView.getPaddingTop();
                recyclerView.setPadding(recyclerView.getPaddingLeft(), measuredHeight, recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
                // The adapter is attached only after the new top padding is in place.
                recyclerView.setAdapter(catalogFragment.getVideosAdapter());
                return;
            // Reached by tag 13 and by any tag with no case of its own. It repeats the catalog
            // steps, but takes the adapter from episodesAdapter.getValue().
            default:
                SeasonFragmentBinding seasonFragmentBinding = (SeasonFragmentBinding) this.first;
                RecyclerView recyclerView2 = (RecyclerView) this.second;
                SeasonFragment seasonFragment = (SeasonFragment) this.third;
                SeasonFragment.Companion companion2 = SeasonFragment.Companion;
                Intrinsics.checkNotNullParameter(seasonFragmentBinding, "$this_with");
                Intrinsics.checkNotNullParameter(recyclerView2, "$this_with$1");
                Intrinsics.checkNotNullParameter(seasonFragment, "this$0");
                int measuredHeight2 = seasonFragmentBinding.filterContainer.getMeasuredHeight() + recyclerView2.getPaddingTop();
                recyclerView2.setPadding(recyclerView2.getPaddingLeft(), measuredHeight2, recyclerView2.getPaddingRight(), recyclerView2.getPaddingBottom());
                recyclerView2.setAdapter((AdapterDelegatesAdapter) seasonFragment.episodesAdapter.getValue());
                return;
        }
    }
}
