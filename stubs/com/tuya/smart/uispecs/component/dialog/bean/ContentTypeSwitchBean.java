// Stands in for the vendor UI kit's dialog beans: an on/off page (its state and the name of each state).
package com.tuya.smart.uispecs.component.dialog.bean;

import java.util.Map;

public class ContentTypeSwitchBean extends AbsContentTypeViewBean {
    private boolean chooseStatus;
    private Map<Boolean, String> switchStatus;

    public boolean getChooseStatus() { return chooseStatus; }

    public void setChooseStatus(boolean chooseStatus) { this.chooseStatus = chooseStatus; }

    public Map<Boolean, String> getSwitchStatus() { return switchStatus; }

    public void setSwitchStatus(Map<Boolean, String> switchStatus) { this.switchStatus = switchStatus; }
}
