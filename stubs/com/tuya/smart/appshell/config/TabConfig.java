// Stands in for the vendor app shell's tab config: a bottom tab, by name.
package com.tuya.smart.appshell.config;

public class TabConfig {
    private String name;

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }
}
