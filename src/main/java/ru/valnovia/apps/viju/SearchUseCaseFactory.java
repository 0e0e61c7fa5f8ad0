/*
 * Builds a search repository from a search remote source and a ConfigProvider on each get() call.
 * Type 0 gives a ContentSearchRepository, and any other type gives a SearchStreamRepository.
 */
package ru.valnovia.apps.viju;

import java.util.Objects;

public final class SearchUseCaseFactory implements Provider {
	public final Provider<ContentSearchRemoteSource> searchRepositoryProvider;
	public final Provider<ConfigProvider> dispatchersProvider;
	public SearchUseCaseFactory(GridConfig module, Provider provider1, Provider provider2, int type) {
		this.type = type;
		// Both branches assign the same three fields, so type affects only which object get()
		// builds.
		if (type != 1) {
			this.module = module;
			this.searchRepositoryProvider = (Provider<ContentSearchRemoteSource>)provider1;
			this.dispatchersProvider = (Provider<ConfigProvider>)provider2;
			return;
		}
		this.module = module;
		this.searchRepositoryProvider = (Provider<ContentSearchRemoteSource>)provider1;
		this.dispatchersProvider = (Provider<ConfigProvider>)provider2;
	}
	public final int type;
	public final GridConfig module;
	@Override
	public Object get() {
		// Each call makes a new object. Both providers are called before the module null check,
		// and the ConfigProvider is checked under the label dispatchersProvider.
		switch(type) {
			case 0: {
				GridConfig module = this.module;
				ContentSearchRemoteSource searchRepository = this.searchRepositoryProvider.get();
				ConfigProvider dispatchers = dispatchersProvider.get();
				Objects.requireNonNull(module);
				Intrinsics.checkNotNullParameter(searchRepository, "searchRepository");
				Intrinsics.checkNotNullParameter(dispatchers, "dispatchersProvider");
				ContentSearchRepository contentSearchRepository = new ContentSearchRepository(searchRepository, dispatchers);
				return contentSearchRepository;
			}
		}
		// Reached for every type except 0, including 1 and any negative or larger value.
		GridConfig gridConfig = this.module;
		ContentSearchRemoteSource searchRepository = this.searchRepositoryProvider.get();
		ConfigProvider dispatchers = dispatchersProvider.get();
		Objects.requireNonNull(gridConfig);
		Intrinsics.checkNotNullParameter(searchRepository, "searchRepository");
		Intrinsics.checkNotNullParameter(dispatchers, "dispatchersProvider");
		SearchStreamRepository searchStreamRepository = new SearchStreamRepository(searchRepository, dispatchers);
		return searchStreamRepository;
	}
}
