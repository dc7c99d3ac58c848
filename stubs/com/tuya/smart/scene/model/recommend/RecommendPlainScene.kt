// Stand-in for the vendor scene bundle's plain recommendation model (absent from the repo), parsed
// from the stored device recommendations: its id and name.
package com.tuya.smart.scene.model.recommend

class RecommendPlainScene {
    var id: Long = 0
    var name: String? = null
}
