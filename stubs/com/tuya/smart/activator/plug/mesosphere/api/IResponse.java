// Stands in for the vendor pairing bundle's API: told that a scan found devices waiting to pair.
package com.tuya.smart.activator.plug.mesosphere.api;

public interface IResponse {
    void onResponse();
}
