/*
 * Builds one of four kinds of object on each get() call, picked by the type code its constructor
 * sets: a RewardsViewModel, an OnboardingViewModel, a VideoMomentRepositoryImpl or a ChatService.
 * Each constructor stores six providers and a module object. get() takes one value from every
 * provider in field order, casts each to the type its case needs, null-checks it, and passes it to
 * a new instance. For type 3, the module field holds a seventh provider, the one that supplies
 * Gson.
 */
package ru.valnovia.apps.viju;

import android.content.ContentResolver;
import android.content.Context;

import com.google.gson.Gson;

import java.util.Objects;

public final class ServiceFactory implements Provider {
	public final Provider<CatalogCallbacks> navigatorProvider;
	public final Provider<PairCallback> clipboardProvider;
	public final Provider<UserDelegate> userDelegateProvider;
	public final Provider<ResourcesProvider> resourcesProviderProvider;
	public final Provider<BonusReferralSource> bonusReferralsProvider;
	public final Provider<Analytics2> analyticsProvider;
	/**
	 * The only overload whose last argument is a provider, which it stores in module. It sets type
	 * 3, which get() serves in its default branch by building a ChatService.
	 */
	public ServiceFactory(Provider provider1, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider module) {
		type = 3;
		this.navigatorProvider = provider1;
		this.clipboardProvider = provider2;
		this.userDelegateProvider = provider3;
		this.resourcesProviderProvider = provider4;
		this.bonusReferralsProvider = provider5;
		this.analyticsProvider = provider6;
		this.module = module;
	}
	/**
	 * Selects the branch of get(): 0, 1 and 2 have their own cases, and 3 or any other value goes
	 * to the default branch.
	 */
	public final int type;
	/**
	 * Sets type 0, building a RewardsViewModel.
	 */
	public ServiceFactory(CollectionModule module, Provider provider1, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6) {
		type = 0;
		this.module = module;
		this.navigatorProvider = provider1;
		this.clipboardProvider = provider2;
		this.userDelegateProvider = provider3;
		this.resourcesProviderProvider = provider4;
		this.bonusReferralsProvider = provider5;
		this.analyticsProvider = provider6;
	}
	/**
	 * Sets type 1, building an OnboardingViewModel.
	 */
	public ServiceFactory(AppModule module, Provider provider1, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6) {
		type = 1;
		this.module = module;
		this.navigatorProvider = provider1;
		this.clipboardProvider = provider2;
		this.userDelegateProvider = provider3;
		this.resourcesProviderProvider = provider4;
		this.bonusReferralsProvider = provider5;
		this.analyticsProvider = provider6;
	}
	/**
	 * Sets type 2, building a VideoMomentRepositoryImpl.
	 */
	public ServiceFactory(MyCollectionHost module, Provider provider1, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6) {
		type = 2;
		this.module = module;
		this.navigatorProvider = provider1;
		this.clipboardProvider = provider2;
		this.userDelegateProvider = provider3;
		this.resourcesProviderProvider = provider4;
		this.bonusReferralsProvider = provider5;
		this.analyticsProvider = provider6;
	}
	/**
	 * Always yields type 2, so the six providers must supply, in that order, two
	 * MainPageRepository values, then Analytics, VideoMomentStorage, PreferencesManager and
	 * AuthPreferences.
	 */
	public static ServiceFactory create(MyCollectionHost module, Provider<MainPageRepository> provider1, Provider<MainPageRepository> provider2, Provider<Analytics> provider3, Provider<VideoMomentStorage> provider4, Provider<PreferencesManager> provider5, Provider<AuthPreferences> provider6) {
		return new ServiceFactory(module, provider1, provider2, provider3, provider4, provider5, provider6);
	}
	/**
	 * For types 0 to 2, the first constructor argument, which those cases cast back and require to
	 * be non-null; for type 3, a provider of Gson.
	 */
	public final Object module;
	@Override
	public Object get() {
		// Every call builds a new object and calls all six providers, and each case fetches all
		// its values before any null check runs.
		switch(type) {
			case 0: {
				CollectionModule collectionModule = (CollectionModule) this.module;
				// Case 0 uses the providers as their field types declare, with no explicit casts,
				// and passes the six values on in fetch order.
				CatalogCallbacks navigator = this.navigatorProvider.get();
				PairCallback clipboard = this.clipboardProvider.get();
				UserDelegate userDelegate = this.userDelegateProvider.get();
				ResourcesProvider resourcesProvider = resourcesProviderProvider.get();
				BonusReferralSource bonusReferralsUseCase = bonusReferralsProvider.get();
				Analytics2 analytics = analyticsProvider.get();
				Objects.requireNonNull(collectionModule);
				Intrinsics.checkNotNullParameter(navigator, "navigator");
				Intrinsics.checkNotNullParameter(clipboard, "clipboard");
				Intrinsics.checkNotNullParameter(userDelegate, "userDelegate");
				Intrinsics.checkNotNullParameter(resourcesProvider, "resourcesProvider");
				Intrinsics.checkNotNullParameter(bonusReferralsUseCase, "getBonusReferralsUseCase");
				Intrinsics.checkNotNullParameter(analytics, "analytics");
				RewardsViewModel rewardsViewModel = new RewardsViewModel(navigator, clipboard, userDelegate, resourcesProvider, bonusReferralsUseCase, analytics);
				return rewardsViewModel;
			}
			case 1: {
				AppModule appModule = (AppModule) this.module;
				// Case 1 reuses the six fields for other dependencies, cast to what
				// OnboardingViewModel needs and passed in fetch order.
				ResourcesProvider resourcesProvider = (ResourcesProvider)this.navigatorProvider.get();
				Analytics2 analytic = (Analytics2)this.clipboardProvider.get();
				OnboardingNavigator navigator = (OnboardingNavigator)this.userDelegateProvider.get();
				OnboardingPreferences onboardingPreferences = (OnboardingPreferences)resourcesProviderProvider.get();
				PlayerHandle videoPlayerDelegate = (PlayerHandle)bonusReferralsProvider.get();
				FeatureToggleManager featureToggleManager = (FeatureToggleManager)analyticsProvider.get();
				Objects.requireNonNull(appModule);
				Intrinsics.checkNotNullParameter(resourcesProvider, "resourcesProvider");
				Intrinsics.checkNotNullParameter(analytic, "analytic");
				Intrinsics.checkNotNullParameter(navigator, "navigator");
				Intrinsics.checkNotNullParameter(onboardingPreferences, "onboardingPreferences");
				Intrinsics.checkNotNullParameter(videoPlayerDelegate, "videoPlayerDelegate");
				Intrinsics.checkNotNullParameter(featureToggleManager, "featureToggleManager");
				OnboardingViewModel onboardingViewModel = new OnboardingViewModel(resourcesProvider, analytic, navigator, onboardingPreferences, videoPlayerDelegate, featureToggleManager);
				return onboardingViewModel;
			}
			case 2: {
				MyCollectionHost myCollectionHost = (MyCollectionHost) this.module;
				// Two MainPageRepository values come from the first two providers and are checked
				// as the cache and network sources.
				MainPageRepository mainPageRepository = (MainPageRepository)this.navigatorProvider.get();
				MainPageRepository mainPageRepository2 = (MainPageRepository)this.clipboardProvider.get();
				Analytics videoQualityPreference = (Analytics)this.userDelegateProvider.get();
				VideoMomentStorage videoMomentStorage = (VideoMomentStorage)resourcesProviderProvider.get();
				PreferencesManager preferencesManager = (PreferencesManager)bonusReferralsProvider.get();
				AuthPreferences authPreferences = (AuthPreferences)analyticsProvider.get();
				Objects.requireNonNull(myCollectionHost);
				Intrinsics.checkNotNullParameter(mainPageRepository, "cacheVideoMomentDataSource");
				Intrinsics.checkNotNullParameter(mainPageRepository2, "networkVideoMomentDataSource");
				Intrinsics.checkNotNullParameter(videoQualityPreference, "myCollectionContentChanger");
				Intrinsics.checkNotNullParameter(videoMomentStorage, "myCollectionDataSource");
				Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
				Intrinsics.checkNotNullParameter(authPreferences, "authPreferences");
				// VideoMomentStorage is passed before the Analytics value, the reverse of the
				// order in which they are fetched and checked.
				VideoMomentRepositoryImpl videoMomentRepositoryImpl = new VideoMomentRepositoryImpl(mainPageRepository, mainPageRepository2, videoMomentStorage, videoQualityPreference, preferencesManager, authPreferences);
				return videoMomentRepositoryImpl;
			}
			default: {
				// This branch also serves type 3. It fetches a Context, a socket API, an uploader,
				// two converters and an API provider, then reads Gson from the provider held in
				// module.
				Context context = (Context)this.navigatorProvider.get();
				SocketApi service = (SocketApi)clipboardProvider.get();
				FileUploader fileUploader = (FileUploader)userDelegateProvider.get();
				InitChatResponseConverter initChatResponseConverter = (InitChatResponseConverter)resourcesProviderProvider.get();
				MessageFormatter messageFormatter = (MessageFormatter)this.bonusReferralsProvider.get();
				ApiProvider apiProvider = (ApiProvider)this.analyticsProvider.get();
				// Gson comes from calling get() on module, so for this branch module must be a
				// Provider, as only the seven-provider constructor arranges.
				Gson gson = ((Provider<Gson>)this.module).get();
				Intrinsics.checkNotNullParameter(context, "appContext");
				Intrinsics.checkNotNullParameter(service, "socketApi");
				Intrinsics.checkNotNullParameter(fileUploader, "multipartConverter");
				Intrinsics.checkNotNullParameter(initChatResponseConverter, "initChatResponseConverter");
				Intrinsics.checkNotNullParameter(messageFormatter, "messageResponseConverter");
				Intrinsics.checkNotNullParameter(apiProvider, "apiFactory");
				Intrinsics.checkNotNullParameter(gson, "gson");
				Object companion = ChatService.Companion;
				// ChatService receives the context's ContentResolver rather than the Context
				// itself, and the resolver is checked for null first.
				ContentResolver contentResolver = context.getContentResolver();
				Intrinsics.checkNotNullExpressionValue(contentResolver, "appContext.contentResolver");
				ChatService reportsService = new ChatService(service, fileUploader, initChatResponseConverter, messageFormatter, contentResolver, apiProvider, gson);
				return reportsService;
			}
		}
	}
}
