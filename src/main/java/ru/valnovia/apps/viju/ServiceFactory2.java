/*
 * Builds one of 25 app dependencies on demand, as a single Provider whose get() result depends on
 * which constructor created it. Each constructor stores a module object and two upstream
 * providers, and its parameter types fix caseId. So overloads that differ only in their trailing
 * qualifier parameters still lead to different products. On every get() call the chosen branch
 * pulls values from firstProvider and then secondProvider, casts them, passes them through
 * Intrinsics checks and builds a new object. Nine branches return an API client: a mock when the
 * injected ConditionCheck reports a mock build, otherwise a Retrofit-created implementation.
 */
package ru.valnovia.apps.viju;

import java.util.Objects;
import retrofit2.Retrofit;

public final class ServiceFactory2 implements Provider {
    /**
     * In branches 0 to 23 this is cast to the branch's module type and only null-checked. In the
     * default branch it is cast to Provider and read as a third source.
     */
    public final Object module;
    /**
     * Queried on every get() call, so whatever it yields at that moment is what the new object
     * receives.
     */
    public final Provider firstProvider;
    /**
     * Every branch reads this after firstProvider, so any side effects of the two upstream get()
     * calls happen in that order.
     */
    public final Provider secondProvider;

    /** Selects which dependency {@link #get()} builds. */
    public final int caseId;

    /**
     * The only constructor that takes a Provider as module, and it is listed last rather than
     * first. It leads get() to the default branch. There the module supplies an ItemDataSource and
     * the two providers supply an AppConfiguration and a DownloadStorage for an AppDataService.
     */
    public ServiceFactory2(Provider firstProvider, Provider secondProvider, Provider module) {
        this.caseId = 24;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.module = module;
    }

    /**
     * With a GridConfig and no qualifier, get() builds a ContentRouter from a VideoListView (first
     * provider) and a RequestFactory (second provider).
     */
    public ServiceFactory2(GridConfig module, Provider firstProvider, Provider secondProvider) {
        this.caseId = 0;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * With an Intrinsics module and no qualifier, get() builds a SettingsRouter from a
     * VideoListView and a RequestFactory.
     */
    public ServiceFactory2(Intrinsics module, Provider firstProvider, Provider secondProvider) {
        this.caseId = 1;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * With a ContentModule and no qualifier, get() builds a LinkRouter from a VideoListView and a
     * LinkProvider.
     */
    public ServiceFactory2(ContentModule module, Provider firstProvider, Provider secondProvider) {
        this.caseId = 2;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * With an AppModule and no qualifier, get() builds an OtherDependentPresenter from a
     * VideoListView and a RequestFactory.
     */
    public ServiceFactory2(AppModule module, Provider firstProvider, Provider secondProvider) {
        this.caseId = 3;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * The Qualifier1 parameter's static type alone separates this overload from the other
     * AppModule ones. Here get() builds a ProviderSyncTask from a VideoListView and a
     * SessionFactory. A bare null for the qualifier would not compile, because the Qualifier1,
     * Qualifier2 and Qualifier3 overloads all accept it, so pass a typed value or a cast.
     */
    public ServiceFactory2(AppModule module, Provider firstProvider, Provider secondProvider, Qualifier1 qualifier) {
        this.caseId = 4;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * AppModule with Qualifier2: get() builds a ScreenPresenter from a VideoListView and a
     * RequestFactory.
     */
    public ServiceFactory2(AppModule module, Provider firstProvider, Provider secondProvider, Qualifier2 qualifier) {
        this.caseId = 5;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * GridConfig with Qualifier1: get() builds a ContentPresenter from a VideoListView and a
     * RequestFactory.
     */
    public ServiceFactory2(GridConfig module, Provider firstProvider, Provider secondProvider, Qualifier1 qualifier) {
        this.caseId = 6;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * Intrinsics with Qualifier1: get() builds a MailToScreenCommand from a VideoListView and a
     * LinkProvider.
     */
    public ServiceFactory2(Intrinsics module, Provider firstProvider, Provider secondProvider, Qualifier1 qualifier) {
        this.caseId = 7;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * ContentModule with Qualifier1: get() builds a ChannelStateHolder from a ValueListener
     * (first) and a Repository (second).
     */
    public ServiceFactory2(ContentModule module, Provider firstProvider, Provider secondProvider, Qualifier1 qualifier) {
        this.caseId = 8;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * With an AppModule2 and no qualifier, get() builds a VideoMomentActions from a VideoListView
     * and a RequestFactory.
     */
    public ServiceFactory2(AppModule2 module, Provider firstProvider, Provider secondProvider) {
        this.caseId = 9;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * AppModule with Qualifier3: get() builds a ChannelListSource from an ItemsSource and a
     * DualSource.
     */
    public ServiceFactory2(AppModule module, Provider firstProvider, Provider secondProvider, Qualifier3 qualifier) {
        this.caseId = 10;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * GridConfig with Qualifier2: get() returns a BonusApi, so the first provider must yield a
     * ConditionCheck and the second a Retrofit.
     */
    public ServiceFactory2(GridConfig module, Provider firstProvider, Provider secondProvider, Qualifier2 qualifier) {
        this.caseId = 11;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * Intrinsics with Qualifier2: get() builds a BonusRepository from a BonusReferralProvider and
     * a DualSource.
     */
    public ServiceFactory2(Intrinsics module, Provider firstProvider, Provider secondProvider, Qualifier2 qualifier) {
        this.caseId = 12;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * With a SearchModule and no qualifier, get() returns a ContentApi from a ConditionCheck and a
     * Retrofit.
     */
    public ServiceFactory2(SearchModule module, Provider firstProvider, Provider secondProvider) {
        this.caseId = 13;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * SearchModule with Qualifier1: get() returns a FrontendPagesApi from a ConditionCheck and a
     * Retrofit.
     */
    public ServiceFactory2(SearchModule module, Provider firstProvider, Provider secondProvider, Qualifier1 qualifier) {
        this.caseId = 14;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * GridConfig with Qualifier3: get() builds an OffersGeneralInfoLoader from an OffersSource2
     * and a ConfigProvider.
     */
    public ServiceFactory2(GridConfig module, Provider firstProvider, Provider secondProvider, Qualifier3 qualifier) {
        this.caseId = 15;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * SearchModule with Qualifier2: get() builds a StoreRepositoryImpl from a ProfileRepository
     * and a ConfigProvider.
     */
    public ServiceFactory2(SearchModule module, Provider firstProvider, Provider secondProvider, Qualifier2 qualifier) {
        this.caseId = 16;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * With a MyCollectionHost and no qualifier, get() returns a PushApi from a ConditionCheck and
     * a Retrofit.
     */
    public ServiceFactory2(MyCollectionHost module, Provider firstProvider, Provider secondProvider) {
        this.caseId = 17;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * AppModule2 with Qualifier1: get() builds a PushRepository from a DataFetcher and a
     * DualSource.
     */
    public ServiceFactory2(AppModule2 module, Provider firstProvider, Provider secondProvider, Qualifier1 qualifier) {
        this.caseId = 18;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * Two Qualifier1 arguments separate this from the single-qualifier GridConfig overload, which
     * yields a ContentPresenter. Here get() returns a QuizApi.
     */
    public ServiceFactory2(GridConfig module, Provider firstProvider, Provider secondProvider, Qualifier1 qualifier1, Qualifier1 qualifier2) {
        this.caseId = 19;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * SearchModule with Qualifier3: get() returns a SearchApi from a ConditionCheck and a
     * Retrofit.
     */
    public ServiceFactory2(SearchModule module, Provider firstProvider, Provider secondProvider, Qualifier3 qualifier) {
        this.caseId = 20;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * ContentModule with Qualifier2: get() returns a StreamApi from a ConditionCheck and a
     * Retrofit.
     */
    public ServiceFactory2(ContentModule module, Provider firstProvider, Provider secondProvider, Qualifier2 qualifier) {
        this.caseId = 21;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * MyCollectionHost with Qualifier1: get() returns a SubscriptionApi from a ConditionCheck and
     * a Retrofit.
     */
    public ServiceFactory2(MyCollectionHost module, Provider firstProvider, Provider secondProvider, Qualifier1 qualifier) {
        this.caseId = 22;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * SearchModule with two Qualifier1 arguments: get() returns a ChannelsApi, unlike the
     * one-qualifier SearchModule overload, which yields a FrontendPagesApi.
     */
    public ServiceFactory2(SearchModule module, Provider firstProvider, Provider secondProvider, Qualifier1 qualifier1, Qualifier1 qualifier2) {
        this.caseId = 23;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public Object get() {
        // Each branch resolves both upstream providers before any check. So a null module raises
        // NullPointerException only after both upstream get() calls have run. An upstream value of
        // the wrong type fails with ClassCastException at its cast, before the named checks; a
        // null passes the cast and reaches them.
        switch (caseId) {
            // Branches 0, 1, 3, 5, 6 and 9 share one shape: a VideoListView from the first
            // provider and a RequestFactory from the second go into a new object. Only the class
            // returned differs.
            case 0: {
                GridConfig gridConfig = (GridConfig) module;
                VideoListView router = (VideoListView) firstProvider.get();
                RequestFactory screenFactory = (RequestFactory) secondProvider.get();
                // Objects.requireNonNull throws NullPointerException for a null module; the module
                // plays no further part in building the result.
                Objects.requireNonNull(gridConfig);
                Intrinsics.checkNotNullParameter(router, "router");
                Intrinsics.checkNotNullParameter(screenFactory, "screenFactory");
                return new ContentRouter(router, screenFactory);
            }

            // Same inputs as branch 0, but the result is a SettingsRouter; the Intrinsics module
            // is only null-checked.
            case 1: {
                Intrinsics intrinsics = (Intrinsics) module;
                VideoListView router = (VideoListView) firstProvider.get();
                RequestFactory screenFactory = (RequestFactory) secondProvider.get();
                Objects.requireNonNull(intrinsics);
                Intrinsics.checkNotNullParameter(router, "router");
                Intrinsics.checkNotNullParameter(screenFactory, "screenFactory");
                return new SettingsRouter(router, screenFactory);
            }

            // Branches 2 and 7 both pair a VideoListView with a LinkProvider. This one yields a
            // LinkRouter, branch 7 a MailToScreenCommand.
            case 2: {
                ContentModule contentModule = (ContentModule) module;
                VideoListView router = (VideoListView) firstProvider.get();
                LinkProvider linkProvider = (LinkProvider) secondProvider.get();
                Objects.requireNonNull(contentModule);
                Intrinsics.checkNotNullParameter(router, "router");
                Intrinsics.checkNotNullParameter(linkProvider, "linkProvider");
                return new LinkRouter(router, linkProvider);
            }

            case 3: {
                AppModule appModule = (AppModule) module;
                VideoListView router = (VideoListView) firstProvider.get();
                RequestFactory screenFactory = (RequestFactory) secondProvider.get();
                Objects.requireNonNull(appModule);
                Intrinsics.checkNotNullParameter(router, "router");
                Intrinsics.checkNotNullParameter(screenFactory, "screenFactory");
                return new OtherDependentPresenter(router, screenFactory);
            }

            // Unlike the other AppModule branches, this one expects a SessionFactory from the
            // second provider, so wiring in a RequestFactory fails at the cast.
            case 4: {
                AppModule appModule = (AppModule) module;
                VideoListView router = (VideoListView) firstProvider.get();
                SessionFactory dialogScreenFactory = (SessionFactory) secondProvider.get();
                Objects.requireNonNull(appModule);
                Intrinsics.checkNotNullParameter(router, "router");
                Intrinsics.checkNotNullParameter(dialogScreenFactory, "dialogScreenFactory");
                return new ProviderSyncTask(router, dialogScreenFactory);
            }

            case 5: {
                AppModule appModule = (AppModule) module;
                VideoListView router = (VideoListView) firstProvider.get();
                RequestFactory screenFactory = (RequestFactory) secondProvider.get();
                Objects.requireNonNull(appModule);
                Intrinsics.checkNotNullParameter(router, "router");
                Intrinsics.checkNotNullParameter(screenFactory, "screenFactory");
                return new ScreenPresenter(router, screenFactory);
            }

            case 6: {
                GridConfig gridConfig = (GridConfig) module;
                VideoListView router = (VideoListView) firstProvider.get();
                RequestFactory screenFactory = (RequestFactory) secondProvider.get();
                Objects.requireNonNull(gridConfig);
                Intrinsics.checkNotNullParameter(router, "router");
                Intrinsics.checkNotNullParameter(screenFactory, "screenFactory");
                return new ContentPresenter(router, screenFactory);
            }

            case 7: {
                Intrinsics intrinsics = (Intrinsics) module;
                VideoListView router = (VideoListView) firstProvider.get();
                LinkProvider linkProvider = (LinkProvider) secondProvider.get();
                Objects.requireNonNull(intrinsics);
                Intrinsics.checkNotNullParameter(router, "router");
                Intrinsics.checkNotNullParameter(linkProvider, "linkProvider");
                return new MailToScreenCommand(router, linkProvider);
            }

            // The argument order into ChannelStateHolder follows the provider order: the
            // ValueListener first, then the Repository.
            case 8: {
                ContentModule contentModule = (ContentModule) module;
                ValueListener downloadManager = (ValueListener) firstProvider.get();
                Repository navigator = (Repository) secondProvider.get();
                Objects.requireNonNull(contentModule);
                Intrinsics.checkNotNullParameter(downloadManager, "downloadManager");
                Intrinsics.checkNotNullParameter(navigator, "navigator");
                return new ChannelStateHolder(downloadManager, navigator);
            }

            case 9: {
                AppModule2 appModule2 = (AppModule2) module;
                VideoListView router = (VideoListView) firstProvider.get();
                RequestFactory screenFactory = (RequestFactory) secondProvider.get();
                Objects.requireNonNull(appModule2);
                Intrinsics.checkNotNullParameter(router, "router");
                Intrinsics.checkNotNullParameter(screenFactory, "screenFactory");
                return new VideoMomentActions(router, screenFactory);
            }

            // ChannelListSource receives an ItemsSource and a DualSource; branches 12 and 18 also
            // take a DualSource as their second input.
            case 10: {
                AppModule appModule = (AppModule) module;
                ItemsSource billingRepository = (ItemsSource) firstProvider.get();
                DualSource dispatchersProvider = (DualSource) secondProvider.get();
                Objects.requireNonNull(appModule);
                Intrinsics.checkNotNullParameter(billingRepository, "billingRepository");
                Intrinsics.checkNotNullParameter(dispatchersProvider, "dispatchersProvider");
                return new ChannelListSource(billingRepository, dispatchersProvider);
            }

            // First of nine API branches (11, 13, 14, 17, 19, 20, 21, 22, 23). Each reads a
            // ConditionCheck and a Retrofit, and they differ only in the interface and mock class
            // returned.
            case 11: {
                GridConfig gridConfig = (GridConfig) module;
                ConditionCheck isMockBuildProvider = (ConditionCheck) firstProvider.get();
                Retrofit retrofit = (Retrofit) secondProvider.get();
                Objects.requireNonNull(gridConfig);
                Intrinsics.checkNotNullParameter(isMockBuildProvider, "isMockBuildProvider");
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                BonusApi bonusApi;
                // The mock flag is asked on every get() call, so each call follows its current
                // answer. The Retrofit is still fetched from the second provider even when the
                // mock branch is taken, since both reads come first.
                if (isMockBuildProvider.isMockBuild()) {
                    bonusApi = new MockBonusApi();
                } else {
                    // Retrofit.create returns a dynamic proxy implementing the interface, whose
                    // methods issue HTTP calls described by the interface's annotations. It is
                    // held as Object and cast after the check.
                    Object created = retrofit.create(BonusApi.class);
                    Intrinsics.checkNotNullExpressionValue(created, "{\n        retrofit.creat\u2026nusApi::class.java)\n    }");
                    bonusApi = (BonusApi) created;
                }
                return bonusApi;
            }

            // BonusRepository receives the BonusReferralProvider from the first provider and a
            // DualSource from the second.
            case 12: {
                Intrinsics intrinsics = (Intrinsics) module;
                BonusReferralProvider bonusRepository = (BonusReferralProvider) firstProvider.get();
                DualSource dispatchersProvider = (DualSource) secondProvider.get();
                Objects.requireNonNull(intrinsics);
                Intrinsics.checkNotNullParameter(bonusRepository, "bonusRepository");
                Intrinsics.checkNotNullParameter(dispatchersProvider, "dispatchersProvider");
                return new BonusRepository(bonusRepository, dispatchersProvider);
            }

            // Same mock-or-Retrofit choice as branch 11, producing a ContentApi.
            case 13: {
                SearchModule searchModule = (SearchModule) module;
                ConditionCheck isMockBuildProvider = (ConditionCheck) firstProvider.get();
                Retrofit retrofit = (Retrofit) secondProvider.get();
                Objects.requireNonNull(searchModule);
                Intrinsics.checkNotNullParameter(isMockBuildProvider, "isMockBuildProvider");
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                ContentApi contentApi;
                if (isMockBuildProvider.isMockBuild()) {
                    contentApi = new MockContentApi();
                } else {
                    Object created = retrofit.create(ContentApi.class);
                    Intrinsics.checkNotNullExpressionValue(created, "{\n        retrofit.creat\u2026entApi::class.java)\n    }");
                    contentApi = (ContentApi) created;
                }
                return contentApi;
            }

            // Same mock-or-Retrofit choice, producing a FrontendPagesApi.
            case 14: {
                SearchModule searchModule = (SearchModule) module;
                ConditionCheck isMockBuildProvider = (ConditionCheck) firstProvider.get();
                Retrofit retrofit = (Retrofit) secondProvider.get();
                Objects.requireNonNull(searchModule);
                Intrinsics.checkNotNullParameter(isMockBuildProvider, "isMockBuildProvider");
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                FrontendPagesApi frontendPagesApi;
                if (isMockBuildProvider.isMockBuild()) {
                    frontendPagesApi = new MockFrontendPagesApi();
                } else {
                    Object created = retrofit.create(FrontendPagesApi.class);
                    Intrinsics.checkNotNullExpressionValue(created, "{\n        retrofit.creat\u2026gesApi::class.java)\n    }");
                    frontendPagesApi = (FrontendPagesApi) created;
                }
                return frontendPagesApi;
            }

            // Branches 15 and 16 take a ConfigProvider as the second input, where branches 10, 12
            // and 18 take a DualSource, even though all of them check it under the
            // dispatchersProvider label.
            case 15: {
                GridConfig gridConfig = (GridConfig) module;
                OffersSource2 frontendPagesRepository = (OffersSource2) firstProvider.get();
                ConfigProvider dispatchersProvider = (ConfigProvider) secondProvider.get();
                Objects.requireNonNull(gridConfig);
                Intrinsics.checkNotNullParameter(frontendPagesRepository, "frontendPagesRepository");
                Intrinsics.checkNotNullParameter(dispatchersProvider, "dispatchersProvider");
                return new OffersGeneralInfoLoader(frontendPagesRepository, dispatchersProvider);
            }

            // StoreRepositoryImpl receives the ProfileRepository first and the ConfigProvider
            // second.
            case 16: {
                SearchModule searchModule = (SearchModule) module;
                ProfileRepository profileRepository = (ProfileRepository) firstProvider.get();
                ConfigProvider dispatchersProvider = (ConfigProvider) secondProvider.get();
                Objects.requireNonNull(searchModule);
                Intrinsics.checkNotNullParameter(profileRepository, "profileRepository");
                Intrinsics.checkNotNullParameter(dispatchersProvider, "dispatchersProvider");
                return new StoreRepositoryImpl(profileRepository, dispatchersProvider);
            }

            // Same mock-or-Retrofit choice, producing a PushApi.
            case 17: {
                MyCollectionHost myCollectionHost = (MyCollectionHost) module;
                ConditionCheck isMockBuildProvider = (ConditionCheck) firstProvider.get();
                Retrofit retrofit = (Retrofit) secondProvider.get();
                Objects.requireNonNull(myCollectionHost);
                Intrinsics.checkNotNullParameter(isMockBuildProvider, "isMockBuildProvider");
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                PushApi pushApi;
                if (isMockBuildProvider.isMockBuild()) {
                    pushApi = new MockPushApi();
                } else {
                    Object created = retrofit.create(PushApi.class);
                    Intrinsics.checkNotNullExpressionValue(created, "{\n        retrofit.creat\u2026ushApi::class.java)\n    }");
                    pushApi = (PushApi) created;
                }
                return pushApi;
            }

            // PushRepository receives the DataFetcher from the first provider and a DualSource
            // from the second.
            case 18: {
                AppModule2 appModule2 = (AppModule2) module;
                DataFetcher pushRepository = (DataFetcher) firstProvider.get();
                DualSource dispatchersProvider = (DualSource) secondProvider.get();
                Objects.requireNonNull(appModule2);
                Intrinsics.checkNotNullParameter(pushRepository, "pushRepository");
                Intrinsics.checkNotNullParameter(dispatchersProvider, "dispatchersProvider");
                return new PushRepository(pushRepository, dispatchersProvider);
            }

            // Same mock-or-Retrofit choice, producing a QuizApi.
            case 19: {
                GridConfig gridConfig = (GridConfig) module;
                ConditionCheck isMockBuildProvider = (ConditionCheck) firstProvider.get();
                Retrofit retrofit = (Retrofit) secondProvider.get();
                Objects.requireNonNull(gridConfig);
                Intrinsics.checkNotNullParameter(isMockBuildProvider, "isMockBuildProvider");
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                QuizApi quizApi;
                if (isMockBuildProvider.isMockBuild()) {
                    quizApi = new MockQuizApi();
                } else {
                    Object created = retrofit.create(QuizApi.class);
                    Intrinsics.checkNotNullExpressionValue(created, "{\n        retrofit.creat\u2026uizApi::class.java)\n    }");
                    quizApi = (QuizApi) created;
                }
                return quizApi;
            }

            // Same mock-or-Retrofit choice, producing a SearchApi.
            case 20: {
                SearchModule searchModule = (SearchModule) module;
                ConditionCheck isMockBuildProvider = (ConditionCheck) firstProvider.get();
                Retrofit retrofit = (Retrofit) secondProvider.get();
                Objects.requireNonNull(searchModule);
                Intrinsics.checkNotNullParameter(isMockBuildProvider, "isMockBuildProvider");
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                SearchApi searchApi;
                if (isMockBuildProvider.isMockBuild()) {
                    searchApi = new MockSearchApi();
                } else {
                    Object created = retrofit.create(SearchApi.class);
                    Intrinsics.checkNotNullExpressionValue(created, "{\n        retrofit.creat\u2026rchApi::class.java)\n    }");
                    searchApi = (SearchApi) created;
                }
                return searchApi;
            }

            // Same mock-or-Retrofit choice, producing a StreamApi.
            case 21: {
                ContentModule contentModule = (ContentModule) module;
                ConditionCheck isMockBuildProvider = (ConditionCheck) firstProvider.get();
                Retrofit retrofit = (Retrofit) secondProvider.get();
                Objects.requireNonNull(contentModule);
                Intrinsics.checkNotNullParameter(isMockBuildProvider, "isMockBuildProvider");
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                StreamApi streamApi;
                if (isMockBuildProvider.isMockBuild()) {
                    streamApi = new MockStreamApi();
                } else {
                    Object created = retrofit.create(StreamApi.class);
                    Intrinsics.checkNotNullExpressionValue(created, "{\n        retrofit.creat\u2026eamApi::class.java)\n    }");
                    streamApi = (StreamApi) created;
                }
                return streamApi;
            }

            // Same mock-or-Retrofit choice, producing a SubscriptionApi.
            case 22: {
                MyCollectionHost myCollectionHost = (MyCollectionHost) module;
                ConditionCheck isMockBuildProvider = (ConditionCheck) firstProvider.get();
                Retrofit retrofit = (Retrofit) secondProvider.get();
                Objects.requireNonNull(myCollectionHost);
                Intrinsics.checkNotNullParameter(isMockBuildProvider, "isMockBuildProvider");
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                SubscriptionApi subscriptionApi;
                if (isMockBuildProvider.isMockBuild()) {
                    subscriptionApi = new MockSubscriptionApi();
                } else {
                    Object created = retrofit.create(SubscriptionApi.class);
                    Intrinsics.checkNotNullExpressionValue(created, "{\n        retrofit.creat\u2026ionApi::class.java)\n    }");
                    subscriptionApi = (SubscriptionApi) created;
                }
                return subscriptionApi;
            }

            // Same mock-or-Retrofit choice, producing a ChannelsApi.
            case 23: {
                SearchModule searchModule = (SearchModule) module;
                ConditionCheck isMockBuildProvider = (ConditionCheck) firstProvider.get();
                Retrofit retrofit = (Retrofit) secondProvider.get();
                Objects.requireNonNull(searchModule);
                Intrinsics.checkNotNullParameter(isMockBuildProvider, "isMockBuildProvider");
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                ChannelsApi channelsApi;
                if (isMockBuildProvider.isMockBuild()) {
                    channelsApi = new MockChannelsApi();
                } else {
                    Object created = retrofit.create(ChannelsApi.class);
                    Intrinsics.checkNotNullExpressionValue(created, "{\n        retrofit.creat\u2026elsApi::class.java)\n    }");
                    channelsApi = (ChannelsApi) created;
                }
                return channelsApi;
            }

            // Of the shown constructors, only the one taking a Provider module sets caseId 24, so
            // only it reaches this branch. It reads three sources in the order first provider,
            // second provider, module, and checks all three before building an AppDataService.
            default: {
                AppConfiguration configuration = (AppConfiguration) firstProvider.get();
                DownloadStorage messagesRepository = (DownloadStorage) secondProvider.get();
                // The cast to Provider cannot fail for instances built by the Provider-module
                // constructor, since its parameter type already guarantees it.
                ItemDataSource userInfoRepository = (ItemDataSource) ((Provider) module).get();
                Intrinsics.checkNotNullParameter(configuration, "configuration");
                Intrinsics.checkNotNullParameter(messagesRepository, "messagesRepository");
                Intrinsics.checkNotNullParameter(userInfoRepository, "userInfoRepository");
                return new AppDataService(configuration, messagesRepository, userInfoRepository);
            }
        }
    }

}
