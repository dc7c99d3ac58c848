/*
 * Registers the ecommerce home view model and a web-view URL config interactor with Koin, each
 * taking one dependency resolved by type.
 */
package com.tordeto.create

import com.tordeto.create.ui.ecommerce.EcommerceHomeViewModel
import com.tordeto.create.usecases.config.GetWebViewIgnoredURLsInteractor
import com.tordeto.create.usecases.config.GetWebViewIgnoredURLsInteractorImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val ecommerceModule = module {
    viewModel {
        EcommerceHomeViewModel(get())
    }

    // A factory yields a fresh instance on every lookup rather than sharing one.
    factory<GetWebViewIgnoredURLsInteractor> {
        GetWebViewIgnoredURLsInteractorImpl(get())
    }
}
