/*
 * Builds one of nine kinds of object on demand, picked by the constructor overload that made the
 * instance. Each constructor records a switch index, a target and five dependency providers. get()
 * switches on that index, pulls all five dependencies, null-checks them with the target, and
 * passes them in order to a view model, router or chat engine constructor. Indices 0 to 7 use the
 * target only for that null check, while index 8 treats it as a sixth provider. get() keeps no
 * result, so the first eight cases construct a new object on every call.
 */
package ru.valnovia.apps.viju;

import android.content.Context;

import com.google.gson.Gson;

import java.util.Objects;

public final class FeatureProvider implements Provider {
    // Selects what get() builds; set by the constructor that was used.
    public final int switchIndex;
    /**
     * For indices 0 to 7 this is a module object that get() only checks for null; for index 8 it
     * is a provider of the message formatter.
     */
    public final Object target;
    /**
     * The five providers are matched to constructor arguments by position, and each case of get()
     * reads them first to fifth, so swapping two arguments at a call site hands the wrong
     * dependency to the built object or fails its cast.
     */
    public final Provider<UserFlowProvider> firstProvider;
    public final Provider<OffersSource> secondProvider;
    public final Provider<AuthPreferences> thirdProvider;
    public final Provider<DelayedEvents> fourthProvider;
    public final Provider<Analytics2> fifthProvider;

    /**
     * This is the only overload whose sixth argument is a provider rather than a module: the first
     * five go to the numbered fields and the sixth becomes the target, which the default branch of
     * get() calls for the message formatter.
     */
    public FeatureProvider(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6) {
        // Index 8 has no case label, so get() reaches it through default.
        this.switchIndex = 8;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.fifthProvider = provider5;
        this.target = provider6;
    }

    /**
     * Passes its arguments unchanged and in order; the MyCollectionHost first argument selects the
     * constructor that sets index 7, so get() on the result builds a MyCollectionViewModel.
     */
    public static FeatureProvider create(MyCollectionHost target, Provider<VideoMomentStorage> provider, Provider<VideoMomentStorage> provider2, Provider<Analytics> provider3, Provider<AuthPreferences> provider4, Provider<ResourcesProvider> provider5) {
        return new FeatureProvider(target, provider, provider2, provider3, provider4, provider5);
    }

    @Override
    public Object get() {
        // Each case resolves all five providers before any check, so a provider that throws aborts
        // the build before the target is looked at; Objects.requireNonNull then throws
        // NullPointerException on a null target, and each checkNotNullParameter call is given the
        // name of the constructor parameter its value will fill.
        switch (this.switchIndex) {
            case 0:
                // This cast holds because index 0 is set only by the constructor whose target
                // parameter is an AppModule2.
                AppModule2 offersModule = (AppModule2) this.target;
                UserFlowProvider userFlowProvider = this.firstProvider.get();
                OffersSource offersSource = this.secondProvider.get();
                AuthPreferences authPreferences = this.thirdProvider.get();
                DelayedEvents delayedEvents = this.fourthProvider.get();
                Analytics2 analytics2 = this.fifthProvider.get();
                Objects.requireNonNull(offersModule);
                NullChecks.checkNotNullParameter(userFlowProvider, "getUserUseCase");
                NullChecks.checkNotNullParameter(offersSource, "getOffersUseCase");
                NullChecks.checkNotNullParameter(authPreferences, "preferences");
                NullChecks.checkNotNullParameter(delayedEvents, "delayedEvents");
                NullChecks.checkNotNullParameter(analytics2, "analytic");
                // A null dependency stops the build at its check, so the view model constructor
                // never receives null.
                return new OffersViewModel(userFlowProvider, offersSource, authPreferences, delayedEvents, analytics2);
            case 1:
                // Indices 1 to 4 all take an AppModule target; the AppModule constructor with no
                // key argument is the one that selects index 1.
                AppModule appModule = (AppModule) this.target;
                ResourcesProvider resourcesProvider = (ResourcesProvider) this.firstProvider.get();
                SessionsSource sessionsSource = (SessionsSource) this.secondProvider.get();
                StringSuspendAction stringSuspendAction = (StringSuspendAction) this.thirdProvider.get();
                MessageView messageView = (MessageView) this.fourthProvider.get();
                Analytics2 analytics22 = this.fifthProvider.get();
                Objects.requireNonNull(appModule);
                NullChecks.checkNotNullParameter(resourcesProvider, "resourcesProvider");
                NullChecks.checkNotNullParameter(sessionsSource, "getSessionsUseCase");
                NullChecks.checkNotNullParameter(stringSuspendAction, "finishSessionByIdUseCase");
                NullChecks.checkNotNullParameter(messageView, "navigator");
                NullChecks.checkNotNullParameter(analytics22, "analytic");
                return new DevicesViewModel(resourcesProvider, sessionsSource, stringSuspendAction, messageView, analytics22);
            case 2:
                AppModule appModule2 = (AppModule) this.target;
                // Index 2 comes from the constructor with a PushRouterKey argument; the five
                // dependencies become the router's constructor arguments in provider order.
                PushManager pushManager = (PushManager) this.firstProvider.get();
                Activatable activatable = (Activatable) this.secondProvider.get();
                VideoListView videoListView = (VideoListView) this.thirdProvider.get();
                RequestFactory requestFactory = (RequestFactory) this.fourthProvider.get();
                ConfigProvider configProvider = (ConfigProvider) this.fifthProvider.get();
                Objects.requireNonNull(appModule2);
                NullChecks.checkNotNullParameter(pushManager, "pushManager");
                NullChecks.checkNotNullParameter(activatable, "isProdBuildProvider");
                NullChecks.checkNotNullParameter(videoListView, "router");
                NullChecks.checkNotNullParameter(requestFactory, "screenFactory");
                NullChecks.checkNotNullParameter(configProvider, "dialogScreenFactory");
                return new PushRouter(pushManager, activatable, videoListView, requestFactory, configProvider);
            case 3:
                AppModule appModule3 = (AppModule) this.target;
                // Index 3 comes from the constructor with an OfferInfoKey argument.
                ItemSource itemSource = (ItemSource) this.firstProvider.get();
                SubscriptionSource subscriptionSource = (SubscriptionSource) this.secondProvider.get();
                UserDelegate userDelegate = (UserDelegate) this.thirdProvider.get();
                Analytics2 analytics23 = (Analytics2) this.fourthProvider.get();
                PurchaseNavigator purchaseNavigator = (PurchaseNavigator) this.fifthProvider.get();
                Objects.requireNonNull(appModule3);
                NullChecks.checkNotNullParameter(itemSource, "getPurchasesUseCase");
                NullChecks.checkNotNullParameter(subscriptionSource, "sendPurchaseReceiptUseCase");
                NullChecks.checkNotNullParameter(userDelegate, "userDelegate");
                NullChecks.checkNotNullParameter(analytics23, "analytic");
                NullChecks.checkNotNullParameter(purchaseNavigator, "navigator");
                return new OfferInfoViewModel(itemSource, subscriptionSource, userDelegate, analytics23, purchaseNavigator);
            case 4:
                AppModule appModule4 = (AppModule) this.target;
                // Index 4 comes from the constructor with a TvChannelsKey argument.
                GetTvCategoriesChannelsUseCase getTvCategoriesChannelsUseCase = (GetTvCategoriesChannelsUseCase) this.firstProvider.get();
                UserDelegate userDelegate2 = (UserDelegate) this.secondProvider.get();
                Analytics2 analytics24 = (Analytics2) this.thirdProvider.get();
                PlaybackCallbacks playbackCallbacks = (PlaybackCallbacks) this.fourthProvider.get();
                ResourcesProvider resourcesProvider2 = (ResourcesProvider) this.fifthProvider.get();
                Objects.requireNonNull(appModule4);
                NullChecks.checkNotNullParameter(getTvCategoriesChannelsUseCase, "getTvCategoriesChannelsUseCase");
                NullChecks.checkNotNullParameter(userDelegate2, "userDelegate");
                NullChecks.checkNotNullParameter(analytics24, "analytic");
                NullChecks.checkNotNullParameter(playbackCallbacks, "navigator");
                NullChecks.checkNotNullParameter(resourcesProvider2, "resourcesProvider");
                return new TvChannelsViewModel(getTvCategoriesChannelsUseCase, userDelegate2, analytics24, playbackCallbacks, resourcesProvider2);
            case 5:
                // Index 5 is set only by the GridConfig constructor.
                GridConfig gridConfig = (GridConfig) this.target;
                QuizGenreView quizGenreView = (QuizGenreView) this.firstProvider.get();
                UserDelegate userDelegate3 = (UserDelegate) this.secondProvider.get();
                ChatPreferences chatPreferences = (ChatPreferences) this.thirdProvider.get();
                Analytics2 analytics25 = (Analytics2) this.fourthProvider.get();
                ResourcesProvider resourcesProvider3 = (ResourcesProvider) this.fifthProvider.get();
                Objects.requireNonNull(gridConfig);
                NullChecks.checkNotNullParameter(quizGenreView, "navigator");
                NullChecks.checkNotNullParameter(userDelegate3, "userDelegate");
                NullChecks.checkNotNullParameter(chatPreferences, "prefs");
                NullChecks.checkNotNullParameter(analytics25, "analytic");
                NullChecks.checkNotNullParameter(resourcesProvider3, "resoursesProvider");
                return new SupportChatViewModel(quizGenreView, userDelegate3, chatPreferences, analytics25, resourcesProvider3);
            case 6:
                // Index 6 is set only by the NullChecks constructor, so the target here is a
                // NullChecks instance used only for the null check below.
                NullChecks nullChecks = (NullChecks) this.target;
                ResourcesProvider resourcesProvider4 = (ResourcesProvider) this.firstProvider.get();
                ContentView contentView = (ContentView) this.secondProvider.get();
                LinkProvider linkProvider = (LinkProvider) this.thirdProvider.get();
                UserDelegate userDelegate4 = (UserDelegate) this.fourthProvider.get();
                Analytics2 analytics26 = this.fifthProvider.get();
                Objects.requireNonNull(nullChecks);
                NullChecks.checkNotNullParameter(resourcesProvider4, "resourcesProvider");
                NullChecks.checkNotNullParameter(contentView, "navigator");
                NullChecks.checkNotNullParameter(linkProvider, "linkProvider");
                NullChecks.checkNotNullParameter(userDelegate4, "userDelegate");
                NullChecks.checkNotNullParameter(analytics26, "analytic");
                return new SupportViewModel(resourcesProvider4, contentView, linkProvider, userDelegate4, analytics26);
            case 7:
                MyCollectionHost myCollectionHost = (MyCollectionHost) this.target;
                // The first two providers both supply VideoMomentStorage and are told apart only
                // by position: the first is passed as database and the second as network.
                VideoMomentStorage videoMomentStorage = (VideoMomentStorage) this.firstProvider.get();
                VideoMomentStorage videoMomentStorage2 = (VideoMomentStorage) this.secondProvider.get();
                Analytics analytics = (Analytics) this.thirdProvider.get();
                AuthPreferences authPreferences2 = (AuthPreferences) this.fourthProvider.get();
                ResourcesProvider resourcesProvider5 = (ResourcesProvider) this.fifthProvider.get();
                Objects.requireNonNull(myCollectionHost);
                NullChecks.checkNotNullParameter(videoMomentStorage, "database");
                NullChecks.checkNotNullParameter(videoMomentStorage2, "network");
                NullChecks.checkNotNullParameter(analytics, "myCollectionContentChanger");
                NullChecks.checkNotNullParameter(authPreferences2, "authPreferences");
                NullChecks.checkNotNullParameter(resourcesProvider5, "resourcesProvider");
                return new MyCollectionViewModel(videoMomentStorage, videoMomentStorage2, analytics, authPreferences2, resourcesProvider5);
            default:
                // Reached only for index 8, since every other value the constructors set has its
                // own case; unlike those cases there is no target null check, and the target is
                // called as a provider after the five field providers.
                InstanceHolder instanceHolder = (InstanceHolder) this.firstProvider.get();
                Context context = (Context) this.secondProvider.get();
                Gson gson = (Gson) this.thirdProvider.get();
                UriMapper uriMapper = (UriMapper) this.fourthProvider.get();
                AppConfiguration appConfiguration = (AppConfiguration) this.fifthProvider.get();
                // A target that is not a Provider makes this cast throw ClassCastException; the
                // constructor taking six providers is the one that stores a provider here.
                MessageFormatter messageFormatter = (MessageFormatter) ((Provider) this.target).get();
                NullChecks.checkNotNullParameter(instanceHolder, "customMessagesRepository");
                NullChecks.checkNotNullParameter(context, "appContext");
                NullChecks.checkNotNullParameter(gson, "gson");
                NullChecks.checkNotNullParameter(uriMapper, "fileLoader");
                NullChecks.checkNotNullParameter(appConfiguration, "chatConfiguration");
                NullChecks.checkNotNullParameter(messageFormatter, "messageResponseConverter");
                // A custom instance, when present, replaces the default one.
                DownloadStorage provideChatEngine = (DownloadStorage) instanceHolder.instance;
                // All six dependencies are resolved and checked before this test, even when the
                // held instance is returned and they go unused.
                if (provideChatEngine != null) {
                    return provideChatEngine;
                }
                // With no held instance, a new DefaultChatScreen is built on each call; with one,
                // every call returns that same object.
                return new DefaultChatScreen(context, gson, uriMapper, appConfiguration, messageFormatter);
        }
    }

    /**
     * Sets index 6; the NullChecks target type is what selects this overload over the other
     * six-argument ones.
     */
    public FeatureProvider(NullChecks target, Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.switchIndex = 6;
        this.target = target;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.fifthProvider = provider5;
    }

    // The key parameter only tells this overload apart.
    public FeatureProvider(AppModule target, Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, PushRouterKey key) {
        // Index 2: get() builds a PushRouter.
        this.switchIndex = 2;
        this.target = target;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.fifthProvider = provider5;
    }

    /**
     * Index 5: get() builds a SupportChatViewModel.
     */
    public FeatureProvider(GridConfig target, Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.switchIndex = 5;
        this.target = target;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.fifthProvider = provider5;
    }

    /**
     * Without a key argument, an AppModule target selects index 1, so get() builds a
     * DevicesViewModel.
     */
    public FeatureProvider(AppModule target, Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.switchIndex = 1;
        this.target = target;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.fifthProvider = provider5;
    }

    // The key parameter only tells this overload apart.
    public FeatureProvider(AppModule target, Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, OfferInfoKey key) {
        // Index 3: get() builds an OfferInfoViewModel.
        this.switchIndex = 3;
        this.target = target;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.fifthProvider = provider5;
    }

    // The key parameter only tells this overload apart.
    public FeatureProvider(AppModule target, Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, TvChannelsKey key) {
        // Index 4: get() builds a TvChannelsViewModel.
        this.switchIndex = 4;
        this.target = target;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.fifthProvider = provider5;
    }

    /**
     * Index 7: get() builds a MyCollectionViewModel; create() reaches this constructor.
     */
    public FeatureProvider(MyCollectionHost target, Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.switchIndex = 7;
        this.target = target;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.fifthProvider = provider5;
    }

    /**
     * Index 0: get() builds an OffersViewModel from user, offers, preferences, delayed-event and
     * analytics dependencies.
     */
    public FeatureProvider(AppModule2 target, Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.switchIndex = 0;
        this.target = target;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.fifthProvider = provider5;
    }
}
