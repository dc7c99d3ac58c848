// Stands in for the vendor page-container bundle: a shared data source that keeps what its source fetched until cleaned.
package com.tuya.smart.tydpcore.datasource;

public class ShareDataSourceProxy<S, F> extends AbstractCleanShareDataSource<S, F> {
    private final AbstractShareDataSource<S, F> source;
    private S data;

    public ShareDataSourceProxy(AbstractShareDataSource<S, F> source) {
        this.source = source;
    }

    @Override
    public S getDataSource() {
        return data != null ? data : source.getDataSource();
    }

    @Override
    public void fetchDataSource(ResultListener<S, F> resultListener) {
        if (data != null) {
            resultListener.onSuccess(data);
            return;
        }
        source.fetchDataSource(new ResultListener<S, F>() {
            @Override
            public void onSuccess(S bizResult) {
                data = bizResult;
                resultListener.onSuccess(bizResult);
            }

            @Override
            public void onFailure(F bizResult) {
                resultListener.onFailure(bizResult);
            }
        });
    }

    @Override
    public void clean() {
        data = null;
    }
}
