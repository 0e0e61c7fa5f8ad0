/*
 * Builds a CardMovieViewModel from a module and fifteen injected providers. The constructor only
 * stores them. Each get() call asks every provider for one instance and passes each result through
 * a null check. It then constructs a new view model from those instances in a fixed argument
 * order. Nothing is cached, so every call yields a new view model, and all fields are final and
 * set once.
 */
package ru.valnovia.apps.viju;

import java.util.Objects;

/**
 * Implements InstanceProvider as a raw type, so get() is declared to return Object and callers
 * must cast the result to CardMovieViewModel.
 */
public final class DetailsViewModelProvider implements InstanceProvider {

    /**
     * Held for the lifetime of this provider; get() only requires it to be non-null and does not
     * pass it to the view model.
     */
    public final CollectionModule module;
    /**
     * Providers are stored instead of instances, so dependencies are fetched when get() runs
     * rather than when this factory is built.
     */
    public final InstanceProvider<CardMovieViewModel.Params> paramsProvider;

    public final InstanceProvider<MovieProvider> getMovieUseCaseProvider;
    public final InstanceProvider<SerialSource> getSerialUseCaseProvider;
    public final InstanceProvider<VideoMomentsSource> getContentVideoMomentsUseCaseProvider;

    public final InstanceProvider<WatchingItemsSource> getWatchingItemsUseCaseProvider;

    public final InstanceProvider<VideoSearchSource> getSimilarContentUseCaseProvider;

    public final InstanceProvider<AddVideosToMyCollectionUseCase> addVideosToMyCollectionUseCaseProvider;

    public final InstanceProvider<RemoveVideoFromMyCollectionUseCase> removeVideoFromMyCollectionUseCaseProvider;

    public final InstanceProvider<ToggleSource> enableAddVideoToCollectionUseCaseProvider;

    public final InstanceProvider<ResourcesProvider> resourcesProviderProvider;

    public final InstanceProvider<CollectionRepository> featureToggleManagerProvider;
    public final InstanceProvider<AccessRepository> myCollectionContentChangerProvider;

    public final InstanceProvider<Analytics2> analyticProvider;
    public final InstanceProvider<PlayerNavigator> navigatorProvider;
    public final InstanceProvider<UserDelegate> userDelegateProvider;

    /**
     * Each parameter goes straight into the field of the same name. A new dependency needs a
     * parameter, a field, a fetch in get(), a check and a constructor argument, all kept in step.
     */
    public DetailsViewModelProvider(CollectionModule cardMovieModule, InstanceProvider<CardMovieViewModel.Params> paramsProvider, InstanceProvider<MovieProvider> getMovieUseCaseProvider, InstanceProvider<SerialSource> getSerialUseCaseProvider, InstanceProvider<VideoMomentsSource> getContentVideoMomentsUseCaseProvider, InstanceProvider<WatchingItemsSource> getWatchingItemsUseCaseProvider, InstanceProvider<VideoSearchSource> getSimilarContentUseCaseProvider, InstanceProvider<AddVideosToMyCollectionUseCase> addVideosToMyCollectionUseCaseProvider, InstanceProvider<RemoveVideoFromMyCollectionUseCase> removeVideoFromMyCollectionUseCaseProvider, InstanceProvider<ToggleSource> enableAddVideoToCollectionUseCaseProvider, InstanceProvider<ResourcesProvider> resourcesProviderProvider, InstanceProvider<CollectionRepository> featureToggleManagerProvider, InstanceProvider<AccessRepository> myCollectionContentChangerProvider, InstanceProvider<Analytics2> analyticProvider, InstanceProvider<PlayerNavigator> navigatorProvider, InstanceProvider<UserDelegate> userDelegateProvider) {
        this.module = cardMovieModule;
        this.paramsProvider = paramsProvider;
        this.getMovieUseCaseProvider = getMovieUseCaseProvider;
        this.getSerialUseCaseProvider = getSerialUseCaseProvider;
        this.getContentVideoMomentsUseCaseProvider = getContentVideoMomentsUseCaseProvider;
        this.getWatchingItemsUseCaseProvider = getWatchingItemsUseCaseProvider;
        this.getSimilarContentUseCaseProvider = getSimilarContentUseCaseProvider;
        this.addVideosToMyCollectionUseCaseProvider = addVideosToMyCollectionUseCaseProvider;
        this.removeVideoFromMyCollectionUseCaseProvider = removeVideoFromMyCollectionUseCaseProvider;
        this.enableAddVideoToCollectionUseCaseProvider = enableAddVideoToCollectionUseCaseProvider;
        this.resourcesProviderProvider = resourcesProviderProvider;
        this.featureToggleManagerProvider = featureToggleManagerProvider;
        this.myCollectionContentChangerProvider = myCollectionContentChangerProvider;
        this.analyticProvider = analyticProvider;
        this.navigatorProvider = navigatorProvider;
        this.userDelegateProvider = userDelegateProvider;
    }

    @Override
    public Object get() {
        // Every provider is queried before any check runs, so all fifteen get() calls happen even
        // when an earlier one returned null.
        CollectionModule cardMovieModule = this.module;
        CardMovieViewModel.Params params = this.paramsProvider.get();
        MovieProvider getMovieUseCase = this.getMovieUseCaseProvider.get();
        SerialSource getSerialUseCase = this.getSerialUseCaseProvider.get();
        VideoMomentsSource getContentVideoMomentsUseCase = this.getContentVideoMomentsUseCaseProvider.get();
        WatchingItemsSource getWatchingItemsUseCase = this.getWatchingItemsUseCaseProvider.get();
        VideoSearchSource getSimilarContentUseCase = this.getSimilarContentUseCaseProvider.get();
        AddVideosToMyCollectionUseCase addVideosToMyCollectionUseCase = this.addVideosToMyCollectionUseCaseProvider.get();
        RemoveVideoFromMyCollectionUseCase removeVideoFromMyCollectionUseCase = this.removeVideoFromMyCollectionUseCaseProvider.get();
        ToggleSource enableAddVideoToCollectionUseCase = this.enableAddVideoToCollectionUseCaseProvider.get();
        ResourcesProvider resourcesProvider = this.resourcesProviderProvider.get();
        CollectionRepository featureToggleManager = this.featureToggleManagerProvider.get();
        AccessRepository myCollectionContentChanger = this.myCollectionContentChangerProvider.get();
        Analytics2 analytic = this.analyticProvider.get();
        PlayerNavigator navigator = this.navigatorProvider.get();
        UserDelegate userDelegate = this.userDelegateProvider.get();
        // Throws NullPointerException for a null module before any dependency is checked or the
        // view model is created.
        Objects.requireNonNull(cardMovieModule);
        // Each fetched value goes to NullChecks.checkParameter with a name string, in the same
        // order as the constructor arguments below.
        NullChecks.checkParameter(params, "params");
        NullChecks.checkParameter(getMovieUseCase, "getMovieUseCase");
        NullChecks.checkParameter(getSerialUseCase, "getSerialUseCase");
        NullChecks.checkParameter(getContentVideoMomentsUseCase, "getContentVideoMomentsUseCase");
        NullChecks.checkParameter(getWatchingItemsUseCase, "getWatchingItemsUseCase");
        NullChecks.checkParameter(getSimilarContentUseCase, "getSimilarContentUseCase");
        NullChecks.checkParameter(addVideosToMyCollectionUseCase, "addVideosToMyCollectionUseCase");
        NullChecks.checkParameter(removeVideoFromMyCollectionUseCase, "removeVideoFromMyCollectionUseCase");
        NullChecks.checkParameter(enableAddVideoToCollectionUseCase, "enableAddVideoToCollectionVideoUseCase");
        NullChecks.checkParameter(resourcesProvider, "resourcesProvider");
        NullChecks.checkParameter(featureToggleManager, "featureToggleManager");
        NullChecks.checkParameter(myCollectionContentChanger, "myCollectionContentChanger");
        NullChecks.checkParameter(analytic, "analytic");
        NullChecks.checkParameter(navigator, "navigator");
        NullChecks.checkParameter(userDelegate, "userDelegate");
        // The arguments follow the CardMovieViewModel constructor's parameter order, so moving one
        // here means changing that constructor too.
        return new CardMovieViewModel(params, getMovieUseCase, getSerialUseCase, getContentVideoMomentsUseCase, getWatchingItemsUseCase, getSimilarContentUseCase, addVideosToMyCollectionUseCase, removeVideoFromMyCollectionUseCase, enableAddVideoToCollectionUseCase, resourcesProvider, featureToggleManager, myCollectionContentChanger, analytic, navigator, userDelegate);
    }
}
