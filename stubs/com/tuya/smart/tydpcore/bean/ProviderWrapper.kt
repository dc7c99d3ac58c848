// Stands in for the vendor page-container kit's provider hand-over (absent from the repo): a content
// provider with its name and config, as a page gets or sets the list of its content blocks.
package com.tuya.smart.tydpcore.bean

import com.tuya.smart.tydpcore.provider.base.AbstractDPCProvider

class ProviderWrapper(val name: String?, val provider: AbstractDPCProvider, val extParam: ExtParam?)
