/*
 * Builds one of nine kinds of object on each get() call, chosen by the type code each constructor
 * fixes: an OkHttpClient, four view models, a presenter, a navigator, share actions, or a content
 * repository delegate. Every constructor stores a module object and four providers. get() pulls
 * one value from each provider, casts the values to the types its case needs, checks them for
 * null, and passes them to a new instance. The field names match the HTTP client case; the other
 * cases reuse the same four fields for their own dependencies, in field order.
 */
package ru.valnovia.apps.viju;

import java.util.Objects;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class ModuleFactory implements Provider {
	/**
	 * In every case of get(), the first through fourth dependencies come from these four fields in
	 * declared order, whatever their names say.
	 */
	public final Provider<RequestInterceptor> tokenInterceptorProvider;
	public final Provider<RequestInterceptor> visitorIdInterceptorProvider;
	public final Provider<RequestInterceptor> timeZoneInterceptorProvider;
	public final Provider<DnsProvider> authenticatorProvider;
	/**
	 * Sets type 4, building a ContentNavigator. The trailing Qualifier1 separates this overload
	 * from the five-argument Intrinsics constructor, which sets type 0.
	 */
	public ModuleFactory(Intrinsics module, Provider provider1, Provider provider2, Provider provider3, Provider provider4, Qualifier1 qualifier) {
		type = 4;
		this.module = module;
		// These casts are unchecked, so a provider of the wrong kind is not caught here and can
		// only surface when get() uses its value.
		this.tokenInterceptorProvider = (Provider<RequestInterceptor>)provider1;
		this.visitorIdInterceptorProvider = (Provider<RequestInterceptor>)provider2;
		this.timeZoneInterceptorProvider = (Provider<RequestInterceptor>)provider3;
		this.authenticatorProvider = (Provider<DnsProvider>)provider4;
	}
	/**
	 * Fixed at construction; it selects the case in get(). Codes 0 to 7 have their own case, and
	 * any other value, including 8, takes the code after the switch.
	 */
	public final int type;
	/**
	 * Sets type 0, the OkHttpClient case.
	 */
	public ModuleFactory(Intrinsics module, Provider provider1, Provider provider2, Provider provider3, Provider provider4) {
		type = 0;
		this.module = module;
		this.tokenInterceptorProvider = (Provider<RequestInterceptor>)provider1;
		this.visitorIdInterceptorProvider = (Provider<RequestInterceptor>)provider2;
		this.timeZoneInterceptorProvider = (Provider<RequestInterceptor>)provider3;
		this.authenticatorProvider = (Provider<DnsProvider>)provider4;
	}
	/**
	 * Sets type 3, building ShareActions.
	 */
	public ModuleFactory(CollectionModule module, Provider provider1, Provider provider2, Provider provider3, Provider provider4) {
		type = 3;
		this.module = module;
		this.tokenInterceptorProvider = (Provider<RequestInterceptor>)provider1;
		this.visitorIdInterceptorProvider = (Provider<RequestInterceptor>)provider2;
		this.timeZoneInterceptorProvider = (Provider<RequestInterceptor>)provider3;
		this.authenticatorProvider = (Provider<DnsProvider>)provider4;
	}
	/**
	 * Sets type 1, building a ConfirmTvSessionViewModel.
	 */
	public ModuleFactory(ContentModule module, Provider provider1, Provider provider2, Provider provider3, Provider provider4) {
		type = 1;
		this.module = module;
		this.tokenInterceptorProvider = (Provider<RequestInterceptor>)provider1;
		this.visitorIdInterceptorProvider = (Provider<RequestInterceptor>)provider2;
		this.timeZoneInterceptorProvider = (Provider<RequestInterceptor>)provider3;
		this.authenticatorProvider = (Provider<DnsProvider>)provider4;
	}
	/**
	 * Sets type 7, building a ContentViewModel.
	 */
	public ModuleFactory(GridConfig module, Provider provider1, Provider provider2, Provider provider3, Provider provider4) {
		type = 7;
		this.module = module;
		this.tokenInterceptorProvider = (Provider<RequestInterceptor>)provider1;
		this.visitorIdInterceptorProvider = (Provider<RequestInterceptor>)provider2;
		this.timeZoneInterceptorProvider = (Provider<RequestInterceptor>)provider3;
		this.authenticatorProvider = (Provider<DnsProvider>)provider4;
	}
	/**
	 * Sets type 8, which get() handles after the switch by building a ContentRepositoryDelegate.
	 */
	public ModuleFactory(SearchModule module, Provider provider1, Provider provider2, Provider provider3, Provider provider4) {
		type = 8;
		this.module = module;
		this.tokenInterceptorProvider = (Provider<RequestInterceptor>)provider1;
		this.visitorIdInterceptorProvider = (Provider<RequestInterceptor>)provider2;
		this.timeZoneInterceptorProvider = (Provider<RequestInterceptor>)provider3;
		this.authenticatorProvider = (Provider<DnsProvider>)provider4;
	}
	/**
	 * Sets type 2, building a ChangePasswordViewModel.
	 */
	public ModuleFactory(AppModule module, Provider provider1, Provider provider2, Provider provider3, Provider provider4) {
		type = 2;
		this.module = module;
		this.tokenInterceptorProvider = (Provider<RequestInterceptor>)provider1;
		this.visitorIdInterceptorProvider = (Provider<RequestInterceptor>)provider2;
		this.timeZoneInterceptorProvider = (Provider<RequestInterceptor>)provider3;
		this.authenticatorProvider = (Provider<DnsProvider>)provider4;
	}
	/**
	 * Sets type 5, building a MyCollectionPresenter; the Qualifier1 argument separates it from the
	 * type 3 overload.
	 */
	public ModuleFactory(CollectionModule module, Provider provider1, Provider provider2, Provider provider3, Provider provider4, Qualifier1 qualifier) {
		type = 5;
		this.module = module;
		this.tokenInterceptorProvider = (Provider<RequestInterceptor>)provider1;
		this.visitorIdInterceptorProvider = (Provider<RequestInterceptor>)provider2;
		this.timeZoneInterceptorProvider = (Provider<RequestInterceptor>)provider3;
		this.authenticatorProvider = (Provider<DnsProvider>)provider4;
	}
	/**
	 * Sets type 6, building a GenreQuizViewModel; the Qualifier1 argument separates it from the
	 * type 1 overload.
	 */
	public ModuleFactory(ContentModule module, Provider provider1, Provider provider2, Provider provider3, Provider provider4, Qualifier1 qualifier) {
		type = 6;
		this.module = module;
		this.tokenInterceptorProvider = (Provider<RequestInterceptor>)provider1;
		this.visitorIdInterceptorProvider = (Provider<RequestInterceptor>)provider2;
		this.timeZoneInterceptorProvider = (Provider<RequestInterceptor>)provider3;
		this.authenticatorProvider = (Provider<DnsProvider>)provider4;
	}
	/**
	 * Uses the SearchModule constructor, so the factory has type 8. Its providers must supply, in
	 * order, a ContentRepository, a VideoMomentStorage, a VisitorIdProvider and AuthPreferences.
	 */
	public static ModuleFactory create(SearchModule module, Provider<ContentRepository> provider1, Provider<VideoMomentStorage> provider2, Provider<VisitorIdProvider> provider3, Provider<AuthPreferences> provider4) {
		return new ModuleFactory(module, provider1, provider2, provider3, provider4);
	}
	/**
	 * Holds the first constructor argument, whose class matches the type code; each case casts it
	 * back and requires it to be non-null.
	 */
	public final Object module;
	@Override
	public Object get() {
		// Each call creates a new object and nothing is cached between calls. All four providers
		// are asked for values before the module null check, so a null module is detected only
		// after they have run.
		switch(type) {
			case 0: {
				Intrinsics intrinsics = (Intrinsics) this.module;
				// The interceptors and authenticator go to HttpClientProvider in the order
				// authenticator, token, time zone, visitor id, which differs from the order they
				// are fetched.
				Interceptor tokenInterceptor = (Interceptor)this.tokenInterceptorProvider.get();
				Interceptor visitorIdInterceptor = (Interceptor)visitorIdInterceptorProvider.get();
				Interceptor timeZoneInterceptor = (Interceptor)timeZoneInterceptorProvider.get();
				DnsProvider authenticator = authenticatorProvider.get();
				// Only the module gets Objects.requireNonNull; each dependency is passed with a
				// label string to Intrinsics.checkNotNullParameter.
				Objects.requireNonNull(intrinsics);
				Intrinsics.checkNotNullParameter(tokenInterceptor, "tokenInterceptor");
				Intrinsics.checkNotNullParameter(visitorIdInterceptor, "visitorIdInterceptor");
				Intrinsics.checkNotNullParameter(timeZoneInterceptor, "timeZoneInterceptor");
				Intrinsics.checkNotNullParameter(authenticator, "authenticator");
				OkHttpClient okHttpClient = (OkHttpClient) (new HttpClientProvider(authenticator, tokenInterceptor, timeZoneInterceptor, visitorIdInterceptor)).getClient().getValue();
				// The client comes from getClient().getValue(); a null result fails with the
				// stated message instead of being returned.
				Objects.requireNonNull(okHttpClient, "Cannot return null from a non-@Nullable @Provides method");
				return okHttpClient;
			}
			case 1: {
				ContentModule contentModule = (ContentModule) this.module;
				// The four values go to ConfirmTvSessionViewModel in fetch order; the third is
				// checked under the label navigator.
				ResourcesProvider resourcesProvider = (ResourcesProvider)this.tokenInterceptorProvider.get();
				StringSuspendHandler confirmTvSessionUseCase = (StringSuspendHandler)visitorIdInterceptorProvider.get();
				PromoScope promoNavigatorDelegate = (PromoScope)this.timeZoneInterceptorProvider.get();
				Analytics2 analytic = (Analytics2)authenticatorProvider.get();
				Objects.requireNonNull(contentModule);
				Intrinsics.checkNotNullParameter(resourcesProvider, "resourcesProvider");
				Intrinsics.checkNotNullParameter(confirmTvSessionUseCase, "confirmTvSessionUseCase");
				Intrinsics.checkNotNullParameter(promoNavigatorDelegate, "navigator");
				Intrinsics.checkNotNullParameter(analytic, "analytic");
				ConfirmTvSessionViewModel confirmTvSessionViewModel = new ConfirmTvSessionViewModel(resourcesProvider, confirmTvSessionUseCase, promoNavigatorDelegate, analytic);
				return confirmTvSessionViewModel;
			}
			case 2: {
				AppModule appModule = (AppModule) this.module;
				// Builds a ChangePasswordViewModel from the four values in fetch order; the second
				// is a PosterTarget checked under the label navigator.
				ResourcesProvider resourcesProvider = (ResourcesProvider)this.tokenInterceptorProvider.get();
				PosterTarget command = (PosterTarget)visitorIdInterceptorProvider.get();
				PasswordDelegate passwordDelegate = (PasswordDelegate)this.timeZoneInterceptorProvider.get();
				UpdateUserPasswordUseCase updateUserPasswordUseCase = (UpdateUserPasswordUseCase)authenticatorProvider.get();
				Objects.requireNonNull(appModule);
				Intrinsics.checkNotNullParameter(resourcesProvider, "resourcesProvider");
				Intrinsics.checkNotNullParameter(command, "navigator");
				Intrinsics.checkNotNullParameter(passwordDelegate, "passwordDelegate");
				Intrinsics.checkNotNullParameter(updateUserPasswordUseCase, "updateUserPasswordUseCase");
				ChangePasswordViewModel passwordViewModel = new ChangePasswordViewModel(resourcesProvider, command, passwordDelegate, updateUserPasswordUseCase);
				return passwordViewModel;
			}
			case 3: {
				CollectionModule collectionModule = (CollectionModule) this.module;
				// Builds ShareActions from a router, screen factory, link provider and resources
				// provider, passed in fetch order.
				VideoListView router = (VideoListView)this.tokenInterceptorProvider.get();
				ScreenFactory screenFactory = (ScreenFactory)visitorIdInterceptorProvider.get();
				LinkProvider linkProvider = (LinkProvider)this.timeZoneInterceptorProvider.get();
				ResourcesProvider resourcesProvider = (ResourcesProvider)authenticatorProvider.get();
				Objects.requireNonNull(collectionModule);
				Intrinsics.checkNotNullParameter(router, "router");
				Intrinsics.checkNotNullParameter(screenFactory, "screenFactory");
				Intrinsics.checkNotNullParameter(linkProvider, "linkProvider");
				Intrinsics.checkNotNullParameter(resourcesProvider, "resourcesProvider");
				ShareActions shareActions = new ShareActions(router, screenFactory, linkProvider, resourcesProvider);
				return shareActions;
			}
			case 4: {
				Intrinsics intrinsics = (Intrinsics) this.module;
				// Same shape as case 3, but with a RequestFactory second and an Intrinsics module,
				// and the result is a ContentNavigator.
				VideoListView router = (VideoListView)this.tokenInterceptorProvider.get();
				RequestFactory screenFactory = (RequestFactory)visitorIdInterceptorProvider.get();
				LinkProvider linkProvider = (LinkProvider)this.timeZoneInterceptorProvider.get();
				ResourcesProvider resourcesProvider = (ResourcesProvider)authenticatorProvider.get();
				Objects.requireNonNull(intrinsics);
				Intrinsics.checkNotNullParameter(router, "router");
				Intrinsics.checkNotNullParameter(screenFactory, "screenFactory");
				Intrinsics.checkNotNullParameter(linkProvider, "linkProvider");
				Intrinsics.checkNotNullParameter(resourcesProvider, "resourcesProvider");
				ContentNavigator contentNavigator = new ContentNavigator(router, screenFactory, linkProvider, resourcesProvider);
				return contentNavigator;
			}
			case 5: {
				CollectionModule collectionModule = (CollectionModule) this.module;
				// Builds a MyCollectionPresenter from a data source, a user id changer, a content
				// changer and analytics, in fetch order.
				VideoContentRepository tabContentDataSource = (VideoContentRepository)this.tokenInterceptorProvider.get();
				QueryHolder userIdChanger = (QueryHolder)visitorIdInterceptorProvider.get();
				Analytics myCollectionContentChanger = (Analytics)this.timeZoneInterceptorProvider.get();
				Analytics2 analytic = (Analytics2)authenticatorProvider.get();
				Objects.requireNonNull(collectionModule);
				Intrinsics.checkNotNullParameter(tabContentDataSource, "tabContentDataSource");
				Intrinsics.checkNotNullParameter(userIdChanger, "userIdChanger");
				Intrinsics.checkNotNullParameter(myCollectionContentChanger, "myCollectionContentChanger");
				Intrinsics.checkNotNullParameter(analytic, "analytic");
				MyCollectionPresenter myCollectionPresenter = new MyCollectionPresenter(tabContentDataSource, userIdChanger, myCollectionContentChanger, analytic);
				return myCollectionPresenter;
			}
			case 6: {
				ContentModule contentModule = (ContentModule) this.module;
				// The first value is cast through Object to GenreRepository; the four values then
				// go to GenreQuizViewModel in fetch order.
				GenreRepository quizOnboardingDataSource = (GenreRepository)(Object)this.tokenInterceptorProvider.get();
				QuizOnboardingPreference quizOnboardingPreference = (QuizOnboardingPreference)visitorIdInterceptorProvider.get();
				Analytics2 analytic = (Analytics2)this.timeZoneInterceptorProvider.get();
				QuizOnboardingNavigator navigator = (QuizOnboardingNavigator)authenticatorProvider.get();
				Objects.requireNonNull(contentModule);
				Intrinsics.checkNotNullParameter(quizOnboardingDataSource, "quizOnboardingDataSource");
				Intrinsics.checkNotNullParameter(quizOnboardingPreference, "quizOnboardingPreference");
				Intrinsics.checkNotNullParameter(analytic, "analytic");
				Intrinsics.checkNotNullParameter(navigator, "navigator");
				GenreQuizViewModel quizOnboardingRepository = new GenreQuizViewModel(quizOnboardingDataSource, quizOnboardingPreference, analytic, navigator);
				return quizOnboardingRepository;
			}
			case 7: {
				GridConfig gridConfig = (GridConfig) this.module;
				// Builds a ContentViewModel; the fourth value is an ItemMarker checked under the
				// label navigator.
				VideoContentRepository tabContentDataSource = (VideoContentRepository)this.tokenInterceptorProvider.get();
				ResourcesProvider resourcesProvider = (ResourcesProvider)visitorIdInterceptorProvider.get();
				Analytics2 analytic = (Analytics2)this.timeZoneInterceptorProvider.get();
				ItemMarker navigator = (ItemMarker)authenticatorProvider.get();
				Objects.requireNonNull(gridConfig);
				Intrinsics.checkNotNullParameter(tabContentDataSource, "tabContentDataSource");
				Intrinsics.checkNotNullParameter(resourcesProvider, "resourcesProvider");
				Intrinsics.checkNotNullParameter(analytic, "analytic");
				Intrinsics.checkNotNullParameter(navigator, "navigator");
				ContentViewModel contentViewModel = new ContentViewModel(tabContentDataSource, resourcesProvider, analytic, navigator);
				return contentViewModel;
			}
		}
		// Reached for type 8, the only code a constructor sets that has no case above. It builds a
		// ContentRepositoryDelegate from the four values in fetch order.
		SearchModule searchModule = (SearchModule) this.module;
		ContentRepository contentRepository = (ContentRepository)this.tokenInterceptorProvider.get();
		VideoMomentStorage videoMomentStorage = (VideoMomentStorage)visitorIdInterceptorProvider.get();
		VisitorIdProvider visitorIdProvider = (VisitorIdProvider)this.timeZoneInterceptorProvider.get();
		AuthPreferences authPreferences = (AuthPreferences)authenticatorProvider.get();
		Objects.requireNonNull(searchModule);
		Intrinsics.checkNotNullParameter(contentRepository, "contentDataSource");
		Intrinsics.checkNotNullParameter(videoMomentStorage, "cacheMyCollectionDataSource");
		Intrinsics.checkNotNullParameter(visitorIdProvider, "visitorIdProvider");
		Intrinsics.checkNotNullParameter(authPreferences, "authPreferences");
		ContentRepositoryDelegate contentRepositoryDelegate = new ContentRepositoryDelegate(contentRepository, videoMomentStorage, visitorIdProvider, authPreferences);
		return contentRepositoryDelegate;
	}
}
