/*
 * Provider implementation that assembles a KinomsTapeViewModel. The constructor only stores a
 * module and twenty-five dependency providers, and nothing is resolved until get. get pulls one
 * value from every provider, null-checks the module and hands each value with its parameter name
 * to KinomsTapeModule.checkParameter, then calls the view model constructor. Each call to get asks
 * every provider again and builds a new view model, so whether dependencies are shared or fresh
 * depends on how each provider behaves.
 */
package ru.valnovia.apps.viju;

import java.util.Objects;

/**
 * Provider is implemented without a type argument, so get is declared to return Object and callers
 * must cast the result to KinomsTapeViewModel.
 */
public final class MomentsViewModelFactory implements Provider {
    /**
     * The module is held directly rather than through a provider. get only null-checks it and does
     * not pass it to the view model.
     */
    public final KinomsTapeModule module;
    /**
     * Resolved first in get; its value becomes the view model's first constructor argument.
     */
    public final Provider<KinomsTapeViewModel.Params> paramsProvider;
    public final Provider<ResourcesProvider> resourcesProvider;
    public final Provider<UserDelegate> userDelegateProvider;
    /**
     * Its value is read in get as kinomsTapePreference and passed fourth to the view model, right
     * after the user delegate.
     */
    public final Provider<ResizableView> kinomsTapePreferenceProvider;
    /**
     * This is the fifth provider in field order, but its value is passed fifteenth to the view
     * model, after isEnableAddLikeOrDislikeUseCase. Keep that position if the view model signature
     * changes.
     */
    public final Provider<SerialSource> getSerialUseCaseProvider;
    public final Provider<IsEnableAddEditorVideoMomentToMyCollectionUseCase> isEnableAddEditorVideoMomentToMyCollectionUseCaseProvider;
    public final Provider<AddEditorVideoMomentToMyCollectionUseCase> addEditorVideoMomentToMyCollectionUseCaseProvider;
    public final Provider<Marker13> removeEditorVideoMomentFromMyCollectionUseCaseProvider;
    public final Provider<VideoMomentsSource> getContentVideoMomentsUseCaseProvider;
    public final Provider<GetPlaylistMomentsUseCase> getPlaylistMomentsUseCaseProvider;
    public final Provider<PlaylistSource> getMyVideoMomentsPlaylistUseCaseProvider;
    public final Provider<PlaylistRepository> getEditorVideoMomentsPlaylistUseCaseProvider;
    public final Provider<DataSource> addLikeVideoMomentUseCaseProvider;
    public final Provider<StringSuspendAction2> removeLikeVideoMomentUseCaseProvider;
    public final Provider<IsEnableAddLikeOrDislikeUseCase> isEnableAddLikeOrDislikeUseCaseProvider;
    public final Provider<GetMomentsFeedUseCase> getMomentsFeedUseCaseProvider;
    public final Provider<AddVideosToMyCollectionUseCase> addVideosToMyCollectionUseCaseProvider;
    public final Provider<RemoveVideoFromMyCollectionUseCase> removeVideoFromMyCollectionUseCaseProvider;
    public final Provider<ToggleSource> enableAddVideoToCollectionVideoUseCaseProvider;
    public final Provider<SetDislikeUseCase> setDislikeUseCaseProvider;
    /**
     * Its value is passed twenty-first to the view model under the name
     * myCollectionContentChanger.
     */
    public final Provider<Analytics> myCollectionContentChangerProvider;
    public final Provider<FeatureToggleManager> featureToggleManagerProvider;
    /**
     * A separate provider from the Analytics one above; its value is passed twenty-third as
     * analytic.
     */
    public final Provider<Analytics2> analyticProvider;
    public final Provider<KinomsTapeNavigator> navigatorProvider;
    public final Provider<NavBarController> navBarControllerProvider;

    /**
     * Stores every argument unchanged and checks none of them. A null provider fails only later,
     * with a NullPointerException when get calls it.
     */
    public MomentsViewModelFactory(KinomsTapeModule module, Provider<KinomsTapeViewModel.Params> paramsProvider, Provider<ResourcesProvider> resourcesProvider, Provider<UserDelegate> userDelegateProvider, Provider<ResizableView> kinomsTapePreferenceProvider, Provider<SerialSource> getSerialUseCaseProvider, Provider<IsEnableAddEditorVideoMomentToMyCollectionUseCase> isEnableAddEditorVideoMomentToMyCollectionUseCaseProvider, Provider<AddEditorVideoMomentToMyCollectionUseCase> addEditorVideoMomentToMyCollectionUseCaseProvider, Provider<Marker13> removeEditorVideoMomentFromMyCollectionUseCaseProvider, Provider<VideoMomentsSource> getContentVideoMomentsUseCaseProvider, Provider<GetPlaylistMomentsUseCase> getPlaylistMomentsUseCaseProvider, Provider<PlaylistSource> getMyVideoMomentsPlaylistUseCaseProvider, Provider<PlaylistRepository> getEditorVideoMomentsPlaylistUseCaseProvider, Provider<DataSource> addLikeVideoMomentUseCaseProvider, Provider<StringSuspendAction2> removeLikeVideoMomentUseCaseProvider, Provider<IsEnableAddLikeOrDislikeUseCase> isEnableAddLikeOrDislikeUseCaseProvider, Provider<GetMomentsFeedUseCase> getMomentsFeedUseCaseProvider, Provider<AddVideosToMyCollectionUseCase> addVideosToMyCollectionUseCaseProvider, Provider<RemoveVideoFromMyCollectionUseCase> removeVideoFromMyCollectionUseCaseProvider, Provider<ToggleSource> enableAddVideoToCollectionVideoUseCaseProvider, Provider<SetDislikeUseCase> setDislikeUseCaseProvider, Provider<Analytics> myCollectionContentChangerProvider, Provider<FeatureToggleManager> featureToggleManagerProvider, Provider<Analytics2> analyticProvider, Provider<KinomsTapeNavigator> navigatorProvider, Provider<NavBarController> navBarControllerProvider) {
        this.module = module;
        this.paramsProvider = paramsProvider;
        this.resourcesProvider = resourcesProvider;
        this.userDelegateProvider = userDelegateProvider;
        this.kinomsTapePreferenceProvider = kinomsTapePreferenceProvider;
        this.getSerialUseCaseProvider = getSerialUseCaseProvider;
        this.isEnableAddEditorVideoMomentToMyCollectionUseCaseProvider = isEnableAddEditorVideoMomentToMyCollectionUseCaseProvider;
        this.addEditorVideoMomentToMyCollectionUseCaseProvider = addEditorVideoMomentToMyCollectionUseCaseProvider;
        this.removeEditorVideoMomentFromMyCollectionUseCaseProvider = removeEditorVideoMomentFromMyCollectionUseCaseProvider;
        this.getContentVideoMomentsUseCaseProvider = getContentVideoMomentsUseCaseProvider;
        this.getPlaylistMomentsUseCaseProvider = getPlaylistMomentsUseCaseProvider;
        this.getMyVideoMomentsPlaylistUseCaseProvider = getMyVideoMomentsPlaylistUseCaseProvider;
        this.getEditorVideoMomentsPlaylistUseCaseProvider = getEditorVideoMomentsPlaylistUseCaseProvider;
        this.addLikeVideoMomentUseCaseProvider = addLikeVideoMomentUseCaseProvider;
        this.removeLikeVideoMomentUseCaseProvider = removeLikeVideoMomentUseCaseProvider;
        this.isEnableAddLikeOrDislikeUseCaseProvider = isEnableAddLikeOrDislikeUseCaseProvider;
        this.getMomentsFeedUseCaseProvider = getMomentsFeedUseCaseProvider;
        this.addVideosToMyCollectionUseCaseProvider = addVideosToMyCollectionUseCaseProvider;
        this.removeVideoFromMyCollectionUseCaseProvider = removeVideoFromMyCollectionUseCaseProvider;
        this.enableAddVideoToCollectionVideoUseCaseProvider = enableAddVideoToCollectionVideoUseCaseProvider;
        this.setDislikeUseCaseProvider = setDislikeUseCaseProvider;
        this.myCollectionContentChangerProvider = myCollectionContentChangerProvider;
        this.featureToggleManagerProvider = featureToggleManagerProvider;
        this.analyticProvider = analyticProvider;
        this.navigatorProvider = navigatorProvider;
        this.navBarControllerProvider = navBarControllerProvider;
    }

    @Override
    public Object get() {
        KinomsTapeModule module = this.module;
        KinomsTapeViewModel.Params params = this.paramsProvider.get();
        ResourcesProvider resourcesProvider = this.resourcesProvider.get();
        UserDelegate userDelegate = this.userDelegateProvider.get();
        ResizableView kinomsTapePreference = this.kinomsTapePreferenceProvider.get();
        SerialSource getSerialUseCase = this.getSerialUseCaseProvider.get();
        IsEnableAddEditorVideoMomentToMyCollectionUseCase isEnableAddEditorVideoMomentToMyCollectionUseCase = this.isEnableAddEditorVideoMomentToMyCollectionUseCaseProvider.get();
        AddEditorVideoMomentToMyCollectionUseCase addEditorVideoMomentToMyCollectionUseCase = this.addEditorVideoMomentToMyCollectionUseCaseProvider.get();
        Marker13 removeEditorVideoMomentFromMyCollectionUseCase = this.removeEditorVideoMomentFromMyCollectionUseCaseProvider.get();
        VideoMomentsSource getContentVideoMomentsUseCase = this.getContentVideoMomentsUseCaseProvider.get();
        GetPlaylistMomentsUseCase getPlaylistMomentsUseCase = this.getPlaylistMomentsUseCaseProvider.get();
        PlaylistSource getMyVideoMomentsPlaylistUseCase = this.getMyVideoMomentsPlaylistUseCaseProvider.get();
        PlaylistRepository getEditorVideoMomentsPlaylistUseCase = this.getEditorVideoMomentsPlaylistUseCaseProvider.get();
        DataSource addLikeVideoMomentUseCase = this.addLikeVideoMomentUseCaseProvider.get();
        StringSuspendAction2 removeLikeVideoMomentUseCase = this.removeLikeVideoMomentUseCaseProvider.get();
        IsEnableAddLikeOrDislikeUseCase isEnableAddLikeOrDislikeUseCase = this.isEnableAddLikeOrDislikeUseCaseProvider.get();
        GetMomentsFeedUseCase getMomentsFeedUseCase = this.getMomentsFeedUseCaseProvider.get();
        AddVideosToMyCollectionUseCase addVideosToMyCollectionUseCase = this.addVideosToMyCollectionUseCaseProvider.get();
        RemoveVideoFromMyCollectionUseCase removeVideoFromMyCollectionUseCase = this.removeVideoFromMyCollectionUseCaseProvider.get();
        ToggleSource enableAddVideoToCollectionVideoUseCase = this.enableAddVideoToCollectionVideoUseCaseProvider.get();
        SetDislikeUseCase setDislikeUseCase = this.setDislikeUseCaseProvider.get();
        Analytics myCollectionContentChanger = this.myCollectionContentChangerProvider.get();
        FeatureToggleManager featureToggleManager = this.featureToggleManagerProvider.get();
        Analytics2 analytic = this.analyticProvider.get();
        KinomsTapeNavigator navigator = this.navigatorProvider.get();
        NavBarController navBarController = this.navBarControllerProvider.get();
        // The module uses Objects.requireNonNull, which throws a NullPointerException with no
        // parameter name, unlike the named checks below.
        Objects.requireNonNull(module);
        // Each remaining value is handed to KinomsTapeModule.checkParameter with its view model
        // parameter name. The checks run in field order, so when several values are null, the
        // earliest one in this list is checked first.
        KinomsTapeModule.checkParameter(params, "params");
        KinomsTapeModule.checkParameter(resourcesProvider, "resourcesProvider");
        KinomsTapeModule.checkParameter(userDelegate, "userDelegate");
        KinomsTapeModule.checkParameter(kinomsTapePreference, "kinomsTapePreference");
        KinomsTapeModule.checkParameter(getSerialUseCase, "getSerialUseCase");
        KinomsTapeModule.checkParameter(isEnableAddEditorVideoMomentToMyCollectionUseCase, "isEnableAddEditorVideoMomentToMyCollectionUseCase");
        KinomsTapeModule.checkParameter(addEditorVideoMomentToMyCollectionUseCase, "addEditorVideoMomentToMyCollectionUseCase");
        KinomsTapeModule.checkParameter(removeEditorVideoMomentFromMyCollectionUseCase, "removeEditorVideoMomentFromMyCollectionUseCase");
        KinomsTapeModule.checkParameter(getContentVideoMomentsUseCase, "getContentVideoMomentsUseCase");
        KinomsTapeModule.checkParameter(getPlaylistMomentsUseCase, "getPlaylistMomentsUseCase");
        KinomsTapeModule.checkParameter(getMyVideoMomentsPlaylistUseCase, "getMyVideoMomentsPlaylistUseCase");
        KinomsTapeModule.checkParameter(getEditorVideoMomentsPlaylistUseCase, "getEditorVideoMomentsPlaylistUseCase");
        KinomsTapeModule.checkParameter(addLikeVideoMomentUseCase, "addLikeVideoMomentUseCase");
        KinomsTapeModule.checkParameter(removeLikeVideoMomentUseCase, "removeLikeVideoMomentUseCase");
        KinomsTapeModule.checkParameter(isEnableAddLikeOrDislikeUseCase, "isEnableAddLikeOrDislikeUseCase");
        KinomsTapeModule.checkParameter(getMomentsFeedUseCase, "getMomentsFeedUseCase");
        KinomsTapeModule.checkParameter(addVideosToMyCollectionUseCase, "addVideosToMyCollectionUseCase");
        KinomsTapeModule.checkParameter(removeVideoFromMyCollectionUseCase, "removeVideoFromMyCollectionUseCase");
        KinomsTapeModule.checkParameter(enableAddVideoToCollectionVideoUseCase, "enableAddVideoToCollectionVideoUseCase");
        KinomsTapeModule.checkParameter(setDislikeUseCase, "setDislikeUseCase");
        KinomsTapeModule.checkParameter(myCollectionContentChanger, "myCollectionContentChanger");
        KinomsTapeModule.checkParameter(featureToggleManager, "featureToggleManager");
        KinomsTapeModule.checkParameter(analytic, "analytic");
        KinomsTapeModule.checkParameter(navigator, "navigator");
        KinomsTapeModule.checkParameter(navBarController, "navBarController");
        // Arguments follow the view model constructor, not field order. getSerialUseCase moves
        // from fifth to fifteenth and isEnableAddEditorVideoMomentToMyCollectionUseCase moves up
        // to fifth; every other value keeps its relative order. When editing, match arguments by
        // name.
        return new KinomsTapeViewModel(params, resourcesProvider, userDelegate, kinomsTapePreference, isEnableAddEditorVideoMomentToMyCollectionUseCase, addEditorVideoMomentToMyCollectionUseCase, removeEditorVideoMomentFromMyCollectionUseCase, getContentVideoMomentsUseCase, getPlaylistMomentsUseCase, getMyVideoMomentsPlaylistUseCase, getEditorVideoMomentsPlaylistUseCase, addLikeVideoMomentUseCase, removeLikeVideoMomentUseCase, isEnableAddLikeOrDislikeUseCase, getSerialUseCase, getMomentsFeedUseCase, addVideosToMyCollectionUseCase, removeVideoFromMyCollectionUseCase, enableAddVideoToCollectionVideoUseCase, setDislikeUseCase, myCollectionContentChanger, featureToggleManager, analytic, navigator, navBarController);
    }
}
