// Stands in for the vendor voice-platform bundle's Alexa API (none configured here): its account-link helper.
package com.tuya.smart.social.auth.manager.api.alexa;

import com.tuya.smart.api.service.MicroService;

public abstract class AmazonLinkService extends MicroService {
    public abstract ITuyaAmazonLogin getAmazonLoginInstance();
}
