// Stands in for the vendor page-container kit's multi-provider proxy (absent from the repo): one
// block made of several providers, standing in the container for the original provider.
package com.tuya.smart.tydpcore.provider.proxy

import com.tuya.smart.tydpcore.container.base.IContainer
import com.tuya.smart.tydpcore.provider.base.AbstractDPCProvider

abstract class AbstractMultiProviderProxy(
    val originalProvider: AbstractDPCProvider,
    val originalContainer: IContainer,
    val providers: List<AbstractDPCProvider>
)
