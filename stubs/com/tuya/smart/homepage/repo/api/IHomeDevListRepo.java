// Stands in for the home bundle's repository API: the home business line's device-list repository.
package com.tuya.smart.homepage.repo.api;

public interface IHomeDevListRepo extends IDevListRepo {
}
