// Stands in for the vendor page-container kit's container proxy (absent from the repo): what the
// providers get in place of the container, its contract and no more.
package com.tuya.smart.tydpcore.container.base

class ContainerProxy(container: IContainer) : IContainer by container
