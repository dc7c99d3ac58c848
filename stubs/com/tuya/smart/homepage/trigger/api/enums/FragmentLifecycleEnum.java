// Stands in for the home bundle's trigger API: the home fragment's lifecycle steps its listeners hear.
package com.tuya.smart.homepage.trigger.api.enums;

public enum FragmentLifecycleEnum {
    ON_CREATE, ON_RESUME, ON_DESTROY
}
