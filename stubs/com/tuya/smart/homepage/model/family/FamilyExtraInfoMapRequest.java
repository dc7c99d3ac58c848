// Stands in for the vendor home bundle's family requests: the homes' extra info by id (the family service's
// cache; it fails without a family service).
package com.tuya.smart.homepage.model.family;

import com.tuya.smart.api.MicroContext;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;

import java.util.concurrent.CountDownLatch;

public class FamilyExtraInfoMapRequest extends FamilyRequest {
    @Override
    public void request(FamilyComposeResult result, CountDownLatch latch) {
        AbsFamilyService family = MicroContext.findServiceByInterface(AbsFamilyService.class.getName());
        if (family == null) fail();
        else result.homeExtras = family.getHomeExtraCache();
        latch.countDown();
    }
}
