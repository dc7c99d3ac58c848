// Stands in for the vendor scene bundle's event (absent from the repo): the toolbar's home changed
// (id and name); posted on the SDK's event bus.
package com.tuya.smart.scene.business.eventbus

class ToolBarHeadModel(val relationPair: Pair<Long, String?>)
