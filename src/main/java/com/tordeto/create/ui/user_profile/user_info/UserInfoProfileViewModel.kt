/*
 * Drives the profile edit screen through a side-effect store: each dispatched action goes through
 * reduce, which returns a new view state and sometimes a background effect, and every resulting
 * state is pushed into the state LiveData. The values being edited live in modelState, outside the
 * view state, and validating them sets canSaveData. Loading the profile records initialUserData,
 * which the save path compares against for analytics. Saving runs on the io dispatcher and ends
 * with either UserInfoSaved or UserInfoFailed.
 */
package com.tordeto.create.ui.user_profile.user_info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.tordeto.create.data.api.common.requests.ProfileInfoRequest
import com.tordeto.create.domain.analytics.AnalyticsEvent
import com.tordeto.create.domain.analytics.AnalyticsManager
import com.tordeto.create.redux.DefaultDispatcherProvider
import com.tordeto.create.redux.DispatcherProvider
import com.tordeto.create.redux.Result
import com.tordeto.create.redux.createSideEffectStore
import com.tordeto.create.redux.withEffect
import com.tordeto.create.redux.withNoEffect
import com.tordeto.create.ui.base.BaseViewModel
import com.tordeto.create.ui.user_profile.user_info.UserInfoProfile.Action
import com.tordeto.create.ui.user_profile.user_info.UserInfoProfile.Info
import com.tordeto.create.ui.user_profile.user_info.UserInfoProfile.ModelState
import com.tordeto.create.ui.user_profile.user_info.UserInfoProfile.ViewState
import com.tordeto.create.ui.views.EmailValidator
import com.tordeto.create.ui.views.NameValidator
import com.tordeto.create.usecases.session.GetCurrentUserProfileInteractor
import com.tordeto.create.usecases.session.UpdateUserProfileInteractor
import com.tordeto.create.utils.ConsumableError

class UserInfoProfileViewModel(
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider(),
    private val getCurrentUserProfileInteractor: GetCurrentUserProfileInteractor,
    internal val updateUserProfileInteractor: UpdateUserProfileInteractor,
    private val analyticsManager: AnalyticsManager,
) : BaseViewModel() {

    private val mutableState = MutableLiveData<UserInfoProfile.ViewState>()
    val state: LiveData<UserInfoProfile.ViewState> = mutableState

    /**
     * Form values being edited. CredentialsChanged and NewsletterChanged write them, and the save
     * effect reads them to build the request.
     */
    internal var modelState = ModelState.initial

    private val store = createSideEffectStore(
        "UserInfoProfile",
        initialState = UserInfoProfile.ViewState.initial,
        reducer = ::reduce
    )

    val dispatch = store::dispatch

    init {
        // Every state the store produces is copied into state, so observers see each reducer
        // result.
        store.subscribe { mutableState.value = it }
    }

    /**
     * Snapshot of the profile as last loaded. It stays null until a ProfileLoaded action arrives.
     */
    private var initialUserData: Info? = null

    private fun reduce(
        viewState: ViewState,
        action: Action,
    ): Result<ViewState, Action> = when (action) {
        is Action.CredentialsChanged -> {
            modelState = modelState.copy(
                firstName = action.firstName,
                lastName = action.lastName,
                email = action.email
            )
            // canSaveData is recomputed from all three fields on every change, so a single invalid
            // field disables saving.
            viewState.copy(canSaveData = checkCredentials()).withNoEffect()
        }
        is Action.NewsletterChanged -> {
            modelState = modelState.copy(newsletter = action.isEnabled)
            viewState.withNoEffect()
        }
        is Action.GetProfileInfo -> {
            // The profile is read synchronously inside the reducer. If the session has no profile,
            // userInfo becomes null.
            val data = getCurrentUserProfileInteractor.execute()?.let {
                Info.fromSession(it)
            }
            viewState.copy(
                userInfo = data,
            ).withEffect(dispatcherProvider.io()) {
                // Re-emitting the data as ProfileLoaded clears isLoading and stores
                // initialUserData for later comparisons.
                emit(Action.ProfileLoaded(data))
            }
        }
        is Action.UserInfoFailed -> {
            analyticsManager.log(AnalyticsEvent.AccountFailedUpdateUserData(action.error.localizedMessage))
            viewState.copy(
                isLoading = false,
                userSavedError = ConsumableError(action.error)
            ).withNoEffect()
        }
        is Action.ProfileLoaded -> {
            initialUserData = action.user
            viewState.copy(
                isLoading = false,
                userInfo = action.user
            ).withNoEffect()
        }
        Action.UserInfoSaved -> viewState.copy(
            isLoading = false,
            userInfoSaved = true
        ).withNoEffect()
        Action.UpdateProfileInfo -> {
            analyticsManager.log(AnalyticsEvent.AccountUpdateUserData)
            // The effect closes over viewState from before this action, so canSaveData reflects
            // the latest CredentialsChanged.
            viewState.copy(isLoading = true).withEffect(dispatcherProvider.io()) {

                // Invalid input: fall back to the profile that is currently shown
                if (!viewState.canSaveData) {
                    emit(Action.ProfileLoaded(viewState.userInfo))
                    return@withEffect
                }

                // The !! reads run only after canSaveData was true, which requires all three
                // fields to be non-null. Any exception from building the request, from analytics
                // or from the update call ends up in the result.
                runCatching {
                    ProfileInfoRequest(
                        email = modelState.email!!,
                        firstName = modelState.firstName!!,
                        lastName = modelState.lastName!!,
                        newsletter = modelState.newsletter,
                    ).let { requestUser ->

                        sendAnalyticsIfNeeded(requestUser)

                        updateUserProfileInteractor.execute(requestUser)
                    }
                }.let { result ->
                    if (result.isSuccess) {
                        // Exactly one of UserInfoSaved or UserInfoFailed is emitted, and both
                        // clear isLoading.
                        emit(Action.UserInfoSaved)
                    }

                    result.exceptionOrNull()?.let { exception ->
                        emit(Action.UserInfoFailed(exception))
                    }
                }
            }
        }
    }

    internal fun sendAnalyticsIfNeeded(requestUser: ProfileInfoRequest) {
        // Example: the loaded newsletter value is false and the request sets true, so the enable
        // event is logged. If nothing was loaded, initialUserData is null and this check is false.
        if (requestUser.newsletter == true && initialUserData?.newsletter == false) {
            analyticsManager.log(
                AnalyticsEvent.AccountNewsletterEnable(
                    getCurrentUserProfileInteractor.execute()?.ecommerceId ?: ""
                )
            )
        }
        // Unlike the newsletter check, a null initialUserData makes this true whenever a name is
        // set. So a save without a loaded profile logs a name change.
        if (requestUser.firstName != initialUserData?.firstName || requestUser.lastName != initialUserData?.lastName) {
            analyticsManager.log(
                AnalyticsEvent.AccountChangeUserName(
                    getCurrentUserProfileInteractor.execute()?.ecommerceId ?: ""
                )
            )
        }
    }

    /**
     * Each field must be non-null and pass its validator. A null field makes the whole result
     * false.
     */
    private fun checkCredentials(): Boolean =
        modelState.firstName?.validateName() == true &&
                modelState.lastName?.validateLastName() == true &&
                modelState.email?.validateEmail() == true


    /**
     * validateName and validateLastName both use NameValidator, so first and last names follow the
     * same rules.
     */
    fun String.validateName(): Boolean =
        NameValidator().validate(this)

    fun String.validateLastName(): Boolean =
        NameValidator().validate(this)

    fun String.validateEmail(): Boolean =
        EmailValidator().validate(this)

}
