// Stand-in for the vendor scene bundle's plain recommendation model (absent from the repo), parsed
// from the stored device recommendations; no compiled caller reads a field of it.
package com.tuya.smart.scene.model.recommend

class RecommendPlainScene
