/*
 * Provider that builds one of two navigation objects depending on kind. Both branches of the
 * constructor store the same three values. get pulls fresh values from both providers on each call
 * and checks them for null before constructing.
 */
package ru.valnovia.apps.viju;

import java.util.Objects;

public final class RouterNavigatorFactory implements Provider {
    public final int kind;
    public final Intrinsics module;
    public final Provider<VideoListView> firstProvider;
    public final Provider<LinkProvider> secondProvider;

    public RouterNavigatorFactory(Intrinsics module, Provider firstProvider, Provider secondProvider, int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.module = module;
            this.firstProvider = firstProvider;
            this.secondProvider = secondProvider;
            return;
        }
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public Object get() {
        // Kind 0 builds a TapeItemPresenter, and any other kind builds a TrackingNavigator by
        // casting the provider results. Both throw NullPointerException when module is null, even
        // though module is not otherwise used.
        switch (kind) {
            case 0: {
                Intrinsics module = this.module;
                VideoListView videoListView = firstProvider.get();
                LinkProvider linkProvider = secondProvider.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(videoListView, "router");
                Intrinsics.checkNotNullParameter(linkProvider, "linkProvider");
                return new TapeItemPresenter(videoListView, linkProvider);
            }
            default: {
                Intrinsics module = this.module;
                Analytics2 analytics = (Analytics2) firstProvider.get();
                TapeItemTarget navigator = (TapeItemTarget) secondProvider.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(analytics, "analytic");
                Intrinsics.checkNotNullParameter(navigator, "navigator");
                return new TrackingNavigator(analytics, navigator);
            }
        }
    }
}
