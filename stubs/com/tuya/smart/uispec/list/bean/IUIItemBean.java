// Stands in for the vendor list kit (uispec list): a row bean of a delegate list.
package com.tuya.smart.uispec.list.bean;

public interface IUIItemBean {
}
