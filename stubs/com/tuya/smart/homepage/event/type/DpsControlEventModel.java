// Stands in for the vendor home bundle's event: several quick controls asked for at once.
package com.tuya.smart.homepage.event.type;

import java.util.List;

public class DpsControlEventModel {
    private final List<DpControlEventModel> models;

    public DpsControlEventModel(List<DpControlEventModel> models) {
        this.models = models;
    }

    public List<DpControlEventModel> getModels() { return models; }
}
