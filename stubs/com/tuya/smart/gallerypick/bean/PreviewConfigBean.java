// Stands in for the vendor gallery bundle's API: how a photo preview is shown.
package com.tuya.smart.gallerypick.bean;

public class PreviewConfigBean {
}
