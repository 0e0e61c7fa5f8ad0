/*
 * Builds one of eighteen variants of product from a single provider class: each constructor fixes
 * an integer variant, stores a module-typed dependency and three o63 providers, and get() switches
 * on that variant. In each branch get() resolves the three providers in order, checks the resolved
 * values, and then either constructs the product itself or asks a method of the dependency for it.
 * Seven variants (4, 5, 6, 8, 9, 12, 13) produce a player and go through createFromVariant, which
 * switches on variant a second time. Qualifier arguments only steer overload resolution and are
 * not stored. Any throwable raised while building, checked or not, leaves get() unchanged through
 * sneakyThrow.
 */
package ru.valnovia.apps.viju;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import ru.vellanix.apps.tv1000play.ui.RootActivity;

/** Provider whose product is chosen by {@link #variant}, fixed by the constructor used. */
public final class ComponentProvider implements o63 {
    /**
     * Fixed by the constructor (0 to 17); it selects the branch in get() and, for player variants,
     * in createFromVariant. It must agree with the runtime type of dependency, because each branch
     * casts dependency without checking it first.
     */
    public final int variant;
    /**
     * Held as Object; its real type is set by the constructor (a module or GridConfig for variants
     * 0 to 16, an o63 for variant 17), and a cast to the wrong type in get() throws
     * ClassCastException.
     */
    public final Object dependency;

    /**
     * Nothing is cached: every call to get() calls get() on each of the three providers again, so
     * the product is built anew on each call unless a provider itself returns a shared instance.
     */
    public final o63 firstProvider;
    public final o63 secondProvider;
    public final o63 thirdProvider;

    /**
     * Variant 17: the providers come first and dependency last, so a first argument of static type
     * o63 selects this overload rather than the module-first ones; dependency must itself be an
     * o63, because the default branch of get() calls its get().
     */
    public ComponentProvider(final o63 provider, final o63 provider2, final o63 provider3, final o63 dependency) {
        this.variant = 17;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.dependency = dependency;
    }

    public ComponentProvider(final mw0 dependency, final o63 provider, final o63 provider2, final o63 provider3) {
        this.variant = 0;
        this.dependency = dependency;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    public ComponentProvider(final AppModule2 dependency, final o63 provider, final o63 provider2, final o63 provider3) {
        this.variant = 1;
        this.dependency = dependency;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    public ComponentProvider(final CollectionModule dependency, final o63 provider, final o63 provider2, final o63 provider3) {
        this.variant = 2;
        this.dependency = dependency;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    public ComponentProvider(final ContentModule dependency, final o63 provider, final o63 provider2, final o63 provider3) {
        this.variant = 3;
        this.dependency = dependency;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    /**
     * The qualifier is not stored; its type only tells this overload (variant 4) apart from the
     * four-argument CollectionModule one (variant 2) and the Qualifier2 one (variant 7).
     */
    public ComponentProvider(final CollectionModule dependency, final o63 provider, final o63 provider2, final o63 provider3, final Qualifier1 qualifier) {
        this.variant = 4;
        this.dependency = dependency;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    public ComponentProvider(final mw0 dependency, final o63 provider, final o63 provider2, final o63 provider3, final Qualifier1 qualifier) {
        this.variant = 5;
        this.dependency = dependency;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    public ComponentProvider(final AppModule dependency, final o63 provider, final o63 provider2, final o63 provider3) {
        this.variant = 6;
        this.dependency = dependency;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    public ComponentProvider(final CollectionModule dependency, final o63 provider, final o63 provider2, final o63 provider3, final Qualifier2 qualifier) {
        this.variant = 7;
        this.dependency = dependency;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    public ComponentProvider(final AppModule dependency, final o63 provider, final o63 provider2, final o63 provider3, final Qualifier1 qualifier) {
        this.variant = 8;
        this.dependency = dependency;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    public ComponentProvider(final mw0 dependency, final o63 provider, final o63 provider2, final o63 provider3, final Qualifier2 qualifier) {
        this.variant = 9;
        this.dependency = dependency;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    public ComponentProvider(final GridConfig dependency, final o63 provider, final o63 provider2, final o63 provider3) {
        this.variant = 10;
        this.dependency = dependency;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    public ComponentProvider(final AppModule dependency, final o63 provider, final o63 provider2, final o63 provider3, final Qualifier2 qualifier) {
        this.variant = 11;
        this.dependency = dependency;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    public ComponentProvider(final AppModule2 dependency, final o63 provider, final o63 provider2, final o63 provider3, final Qualifier1 qualifier) {
        this.variant = 12;
        this.dependency = dependency;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    public ComponentProvider(final AppModule2 dependency, final o63 provider, final o63 provider2, final o63 provider3, final Qualifier2 qualifier) {
        this.variant = 13;
        this.dependency = dependency;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    public ComponentProvider(final SearchModule dependency, final o63 provider, final o63 provider2, final o63 provider3) {
        this.variant = 14;
        this.dependency = dependency;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    public ComponentProvider(final SearchModule dependency, final o63 provider, final o63 provider2, final o63 provider3, final Qualifier1 qualifier) {
        this.variant = 15;
        this.dependency = dependency;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    public ComponentProvider(final ContentModule dependency, final o63 provider, final o63 provider2, final o63 provider3, final Qualifier1 qualifier) {
        this.variant = 16;
        this.dependency = dependency;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    /**
     * Builds five bottom-menu entries in the fixed order MAIN, KINOM, CATALOG, TV_CHANNELS,
     * MY_COLLECTION, each from a title string, a drawable and a screen; it is static so variant 2
     * of get() can pass in the module and the resolved values. A null drawable throws
     * IllegalArgumentException before any later entry is built, and the filled array is handed to
     * la3.w for the returned list.
     */
    public static List<BottomMenuItem> createBottomMenuItems(CollectionModule collectionModule, ResourcesProvider resourcesProvider,
                                                             ScreenFactory screenFactory, FeatureToggleManager featureToggleManager) {
        Objects.requireNonNull(collectionModule);
        mw0.g(resourcesProvider, "resourcesProvider");
        mw0.g(screenFactory, "screenFactory");
        mw0.g(featureToggleManager, "featureToggleManager");
        BottomMenuItem[] items = new BottomMenuItem[5];

        String mainTitle = resourcesProvider.getString(R.string.main_bottom_menu__main);
        Drawable mainIcon = resourcesProvider.getDrawable(R.drawable.ic_main_page_24);
        if (mainIcon == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        NavigationScreen mainScreen = screenFactory.mainScreen();
        // The MAIN entry gets the negation of the kinom toggle and the KINOM entry gets the toggle
        // itself: with the toggle on, MAIN receives false and KINOM true; with it off, MAIN
        // receives true and KINOM false.
        boolean mainHidden = !((Boolean) featureToggleManager.kinomEnabled.getValue());
        items[0] = new BottomMenuItem(mainTitle, mainIcon, mainScreen, mainHidden, "MAIN");

        String kinomTitle = resourcesProvider.getString(R.string.main_bottom_menu__my_channel);
        Drawable kinomIcon = resourcesProvider.getDrawable(R.drawable.ic_kinom);
        if (kinomIcon == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        NavigationScreen kinomScreen = ScreenFactory.Defaults.kinomScreen(screenFactory, null, null, null, null, false, true, 31, null);
        boolean kinomEnabled = (Boolean) featureToggleManager.kinomEnabled.getValue();
        items[1] = new BottomMenuItem(kinomTitle, kinomIcon, kinomScreen, kinomEnabled, "KINOM");

        String catalogTitle = resourcesProvider.getString(R.string.main_bottom_menu__catalog);
        Drawable catalogIcon = resourcesProvider.getDrawable(R.drawable.ic_catalog_24);
        if (catalogIcon == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        NavigationScreen catalogScreen = screenFactory.catalogScreen(false, null);
        // The last three entries pass false for that flag and use the six-argument constructor
        // with 8 as the final argument.
        items[2] = new BottomMenuItem(catalogTitle, catalogIcon, catalogScreen, false, "CATALOG", 8);

        String tvChannelsTitle = resourcesProvider.getString(R.string.main_bottom_menu__tv_channels);
        Drawable tvChannelsIcon = resourcesProvider.getDrawable(R.drawable.ic_tv_24);
        if (tvChannelsIcon == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        NavigationScreen tvChannelsScreen = screenFactory.tvChannelsScreen();
        items[3] = new BottomMenuItem(tvChannelsTitle, tvChannelsIcon, tvChannelsScreen, false, "TV_CHANNELS", 8);

        String myCollectionTitle = resourcesProvider.getString(R.string.main_bottom_menu__my_collection);
        Drawable myCollectionIcon = resourcesProvider.getDrawable(R.drawable.ic_my_collection);
        if (myCollectionIcon == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        NavigationScreen myCollectionScreen = screenFactory.myCollectionScreen();
        items[4] = new BottomMenuItem(myCollectionTitle, myCollectionIcon, myCollectionScreen, false, "MY_COLLECTION", 8);
        return la3.w(items);
    }

    /**
     * Builds the player for variants 4, 5, 6, 8, 9, 12 and 13 by switching on variant again; every
     * branch takes a Context, a CacheProvider and a ConditionCheck from the three providers in
     * that order. Only those variants reach here from get(); the default branch casts dependency
     * to AppModule2, which matches variant 13.
     */
    public PlayerHandle createFromVariant() {
        switch (variant) {
            // Variant 4 builds ExoPlayerDelegate itself instead of calling a module method, and
            // checks the module and each resolved value first.
            case 4: {
                CollectionModule collectionModule = (CollectionModule) dependency;
                Context context = (Context) firstProvider.get();
                CacheProvider cacheProvider = (CacheProvider) secondProvider.get();
                ConditionCheck isMockBuildProvider = (ConditionCheck) thirdProvider.get();
                Objects.requireNonNull(collectionModule);
                mw0.g(context, "context");
                mw0.g(cacheProvider, "cacheProvider");
                mw0.g(isMockBuildProvider, "isMockBuildProvider");
                return new ExoPlayerDelegate(context, cacheProvider, isMockBuildProvider);
            }
            case 5:
                return ((mw0) dependency).l((Context) firstProvider.get(), (CacheProvider) secondProvider.get(), (ConditionCheck) thirdProvider.get());
            // Variants 6 and 8 both call AppModule.providePlayer, and 5 and 9 both call mw0.l; the
            // qualifier that picked the constructor does not change the call.
            case 6:
                return ((AppModule) dependency).providePlayer((Context) firstProvider.get(), (CacheProvider) secondProvider.get(), (ConditionCheck) thirdProvider.get());
            case 8:
                return ((AppModule) dependency).providePlayer((Context) firstProvider.get(), (CacheProvider) secondProvider.get(), (ConditionCheck) thirdProvider.get());
            case 9:
                return ((mw0) dependency).l((Context) firstProvider.get(), (CacheProvider) secondProvider.get(), (ConditionCheck) thirdProvider.get());
            case 12:
                return ((AppModule2) dependency).providePlayer((Context) firstProvider.get(), (CacheProvider) secondProvider.get(), (ConditionCheck) thirdProvider.get());
            // Reached by variant 13, which makes the same call on its AppModule2 dependency as
            // variant 12.
            default:
                return ((AppModule2) dependency).providePlayer((Context) firstProvider.get(), (CacheProvider) secondProvider.get(), (ConditionCheck) thirdProvider.get());
        }
    }

    /**
     * Returns Object, so a caller must cast the result to the product of this instance's variant,
     * as mapped by the branches below.
     */
    @Override
    public Object get() {
        // The try covers the whole switch, so a checked exception from any provider or from
        // getApplicationInfo can leave get() through sneakyThrow without a throws clause.
        try {
            switch (variant) {
                // Variant 0: builds an API client from the configured base URL, an OkHttpClient
                // made with the auth interceptor and authenticator, and a JSON converter.
                case 0: {
                    mw0 intrinsics = (mw0) dependency;
                    NetworkConfig networkConfig = (NetworkConfig) firstProvider.get();
                    DsmlAuthInterceptor authInterceptor = (DsmlAuthInterceptor) secondProvider.get();
                    DsmlAuthenticator authenticator = (DsmlAuthenticator) thirdProvider.get();
                    Objects.requireNonNull(intrinsics);
                    mw0.g(networkConfig, "config");
                    mw0.g(authInterceptor, "dsmlAuthInterceptor");
                    mw0.g(authenticator, "dsmlAuthenticator");
                    String str = networkConfig.baseUrl;
                    mw0.g(str, "baseUrl");
                    // f12.b wraps the client construction; getValue on the next line forces it at
                    // once, so the client is created during this get() call.
                    a12 okHttpLazy = f12.b(new ApiModule$provideOkHttpClient$1(authInterceptor, authenticator));
                    ri3.b builder = new ri3.b();
                    builder.c((OkHttpClient) ((w94) okHttpLazy).getValue());
                    builder.a(str);
                    kotlinx.serialization.json.Json json = la3.a(null, wi3.a, 1);
                    MediaType.Companion mediaTypeCompanion = MediaType.Companion;
                    // The converter factory is added to the builder's list d before b() is called,
                    // so it is part of what b() builds, tied to the application/json UTF-8 media
                    // type.
                    d90.a converterFactory = ib5.e(json, MediaType.get("application/json; charset=UTF-8"));
                    builder.d.add(converterFactory);
                    return builder.b();
                }
                // Variant 1: builds a NotificationBuilder whose icon and color come from the
                // application's manifest meta-data, read below.
                case 1: {
                    AppModule2 appModule = (AppModule2) dependency;
                    Context context = (Context) firstProvider.get();
                    ImageLoader imageLoader = (ImageLoader) secondProvider.get();
                    NotificationChannelManager channelManager = (NotificationChannelManager) thirdProvider.get();
                    Objects.requireNonNull(appModule);
                    mw0.g(context, "context");
                    mw0.g(imageLoader, "imageLoader");
                    mw0.g(channelManager, "notificationChannelManager");
                    // 128 is PackageManager.GET_META_DATA
                    Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
                    // On Android, metaData is null when the application declares no meta-data, so
                    // this lookup needs the manifest to carry at least one meta-data entry.
                    Object iconValue = metaData.get("com.google.firebase.messaging.default_notification_icon");
                    // A missing key or a value of another type becomes null here instead of
                    // failing a cast; the color lookup below follows the same rule.
                    Integer icon = iconValue instanceof Integer ? (Integer) iconValue : null;
                    Object colorValue = metaData.get("com.google.firebase.messaging.default_notification_color");
                    Integer color = colorValue instanceof Integer ? (Integer) colorValue : null;
                    return new NotificationBuilder(context, imageLoader, channelManager,
                            new NotificationBuilder.Config(NumberUtils.toInt(icon),
                                    ContextExtensions.color(context, NumberUtils.toInt(color), null, 2),
                                    ue3.a(RootActivity.class)));
                }
                // Variant 2: the three providers supply the resources, the screen factory and the
                // toggle manager for createBottomMenuItems.
                case 2:
                    return createBottomMenuItems((CollectionModule) dependency, (ResourcesProvider) firstProvider.get(),
                            (ScreenFactory) secondProvider.get(), (FeatureToggleManager) thirdProvider.get());
                case 3: {
                    ContentModule contentModule = (ContentModule) dependency;
                    VideoListView router = (VideoListView) firstProvider.get();
                    ScreenFactory screenFactory = (ScreenFactory) secondProvider.get();
                    LinkProvider linkProvider = (LinkProvider) thirdProvider.get();
                    Objects.requireNonNull(contentModule);
                    mw0.g(router, "router");
                    mw0.g(screenFactory, "screenFactory");
                    mw0.g(linkProvider, "linkProvider");
                    return new ContentRouter(router, screenFactory);
                }
                // Variants 4, 5, 6, 8, 9, 12 and 13 all delegate to createFromVariant, which
                // dispatches on variant again.
                case 4:
                    return createFromVariant();
                case 5:
                    return createFromVariant();
                case 6:
                    return createFromVariant();
                // Variant 7 resolves the same three provider types as variant 3, but builds a
                // NavigationPresenter that receives all three values.
                case 7: {
                    CollectionModule collectionModule = (CollectionModule) dependency;
                    VideoListView router = (VideoListView) firstProvider.get();
                    ScreenFactory screenFactory = (ScreenFactory) secondProvider.get();
                    LinkProvider linkProvider = (LinkProvider) thirdProvider.get();
                    Objects.requireNonNull(collectionModule);
                    mw0.g(router, "router");
                    mw0.g(screenFactory, "screenFactory");
                    mw0.g(linkProvider, "linkProvider");
                    return new NavigationPresenter(router, screenFactory, linkProvider);
                }
                case 8:
                    return createFromVariant();
                case 9:
                    return createFromVariant();
                case 10: {
                    GridConfig gridConfig = (GridConfig) dependency;
                    TextSearchUseCase textSearchUseCase = (TextSearchUseCase) firstProvider.get();
                    SemanticSearchUseCase semanticSearchUseCase = (SemanticSearchUseCase) secondProvider.get();
                    ResourcesProvider resourcesProvider = (ResourcesProvider) thirdProvider.get();
                    Objects.requireNonNull(gridConfig);
                    mw0.g(textSearchUseCase, "textSearchUseCase");
                    mw0.g(semanticSearchUseCase, "semanticSearchUseCase");
                    mw0.g(resourcesProvider, "resourcesProvider");
                    return new SearchInteractor(textSearchUseCase, semanticSearchUseCase, resourcesProvider);
                }
                case 11: {
                    AppModule appModule = (AppModule) dependency;
                    FeatureToggleManager featureToggleManager = (FeatureToggleManager) firstProvider.get();
                    UtmManager utmManager = (UtmManager) secondProvider.get();
                    AppNavigator navigator = (AppNavigator) thirdProvider.get();
                    Objects.requireNonNull(appModule);
                    mw0.g(featureToggleManager, "featureToggleManager");
                    mw0.g(utmManager, "utmManager");
                    mw0.g(navigator, "navigator");
                    return new AnalyticsNavigator(featureToggleManager, utmManager, navigator);
                }
                case 12:
                    return createFromVariant();
                case 13:
                    return createFromVariant();
                case 14: {
                    SearchModule searchModule = (SearchModule) dependency;
                    OkHttpClient okHttpClient = (OkHttpClient) firstProvider.get();
                    ContentService contentService = (ContentService) secondProvider.get();
                    VttSpriteParser vttSpriteParser = (VttSpriteParser) thirdProvider.get();
                    Objects.requireNonNull(searchModule);
                    mw0.g(okHttpClient, "okHttp");
                    mw0.g(contentService, "contentApi");
                    mw0.g(vttSpriteParser, "vttSpriteMiniatureParser");
                    return new NetworkContentDataSource(okHttpClient, contentService, vttSpriteParser);
                }
                case 15: {
                    SearchModule searchModule2 = (SearchModule) dependency;
                    SemanticSearchApi searchDataSource = (SemanticSearchApi) firstProvider.get();
                    VisitorIdProvider visitorIdProvider = (VisitorIdProvider) secondProvider.get();
                    DeviceTypeProvider deviceTypeProvider = (DeviceTypeProvider) thirdProvider.get();
                    Objects.requireNonNull(searchModule2);
                    mw0.g(searchDataSource, "searchDataSource");
                    mw0.g(visitorIdProvider, "visitorIdProvider");
                    mw0.g(deviceTypeProvider, "deviceTypeProvider");
                    return new NetworkContentSearchSource(searchDataSource, visitorIdProvider, deviceTypeProvider);
                }
                case 16: {
                    ContentModule contentModule = (ContentModule) dependency;
                    VideoMomentRepository videoMomentRepository = (VideoMomentRepository) firstProvider.get();
                    AuthPreferences authPreferences = (AuthPreferences) secondProvider.get();
                    DispatchersProvider dispatchersProvider = (DispatchersProvider) thirdProvider.get();
                    Objects.requireNonNull(contentModule);
                    mw0.g(videoMomentRepository, "videoMomentRepository");
                    mw0.g(authPreferences, "authPreferences");
                    mw0.g(dispatchersProvider, "dispatchersProvider");
                    return new VideoMomentInteractor(videoMomentRepository, authPreferences, dispatchersProvider);
                }
                // Variant 17 only: the three providers are resolved first and the stored
                // dependency, itself an o63, last; its result is cast to CachedMessagesInteractor,
                // and no module is involved.
                default: {
                    MessagesConfiguration configuration = (MessagesConfiguration) firstProvider.get();
                    UserInfoRepository userInfoRepository = (UserInfoRepository) secondProvider.get();
                    ApiRepository apiRepository = (ApiRepository) thirdProvider.get();
                    CachedMessagesInteractor cachedMessagesInteractor = (CachedMessagesInteractor) ((o63) dependency).get();
                    mw0.g(configuration, "configuration");
                    mw0.g(userInfoRepository, "userInfoRepository");
                    mw0.g(apiRepository, "apiRepository");
                    mw0.g(cachedMessagesInteractor, "cachedMessagesInteractor");
                    return new MessagesInteractor(configuration, userInfoRepository, apiRepository, cachedMessagesInteractor);
                }
            }
        } catch (Throwable exception) {
            // sneakyThrow never returns, so this throw is never reached; it only tells the
            // compiler that get() ends here. The caught throwable, including runtime exceptions
            // and errors, propagates unchanged.
            throw sneakyThrow(exception);
        }
    }

    // Rethrows checked exceptions (e.g. from getApplicationInfo) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased to Throwable, so this cast does nothing at run time and the original
        // throwable is thrown as it is, whatever its type.
        throw (T) thrown;
    }
}
