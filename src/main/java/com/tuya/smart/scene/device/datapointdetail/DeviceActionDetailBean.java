/*
 * Holds the state of one device function row: its list position, function id, name and int type,
 * entity id, current value and the list of DeviceActionData entries beneath it. It also carries
 * two flags, for whether the row was edited and whether it was chosen. Three constructors fill
 * different subsets of these fields, and any field a constructor skips keeps its default. Every
 * accessor reads or writes its field directly, with no validation and no copying.
 */
package com.tuya.smart.scene.device.datapointdetail;

import com.tuya.smart.scene.model.device.DeviceActionData;

import java.util.List;

public class DeviceActionDetailBean {

    //    条目索引
    int itemIndex = -1;
    //   是否编辑过
    boolean hasEdit = false;
    //    是否选择过
    boolean hasChoose = false;
    //    功能id
    Long functionId;
    //       功能名字
    String functionName;
    //     功能类型
    int functionType;
    //    当前值
    Object currentValue;
    //   实例id
    String entityId;
    //    功能下数据集合
    List<DeviceActionData> deviceActionDataList;


    /**
     * Leaves itemIndex at -1 and currentValue and deviceActionDataList null. Until their setters
     * run, getItemIndex returns -1 and the other two getters return null.
     */
    public DeviceActionDetailBean(Long functionId, String functionName, int functionType, String entityId) {
        this.functionId = functionId;
        this.functionName = functionName;
        this.functionType = functionType;
        this.entityId = entityId;
    }

    /**
     * Sets every field except the two flags, which start false. The list reference is stored as
     * passed, not copied, so later changes the caller makes to that list show through
     * getDeviceActionDataList.
     */
    public DeviceActionDetailBean(int itemIndex, Long functionId, String functionName, int functionType, Object currentValue, String entityId, List<DeviceActionData> deviceActionDataList) {
        this.itemIndex = itemIndex;
        this.functionId = functionId;
        this.functionName = functionName;
        this.functionType = functionType;
        this.currentValue = currentValue;
        this.entityId = entityId;
        this.deviceActionDataList = deviceActionDataList;
    }

    /**
     * Same as the four-argument constructor but with a real row index; currentValue and
     * deviceActionDataList stay null.
     */
    public DeviceActionDetailBean(int itemIndex, Long functionId, String functionName, int functionType, String entityId) {
        this.itemIndex = itemIndex;
        this.functionId = functionId;
        this.functionName = functionName;
        this.functionType = functionType;
        this.entityId = entityId;
    }

    public int getItemIndex() {
        return itemIndex;
    }

    public void setItemIndex(int itemIndex) {
        this.itemIndex = itemIndex;
    }

    /**
     * False until setHasEdit(true) is called, whichever constructor built the object.
     */
    public boolean isHasEdit() {
        return hasEdit;
    }

    public void setHasEdit(boolean hasEdit) {
        this.hasEdit = hasEdit;
    }

    /**
     * False until setHasChoose(true) is called, whichever constructor built the object.
     */
    public boolean isHasChoose() {
        return hasChoose;
    }

    public void setHasChoose(boolean hasChoose) {
        this.hasChoose = hasChoose;
    }

    /**
     * functionId is a boxed Long and can be null, so compare two ids with equals rather than ==.
     */
    public Long getFunctionId() {
        return functionId;
    }

    public void setFunctionId(Long functionId) {
        this.functionId = functionId;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public int getFunctionType() {
        return functionType;
    }

    public void setFunctionType(int functionType) {
        this.functionType = functionType;
    }

    /**
     * Typed as Object, so the runtime class is whatever the constructor or setter received, and
     * readers must cast it themselves.
     */
    public Object getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(Object currentValue) {
        this.currentValue = currentValue;
    }

    public List<DeviceActionData> getDeviceActionDataList() {
        return deviceActionDataList;
    }

    /**
     * Stores the given reference as is; passing null makes getDeviceActionDataList return null.
     */
    public void setDeviceActionDataList(List<DeviceActionData> deviceActionDataList) {
        this.deviceActionDataList = deviceActionDataList;
    }
}
