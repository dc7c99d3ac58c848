/*
 * Keeps the push-notification settings screen's state in a coredux store whose reducer is this
 * class's reduce, and copies each emitted state into a LiveData for the UI to observe. On creation
 * it dispatches the config loaded from the session manager, and the UI sends further actions
 * through dispatch. Saving updates the state immediately, then attaches an effect that persists
 * the config and, for a logged-in user, reports it to analytics.
 */
package com.tordeto.create.ui.user_profile.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.freeletics.coredux.Store
import com.tordeto.create.domain.analytics.AnalyticsEvent
import com.tordeto.create.domain.analytics.AnalyticsManager
import com.tordeto.create.domain.session.SessionManager
import com.tordeto.create.redux.Result
import com.tordeto.create.redux.createSideEffectStore
import com.tordeto.create.redux.withEffect
import com.tordeto.create.redux.withNoEffect
import com.tordeto.create.ui.base.BaseViewModel
import com.tordeto.create.ui.user_profile.notifications.NotificationsConfig.Action
import com.tordeto.create.ui.user_profile.notifications.NotificationsConfig.Config
import com.tordeto.create.ui.user_profile.notifications.NotificationsConfig.ViewState

class NotificationsConfigViewModel(
  private val analyticsManager: AnalyticsManager,
  private val sessionManager: SessionManager
) : BaseViewModel() {

  private val mutableState = MutableLiveData<ViewState>()
  val state: LiveData<ViewState> = mutableState

  private val store: Store<ViewState, Action> = createSideEffectStore(
    name = "NotificationsConfig",
    initialState = ViewState.initial,
    reducer = ::reduce
  ).apply {
    // Subscribing here, before init runs, means the state produced by the initial load dispatch
    // already reaches the LiveData.
    subscribe { state -> mutableState.value = state }
  }

  val dispatch: (Action) -> Unit = store::dispatch

  init {
    dispatch(Action.NotificationsConfigLoaded(sessionManager.loadPushNotificationsConfig()))
  }

  fun reduce(state: ViewState, action: Action): Result<ViewState, Action> =
    when (action) {
      is Action.NotificationsConfigLoaded -> state.copy(false, action.config).withNoEffect()

      is Action.SaveNotificationsConfig -> state.copy(false, action.config).withEffect {
        sessionManager.savePushNotificationsConfig(action.config)
        // Analytics are only reported for a logged-in user
        sessionManager.currentUser?.let {
          analyticsManager.logUserProperty(Config.fcmPropertyName, Config.getFormattedString(action.config))
          analyticsManager.log(
            AnalyticsEvent.UpdateNotificationsFilter(
              action.config.magazine,
              action.config.shop,
              action.config.recipes
            )
          )
        }
      }
    }
}
