/*
 * Builds a new CatalogViewModel on each get() from a ContentModule and eight typed o63 providers.
 * It passes the resolved use cases, resources, analytics, navigator and catalog parameters
 * straight to the view model's constructor. Every call resolves all eight providers again, so
 * nothing is cached here.
 */
package ru.valnovia.apps.viju;

import java.util.Objects;

public final class MoviesProvider implements o63 {
    public final ContentModule module;
    /**
     * The providers are typed, so get() assigns each result without a cast; the constructor still
     * accepts any provider whose type parameter matches.
     */
    public final o63<MovieSearchSource> moviesUseCaseProvider;
    public final o63<SerialsUseCase> serialsUseCaseProvider;
    public final o63<GenresUseCase> genresUseCaseProvider;
    public final o63<CountriesUseCase> countriesUseCaseProvider;
    public final o63<ResourcesProvider> resourcesProvider;
    public final o63<Analytics2> analyticProvider;
    public final o63<PasswordView> navigatorProvider;
    public final o63<CatalogViewModel.CatalogParams> paramsProvider;

    public MoviesProvider(ContentModule module,
                          o63<MovieSearchSource> moviesUseCaseProvider,
                          o63<SerialsUseCase> serialsUseCaseProvider,
                          o63<GenresUseCase> genresUseCaseProvider,
                          o63<CountriesUseCase> countriesUseCaseProvider,
                          o63<ResourcesProvider> resourcesProvider,
                          o63<Analytics2> analyticProvider,
                          o63<PasswordView> navigatorProvider,
                          o63<CatalogViewModel.CatalogParams> paramsProvider) {
        this.module = module;
        this.moviesUseCaseProvider = moviesUseCaseProvider;
        this.serialsUseCaseProvider = serialsUseCaseProvider;
        this.genresUseCaseProvider = genresUseCaseProvider;
        this.countriesUseCaseProvider = countriesUseCaseProvider;
        this.resourcesProvider = resourcesProvider;
        this.analyticProvider = analyticProvider;
        this.navigatorProvider = navigatorProvider;
        this.paramsProvider = paramsProvider;
    }


    @Override
    public Object get() {
        ContentModule module = this.module;
        // All eight providers are resolved in field order before any value is checked, so a
        // provider that throws ends the call before any check runs.
        MovieSearchSource moviesUseCase = moviesUseCaseProvider.get();
        SerialsUseCase serialsUseCase = serialsUseCaseProvider.get();
        GenresUseCase genresUseCase = genresUseCaseProvider.get();
        CountriesUseCase countriesUseCase = countriesUseCaseProvider.get();
        ResourcesProvider resources = resourcesProvider.get();
        Analytics2 analytic = analyticProvider.get();
        PasswordView navigator = navigatorProvider.get();
        CatalogViewModel.CatalogParams params = paramsProvider.get();
        // A null module fails here with NullPointerException, even though every provider has
        // already been called by this point.
        Objects.requireNonNull(module);
        mw0.g(moviesUseCase, "getMoviesUseCase");
        mw0.g(serialsUseCase, "getSerialsUseCase");
        mw0.g(genresUseCase, "getGenresUseCase");
        mw0.g(countriesUseCase, "getCountriesUseCase");
        mw0.g(resources, "resourcesProvider");
        mw0.g(analytic, "analytic");
        mw0.g(navigator, "navigator");
        mw0.g(params, "params");
        return new CatalogViewModel(moviesUseCase, serialsUseCase, genresUseCase, countriesUseCase, resources, analytic, navigator, params);
    }
}
