package com.tordeto.create

import com.tordeto.create.domain.session.SessionManager
import com.tordeto.create.ui.ecommerce.EcommerceHomeViewModel
import com.tordeto.create.usecases.recipes.GetRecipeBySlugInteractor
import com.tordeto.create.usecases.session.RefreshSessionInteractor
import org.koin.core.definition.Definition

// The first constructor parameter keeps its default value.
internal val EcommerceHomeViewModelDefinition: Definition<EcommerceHomeViewModel> = {
    EcommerceHomeViewModel(
        getRecipeBySlugInteractor = get<GetRecipeBySlugInteractor>(),
        sessionManager = get<SessionManager>(),
        refreshSessionInteractor = get<RefreshSessionInteractor>()
    )
}
