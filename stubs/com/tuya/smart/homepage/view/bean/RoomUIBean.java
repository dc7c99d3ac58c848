// Stands in for the vendor home bundle's bean: one room tab of the home page.
package com.tuya.smart.homepage.view.bean;

public class RoomUIBean {
}
