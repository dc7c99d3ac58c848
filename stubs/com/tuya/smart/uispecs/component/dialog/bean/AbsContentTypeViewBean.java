// Stands in for the vendor UI kit's dialog beans: a page's content, its place among the pages and the value chosen
// on it (null while unchanged).
package com.tuya.smart.uispecs.component.dialog.bean;

public abstract class AbsContentTypeViewBean {
    private int position;
    private Object currentObject;

    public int getPosition() { return position; }

    public void setPosition(int position) { this.position = position; }

    public Object getCurrentObject() { return currentObject; }

    public void setCurrentObject(Object currentObject) { this.currentObject = currentObject; }
}
