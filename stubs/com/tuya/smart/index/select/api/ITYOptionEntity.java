// Stands in for the vendor index-select kit's option: its name, sub-name, key, pinyin and the
// index section it is listed under.
package com.tuya.smart.index.select.api;

public interface ITYOptionEntity {
    String getSection();

    String getOptionName();

    String getOptionSubName();

    String getKey();

    String getPinYin();
}
