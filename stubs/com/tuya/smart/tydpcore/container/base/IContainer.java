// Stands in for the vendor page-container kit's container contract (absent from the repo), as its
// providers call it: the host fragment, and showing, hiding and refreshing a provider's block.
package com.tuya.smart.tydpcore.container.base;

import androidx.fragment.app.Fragment;
import com.tuya.smart.tydpcore.provider.base.AbstractDPCProvider;

public interface IContainer {
    Fragment getFragment();

    void refreshProvider(AbstractDPCProvider provider);

    void showProvider(AbstractDPCProvider provider);

    void hideProvider(AbstractDPCProvider provider);

    boolean isProviderVisible(AbstractDPCProvider provider);
}
