// Stands in for the vendor UI kit's dialog beans: the kinds of a quick-control page.
package com.tuya.smart.uispecs.component.dialog.bean;

public enum ContentTypeEnum {
    TYPE_SWITCH, TYPE_SINGLECHOOSE, TYPE_SEEKBAR, TYPE_COUNT_DOWN, TYPE_COUNT_DOWN_HM, TYPE_LIGHT_COLOR_NEW, TYPE_LIGHT_COLOR_OLD
}
