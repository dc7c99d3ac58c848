// Stands in for the vendor cell-page kit ("archer"): data a cell hands back when bound (the cells here hand none).
package com.tuya.smart.archer.api.bean;

public interface ITYBaseData {
}
