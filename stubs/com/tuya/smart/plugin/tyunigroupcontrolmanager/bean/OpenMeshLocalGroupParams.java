// Stands in for the mini-app container's group-control plugin: openMeshLocalGroup's parameters.
package com.tuya.smart.plugin.tyunigroupcontrolmanager.bean;

import java.util.List;

public class OpenMeshLocalGroupParams {
    public String devId;
    public String vendorIds;
    public String localId;
    public String categoryCode;
    public String type;
    public List<String> pccs;
    public List<String> codes;
}
