// Stands in for the vendor page-container kit's provider config (absent from the repo); the scene
// card's provider only hands it on.
package com.tuya.smart.tydpcore.bean;

public class ExtParam {
}
