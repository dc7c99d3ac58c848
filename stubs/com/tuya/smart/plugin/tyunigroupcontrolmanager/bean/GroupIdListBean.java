// Stands in for the mini-app container's group-control plugin: the groups whose changes a page follows.
package com.tuya.smart.plugin.tyunigroupcontrolmanager.bean;

import java.util.List;

public class GroupIdListBean {
    public List<String> groupIdList;
}
