/*
 * Drives the e-commerce home screen through a side-effect store. The UI dispatches actions, and
 * the reducer returns a new view state. For recipe loading and session refresh, the reducer also
 * returns an effect that runs on the IO dispatcher and emits follow-up actions back into the
 * store. Each flag set when work starts is cleared by the matching result or error action, and
 * results are wrapped so observers handle them once.
 */
package com.tordeto.create.ui.ecommerce

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tordeto.create.domain.session.SessionManager
import com.tordeto.create.redux.DefaultDispatcherProvider
import com.tordeto.create.redux.DispatcherProvider
import com.tordeto.create.redux.Result
import com.tordeto.create.redux.createSideEffectStore
import com.tordeto.create.redux.withEffect
import com.tordeto.create.redux.withNoEffect
import com.tordeto.create.ui.base.BaseViewModel
import com.tordeto.create.usecases.recipes.GetRecipeBySlugInteractor
import com.tordeto.create.usecases.session.RefreshSessionInteractor
import com.tordeto.create.utils.ConsumableError
import com.tordeto.create.utils.OneShotEvent

class EcommerceHomeViewModel(
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider(),
    private val getRecipeBySlugInteractor: GetRecipeBySlugInteractor,
    private val sessionManager: SessionManager,
    private val refreshSessionInteractor: RefreshSessionInteractor,
) : BaseViewModel() {

    private val mutableState: MutableLiveData<EcommerceHome.ViewState> = MutableLiveData()
    val state: LiveData<EcommerceHome.ViewState> = mutableState

    private val ecommerceHomeStore = createSideEffectStore(
        "EcommerceHome",
        EcommerceHome.ViewState.initial,
        reducer = ::reduce
    )

    /**
     * Gives the UI the store's dispatch directly, so every state change goes through reduce.
     */
    val dispatch: (EcommerceHome.Action) -> Unit = ecommerceHomeStore::dispatch

    init {
        // Copies each state the store produces into the LiveData observed by the screen.
        ecommerceHomeStore.subscribe { mutableState.value = it }
    }

    fun isSoftLogin(): Boolean = sessionManager.isSoftLogin()
    fun isGuestLogin(): Boolean = sessionManager.isGuestLogin()
    fun getCurrentCountryCode(): String? = sessionManager.getCountryCode()

    @Suppress("CyclomaticComplexMethod")
    private fun reduce(
        state: EcommerceHome.ViewState,
        action: EcommerceHome.Action
    ): Result<EcommerceHome.ViewState, EcommerceHome.Action> = when (action) {
        // Effects emit their follow-up actions back into the store.
        is EcommerceHome.Action.LoadRecipeDetail -> state.copy(isLoading = true).withEffect(
            dispatcherProvider.io()
        ) {
            // Any exception from the interactor or the emit ends as RecipeLoadFailed carrying the
            // original URL. That action still clears isLoading, so the screen gets the URL back
            // instead of staying in a loading state.
            runCatching {
                val recipe = getRecipeBySlugInteractor.execute(action.country, action.slug)
                emit(EcommerceHome.Action.RecipeLoaded(recipe))
            }.onFailure {
                emit(EcommerceHome.Action.RecipeLoadFailed(action.originalUrl))
            }
        }

        is EcommerceHome.Action.RecipeLoaded -> withNoEffect(
            state.copy(isLoading = false, recipe = OneShotEvent(action.recipe))
        )

        is EcommerceHome.Action.RecipeLoadFailed -> withNoEffect(
            state.copy(isLoading = false, originalUrl = OneShotEvent(action.originalUrl))
        )

        is EcommerceHome.Action.RefreshSession -> state.copy(isRefreshing = true).withEffect(
            dispatcherProvider.io()
        ) {
            // Exactly one follow-up is emitted, because exceptionOrNull is null on success. A
            // failure becomes Error, which also resets isRefreshing to false.
            val result = kotlin.runCatching { refreshSessionInteractor.execute() }
            if (result.isSuccess) {
                emit(EcommerceHome.Action.SessionRefreshed)
            }
            result.exceptionOrNull()?.let { emit(EcommerceHome.Action.Error(it)) }
        }

        is EcommerceHome.Action.SessionRefreshed -> withNoEffect(
            state.copy(isRefreshing = false, sessionRefreshed = true)
        )

        is EcommerceHome.Action.Error -> withNoEffect(
            state.copy(isRefreshing = false, error = ConsumableError(action.error))
        )
    }
}
