/*
 * Receives an incoming intent, passes its data URI to the injected DeepLinkHandler, then closes
 * itself.
 */
package com.tordeto.create.ui.deep_linking

import android.os.Bundle
import com.tordeto.create.ui.base.BaseActivity
import com.tordeto.create.utils.DeepLinkHandler
import org.koin.core.inject

/**
 * Activity to process deep links
 */
class DeepLinkActivity : BaseActivity() {

    /**
     * Property injection using Koin
     */
    private val deepLinkHandler: DeepLinkHandler by inject()

    /**
     * Activity override
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The URI is handled and the activity finished only when the intent carries data.
        intent?.data?.let { data ->
            deepLinkHandler.handle(data)
            finish()
        }
    }
}
