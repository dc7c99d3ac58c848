// Stands in for the vendor voice-platform bundle's Alexa API: the tip to enable the skill for a home.
package com.tuya.smart.social.auth.manager.api.alexa;

import android.app.Activity;

public interface ITuyaAmazonLogin {
    void checkSkillTips(Activity activity, long homeId);
}
