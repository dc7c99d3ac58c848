// Stands in for the vendor UI kit's feature config of the scene-tab tile (absent from the repo):
// whether the home theme's skin is switched off for it (1) or themed piece by piece.
package com.tuya.smart.uibizcomponents.scenesTab.bean;

public class ScenesTabItemFeatureBean {
    public int skinSwitch;

    public int getSkinSwitch() { return skinSwitch; }

    public void setSkinSwitch(int skinSwitch) { this.skinSwitch = skinSwitch; }
}
