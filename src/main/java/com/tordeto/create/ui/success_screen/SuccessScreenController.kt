/*
 * Shows a success page whose title, message, button label and header image all come from the
 * SuccessType held by the SuccessScreen this controller was opened with; pressing continue calls
 * pop on the parent navigator.
 */
package com.tordeto.create.ui.success_screen

import android.os.Bundle
import android.view.View
import com.arasthel.navigation.annotations.RegisterScreen
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.FragmentSuccessScreenBinding
import com.tordeto.create.ui.base.BaseFragment

@RegisterScreen(SuccessScreen::class)
class SuccessScreenController : BaseFragment(R.layout.fragment_success_screen) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val successType = getScreen<SuccessScreen>().successType

        val binding = FragmentSuccessScreenBinding.bind(view)
        // The safe call leaves the button doing nothing when no parent navigator is attached.
        binding.continueButton.setOnClickListener { parentNavigator?.pop() }

        binding.titleView.setText(successType.title)
        binding.messageView.setText(successType.message)
        binding.continueButton.setText(successType.buttonText)
        binding.headerImageView.setImageResource(successType.imageRes)
    }
}
