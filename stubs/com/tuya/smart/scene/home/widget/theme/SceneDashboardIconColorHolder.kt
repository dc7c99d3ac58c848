// Stands in for the scene bundle's theme holder of the scene card tile's icon colour (absent from
// the repo), handed to the home bundle's style service.
package com.tuya.smart.scene.home.widget.theme

class SceneDashboardIconColorHolder
