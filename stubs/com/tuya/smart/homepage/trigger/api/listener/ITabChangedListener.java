// Stands in for the home bundle's trigger API: a listener of the home's tab changes (no member is called).
package com.tuya.smart.homepage.trigger.api.listener;

public interface ITabChangedListener {
}
