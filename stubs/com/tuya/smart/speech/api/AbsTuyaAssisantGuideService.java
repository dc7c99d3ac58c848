// Stands in for the vendor speech bundle's API (none configured here): whether the app has the voice assistant.
package com.tuya.smart.speech.api;

import com.tuya.smart.api.service.MicroService;

public abstract class AbsTuyaAssisantGuideService extends MicroService {
    public abstract boolean isSupportAssisantSpeech();
}
