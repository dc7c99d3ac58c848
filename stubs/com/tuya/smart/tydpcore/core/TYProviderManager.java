// Stands in for the vendor page-container kit's provider registry (absent from the repo): a new
// provider of the class the bundle configuration names for a template's provider name
// (Bundles.DPC_PROVIDERS).
package com.tuya.smart.tydpcore.core;

import com.tuya.smart.standin.Bundles;
import com.tuya.smart.tydpcore.provider.base.AbstractDPCProvider;

public final class TYProviderManager {
    private static final TYProviderManager INSTANCE = new TYProviderManager();

    private TYProviderManager() {}

    public static TYProviderManager getInstance() { return INSTANCE; }

    /** Null for no name, a name not configured, or a class not in this build. */
    public AbstractDPCProvider findProviderByName(String name) {
        String impl = name == null ? null : Bundles.DPC_PROVIDERS.get(name);
        if (impl == null) return null;
        try {
            return (AbstractDPCProvider) Class.forName(impl).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
