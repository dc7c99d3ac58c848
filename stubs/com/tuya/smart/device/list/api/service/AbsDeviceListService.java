// Stands in for the vendor device-list bundle's API (none configured here): the list's configuration (dp unit
// formulas, the user's relation to the home).
package com.tuya.smart.device.list.api.service;

import com.tuya.smart.api.service.MicroService;
import com.tuya.smart.device.list.api.bean.DpFormula;

import java.util.List;

public abstract class AbsDeviceListService extends MicroService {
    public interface DpFormulaManager {
        void setDpFormulas(List<DpFormula> formulas);
    }

    public interface RelationManager {
        boolean isAdmin();
    }

    public interface DeviceListConfig {
        DpFormulaManager getDpFormulaManager();

        RelationManager getRelationManager();
    }

    public abstract DeviceListConfig getDeviceListConfig();
}
