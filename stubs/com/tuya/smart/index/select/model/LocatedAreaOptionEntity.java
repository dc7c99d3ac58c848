// Stands in for the vendor index-select kit's located-area option: the city found from the
// position, its province, a sub-name and its id.
package com.tuya.smart.index.select.model;

import com.tuya.smart.index.select.api.ITYOptionEntity;

public class LocatedAreaOptionEntity implements ITYOptionEntity {
    private final String name, province, subName, id;

    public LocatedAreaOptionEntity(String name, String province, String subName, String id) {
        this.name = name;
        this.province = province;
        this.subName = subName;
        this.id = id;
    }

    public String getProvince() { return province; }

    @Override
    public String getSection() { return subName; }

    @Override
    public String getOptionName() { return name; }

    @Override
    public String getOptionSubName() { return subName; }

    @Override
    public String getKey() { return id; }

    @Override
    public String getPinYin() { return name; }
}
