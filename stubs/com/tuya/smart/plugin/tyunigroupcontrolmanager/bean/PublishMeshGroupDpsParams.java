// Stands in for the mini-app container's group-control plugin: publishMeshGroupDps's parameters (the mesh, its local group, the product categories, the dps).
package com.tuya.smart.plugin.tyunigroupcontrolmanager.bean;

import java.util.Map;

public class PublishMeshGroupDpsParams {
    public String meshId;
    public String localId;
    public String pcc;
    public Map<String, Object> dps;
}
