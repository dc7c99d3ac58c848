// Stands in for the mini-app container's group-control plugin: a group's properties.
package com.tuya.smart.plugin.tyunigroupcontrolmanager.bean;

import java.util.Map;

public class GetGroupPropertyResponse {
    public Map result;
}
