/*
 * Wires sign-in and session handling for Koin: session managers, the cookie store, the profile
 * source, the session interactors, and the onboarding and splash view models built on them.
 * Interactors draw on the session managers, and view models draw on interactors. Types not defined
 * here, such as SecureStorage, must come from another loaded module or the lookup fails.
 */
package com.tordeto.create

import android.webkit.CookieManager
import com.tordeto.create.domain.session.ProfileDataSource
import com.tordeto.create.domain.session.SessionManager
import com.tordeto.create.domain.session.TuyaSessionManager
import com.tordeto.create.ui.onboarding.guest_login.GuestLoginViewModel
import com.tordeto.create.ui.onboarding.initial_screen.InitialScreenViewModel
import com.tordeto.create.ui.onboarding.login.LoginViewModel
import com.tordeto.create.ui.onboarding.register.RegisterViewModel
import com.tordeto.create.ui.onboarding.reset_password.ResetPasswordViewModel
import com.tordeto.create.ui.splash.SplashViewModel
import com.tordeto.create.usecases.session.GetCurrentUserProfileInteractor
import com.tordeto.create.usecases.session.LoginInteractor
import com.tordeto.create.usecases.session.LogoutInteractor
import com.tordeto.create.usecases.session.RefreshSessionInteractor
import com.tordeto.create.usecases.session.RefreshUserProfileInteractor
import com.tordeto.create.usecases.session.RegisterInteractor
import com.tordeto.create.usecases.session.ResetPasswordInteractor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val sessionModule =
    module {
        // The lambda builds nothing new, so each lookup returns the same TuyaSessionManagerImpl
        // value even though this is a factory.
        factory<TuyaSessionManager> { TuyaSessionManagerImpl }
        single<CookieManager> { CookieManager.getInstance() }
        // The full session manager, which works through the TuyaSessionManager definition; one
        // object, cached after the first lookup.
        single<SessionManager> { SessionManagerFactory(this, it) }
        factory<ProfileDataSource> { TuyaProfileDataSource(get<TuyaSessionManager>()) }
        factory { LoginInteractor(get<SessionManager>(), get<SecureStorage>()) }
        factory { RegisterInteractor(get<SessionManager>(), get<TuyaSessionManager>()) }
        factory { ResetPasswordInteractor(get<SessionManager>()) }
        factory { GetCurrentUserProfileInteractor(get()) }
        factory { RefreshUserProfileInteractor(get(), get()) }
        // Each untyped get is resolved by the matching constructor parameter type, so adding a
        // parameter type needs its own definition somewhere loaded.
        factory { LogoutInteractor(get(), get(), get(), get()) }
        factory { RefreshSessionInteractor(get<SessionManager>()) }
        viewModel {
            InitialScreenViewModel(get(), get(), get())
        }
        // Registered as plain factories, without the view model flag
        factory {
            LoginViewModel(get<LoginInteractor>(), get<RefreshUserProfileInteractor>())
        }
        factory { GuestLoginViewModel(get<LoginInteractor>()) }
        factory { ResetPasswordViewModel(get<ResetPasswordInteractor>()) }
        factory {
            RegisterViewModel(
                get<RegisterInteractor>(),
                get<LoginInteractor>(),
                get<RefreshUserProfileInteractor>(),
            )
        }
        viewModel {
            SplashViewModel(get())
        }
    }
