/*
 * Koin factory that builds a PromoComponentImpl. The parameters must be a VideoListView followed
 * by FilterViewModel.Params, in that order, and they are passed along with the builder context and
 * both modules.
 */
package ru.valnovia.apps.viju

import org.koin.core.parameter.ParametersHolder
import ru.vellanix.apps.tv1000play.ProductXApplication

class RouterParamsMapper(private val application: ProductXApplication) : (ParametersHolder) -> DaggerAppComponent.PromoComponentImpl {

    override fun invoke(parameters: ParametersHolder): DaggerAppComponent.PromoComponentImpl {
        val (router: VideoListView, params: FilterViewModel.Params) = parameters
        val builder = application.component.createPromoBuilder2() as DaggerAppComponent.PromoBuilderImpl
        return DaggerAppComponent.PromoComponentImpl(builder.appContext, FeatureModule(11), ViewModelModule(20), router, params)
    }
}
