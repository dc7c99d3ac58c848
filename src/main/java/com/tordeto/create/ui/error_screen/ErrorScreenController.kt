/*
 * Decides which screen to show for a thrown error, and shows a full-screen error for a chosen
 * ErrorType. The companion's show() takes AppRouter from Koin and routes either to a mandatory app
 * update or to the generic error screen. The fragment then reads its ErrorType back from the
 * ErrorScreenKey it was opened with, and fills in the title, message and image from it. Its button
 * hands control back to the router to restart initial navigation.
 */
package com.tordeto.create.ui.error_screen

import android.os.Bundle
import android.view.View
import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.utils.FragmentConverter
import com.ikohs.home.R
import com.tordeto.create.data.api.common.responses.APIResponseError
import com.tordeto.create.dev.databinding.FragmentErrorScreenBinding
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.ui.onboarding.AppRouter
import com.tordeto.create.ui.update_alert.UpdateAlertType
import com.tordeto.create.utils.viewBinding
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.java.KoinJavaComponent

@RegisterScreen(ErrorScreenKey::class)
class ErrorScreenController : BaseFragment(R.layout.fragment_error_screen), KoinComponent {

    private val binding: FragmentErrorScreenBinding by viewBinding(FragmentErrorScreenBinding::bind)
    private val appRouter: AppRouter by inject()

    /**
     * Recovered from this fragment's ErrorScreenKey on first access, then cached for the
     * fragment's lifetime.
     */
    private val errorType: ErrorType by lazy {
        FragmentConverter(ErrorScreenKey::class.java, this::class.java).getScreen(this).errorType
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The button restarts the app's starting navigation rather than only closing this screen.
        binding.errorScreenButton.setOnClickListener {
            appRouter.setupInitialNavigation()
        }

        errorType.run {
            binding.errorScreenTitleView.setText(title)
            binding.errorScreenMessageView.setText(message)
            binding.errorScreenImageView.setImageResource(imageId)
        }
    }

    companion object {
        fun show(error: Throwable) {
            // The router is fetched from Koin directly, since the companion has no fragment
            // instance to inject into.
            val appRouter: AppRouter = KoinJavaComponent.getKoin().get()
            // Error code 2000 requires the user to update the app
            if (error is APIResponseError && error.errorCode == 2000) {
                appRouter.showMandatoryUpdate(UpdateAlertType.APP)
            } else {
                // Any other throwable, including API errors with other codes, falls back to
                // GenericError, so NetworkConnection is never chosen here.
                appRouter.showErrorScreen(ErrorType.GenericError)
            }
        }
    }
}
