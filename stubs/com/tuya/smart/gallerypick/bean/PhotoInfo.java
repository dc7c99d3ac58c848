// Stands in for the vendor gallery bundle's API: a photo to preview.
package com.tuya.smart.gallerypick.bean;

public class PhotoInfo {
}
