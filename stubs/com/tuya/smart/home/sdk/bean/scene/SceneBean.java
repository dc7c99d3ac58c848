// Stands in for the vendor smart-home SDK: a scene of a home.
package com.tuya.smart.home.sdk.bean.scene;

import java.util.List;

public class SceneBean {
    private final String id, name, coverIcon, displayColor;
    private final boolean enabled, stickyOnTop;
    private final List<?> conditions, actions;

    public SceneBean(String id, String name, boolean enabled, List<?> conditions, boolean stickyOnTop,
                     String coverIcon, String displayColor, List<?> actions) {
        this.id = id;
        this.name = name;
        this.enabled = enabled;
        this.conditions = conditions;
        this.stickyOnTop = stickyOnTop;
        this.coverIcon = coverIcon;
        this.displayColor = displayColor;
        this.actions = actions;
    }

    public String getId() { return id; }

    public String getName() { return name; }

    public boolean isEnabled() { return enabled; }

    /** Null for a tap-to-run scene. */
    public List<?> getConditions() { return conditions; }

    public boolean isStickyOnTop() { return stickyOnTop; }

    public String getCoverIcon() { return coverIcon; }

    /** Colour as hex digits without '#', e.g. "FF0000". */
    public String getDisplayColor() { return displayColor; }

    public List<?> getActions() { return actions; }
}
