// Stands in for the vendor smart-home SDK's network layer: cloud API calls answered on the main thread by the
// stand-in's API table (StandInStore.cloudApis, API name -> answer from the call's data, as JSON text); an API
// the table lacks fails as an unknown API, and a call made after onDestroy is not answered.
package com.tuya.smart.android.network;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.standin.StandInStore;

import java.util.ArrayList;
import java.util.function.Function;

public class Business {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    public interface ResultListener<T> {
        void onFailure(BusinessResponse bizResponse, T bizResult, String apiName);

        void onSuccess(BusinessResponse bizResponse, T bizResult, String apiName);
    }

    @SuppressWarnings("unchecked")
    public <T> void asyncRequest(ApiParams params, ResultListener<T> listener) {
        call(params, listener, json -> (T) JSON.parse(json));
    }

    public <T> void asyncRequest(ApiParams params, Class<T> clazz, ResultListener<T> listener) {
        call(params, listener, json -> JSON.parseObject(json, clazz));
    }

    public <T> void asyncArrayList(ApiParams params, Class<T> clazz, ResultListener<ArrayList<T>> listener) {
        call(params, listener, json -> new ArrayList<>(JSON.parseArray(json, clazz)));
    }

    private <T> void call(ApiParams params, ResultListener<T> listener, Function<String, T> parse) {
        StandInStore s = StandInStore.get();
        Function<ApiParams, String> api;
        synchronized (s) { api = s.cloudApis.get(params.getApiName()); }
        String answer = api == null ? null : api.apply(params);
        handler.post(() -> {
            if (destroyed || listener == null) return;
            if (answer == null) {
                listener.onFailure(new BusinessResponse(false, "API_NOT_FOUND", "Unknown API " + params.getApiName()), null, params.getApiName());
            } else {
                listener.onSuccess(new BusinessResponse(true, null, null), parse.apply(answer), params.getApiName());
            }
        });
    }

    /** Whether onDestroy cancelled its calls. */
    public boolean isCanceled() { return destroyed; }

    public void onDestroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }
}
