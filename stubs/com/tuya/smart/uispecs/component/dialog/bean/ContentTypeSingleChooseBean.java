// Stands in for the vendor UI kit's dialog beans: a page of choices, one of them chosen.
package com.tuya.smart.uispecs.component.dialog.bean;

public class ContentTypeSingleChooseBean extends AbsContentTypeViewBean {
    private String[] items = new String[0];
    private int chooseItem = -1;

    public String[] getItems() { return items; }

    public void setItems(String[] items) { this.items = items; }

    public int getChooseItem() { return chooseItem; }

    public void setChooseItem(int chooseItem) { this.chooseItem = chooseItem; }
}
