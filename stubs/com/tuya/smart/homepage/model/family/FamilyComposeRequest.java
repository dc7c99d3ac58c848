// Stands in for the vendor home bundle's family requests: requests run together (on the thread that runs this),
// waited for on the builder's latch; when none failed the success listener hears the result on the main thread.
package com.tuya.smart.homepage.model.family;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class FamilyComposeRequest implements Runnable {
    public interface OnComposeSuccess {
        void onSuccess(FamilyComposeResult result);
    }

    private final CountDownLatch latch;
    private final List<FamilyRequest> requests;
    private OnComposeSuccess onComposeSuccess;

    private FamilyComposeRequest(CountDownLatch latch, List<FamilyRequest> requests) {
        this.latch = latch;
        this.requests = requests;
    }

    public void setOnComposeSuccess(OnComposeSuccess listener) {
        onComposeSuccess = listener;
    }

    @Override
    public void run() {
        FamilyComposeResult result = new FamilyComposeResult();
        for (FamilyRequest request : requests) request.request(result, latch);
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return;
        }
        for (FamilyRequest request : requests) if (request.isFailed()) return;
        OnComposeSuccess listener = onComposeSuccess;
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
    }

    public static class Builder {
        private final CountDownLatch latch;
        private final List<FamilyRequest> requests = new ArrayList<>();

        public Builder(CountDownLatch latch) {
            this.latch = latch;
        }

        public Builder add(FamilyRequest request) {
            requests.add(request);
            return this;
        }

        public FamilyComposeRequest build() {
            return new FamilyComposeRequest(latch, requests);
        }
    }
}
