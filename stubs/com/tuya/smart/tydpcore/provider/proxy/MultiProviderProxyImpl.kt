// Stands in for the vendor page-container kit's multi-provider proxy (absent from the repo).
package com.tuya.smart.tydpcore.provider.proxy

import com.tuya.smart.tydpcore.container.base.IContainer
import com.tuya.smart.tydpcore.provider.base.AbstractDPCProvider

class MultiProviderProxyImpl(
    originalProvider: AbstractDPCProvider,
    originalContainer: IContainer,
    providers: List<AbstractDPCProvider>
) : AbstractMultiProviderProxy(originalProvider, originalContainer, providers)
