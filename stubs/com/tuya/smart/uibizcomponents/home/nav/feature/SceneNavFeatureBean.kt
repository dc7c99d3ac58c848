// Stands in for the vendor UI kit's feature settings of the scene tab's navigation bar.
package com.tuya.smart.uibizcomponents.home.nav.feature

class SceneNavFeatureBean(var backgroundColor: Int = 0, var skinSwitch: Int = 0)
