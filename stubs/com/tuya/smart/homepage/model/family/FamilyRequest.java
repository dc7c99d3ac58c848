// Stands in for the vendor home bundle's family requests: one request of a composed family request, which fills
// its part of the result and then counts the composed request's latch down.
package com.tuya.smart.homepage.model.family;

import java.util.concurrent.CountDownLatch;

public abstract class FamilyRequest {
    private volatile boolean failed;

    public abstract void request(FamilyComposeResult result, CountDownLatch latch);

    protected void fail() { failed = true; }

    public boolean isFailed() { return failed; }
}
