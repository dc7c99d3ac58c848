// Stands in for the vendor page-container kit's container contract (absent from the repo), as its
// providers and its own container base call it: the host fragment; showing, hiding and refreshing a
// provider's block; the skeleton; shared data sources; the template's nodes; closing the page.
package com.tuya.smart.tydpcore.container.base;

import androidx.fragment.app.Fragment;
import com.tuya.smart.tydpcore.bean.DSLNodeType;
import com.tuya.smart.tydpcore.bean.DSLTemplate;
import com.tuya.smart.tydpcore.datasource.AbstractCleanShareDataSource;
import com.tuya.smart.tydpcore.datasource.AbstractShareDataSource;
import com.tuya.smart.tydpcore.datasource.IDataSourceManager;
import com.tuya.smart.tydpcore.provider.base.AbstractDPCProvider;
import com.tuya.smart.tydpcore.provider.proxy.AbstractMultiProviderProxy;
import java.util.List;

public interface IContainer {
    Fragment getFragment();

    void refreshProvider(AbstractDPCProvider provider);

    void showProvider(AbstractDPCProvider provider);

    void hideProvider(AbstractDPCProvider provider);

    boolean isProviderVisible(AbstractDPCProvider provider);

    void showSkeletonContainer(AbstractDPCProvider provider);

    void hideSkeletonContainer(AbstractDPCProvider provider);

    void hideLoadMoreLoading();

    AbstractMultiProviderProxy createMultiProviderProxy(AbstractDPCProvider originalProvider, IContainer originalContainer, List<AbstractDPCProvider> providers);

    <S, F> AbstractCleanShareDataSource<S, F> createShareDataSource(String key, AbstractShareDataSource<S, F> iShareDataSource);

    <S, F> AbstractCleanShareDataSource<S, F> createShareDataSource(AbstractShareDataSource<S, F> iShareDataSource);

    <S, F> AbstractCleanShareDataSource<S, F> createShareDataSourceToWhiteList(AbstractShareDataSource<S, F> iShareDataSource);

    <S, F> AbstractCleanShareDataSource<S, F> createShareDataSourceToWhiteList(String key, AbstractShareDataSource<S, F> iShareDataSource);

    IDataSourceManager getDataSourceManager();

    void closeContainer();

    void initSystemBarColor(int statusBarColor);

    DSLTemplate.Config getDSLNode(DSLNodeType type, AbstractDPCProvider provider);
}
