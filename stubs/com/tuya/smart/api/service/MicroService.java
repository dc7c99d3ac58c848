// Stands in for the vendor smart-home SDK: base of the services that bundles find by interface name.
package com.tuya.smart.api.service;

public abstract class MicroService {
}
