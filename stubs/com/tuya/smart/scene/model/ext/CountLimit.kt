// Stand-in for the vendor scene SDK's scene count limit of a home: how many scenes it has and may have.
package com.tuya.smart.scene.model.ext

class CountLimit(var count: Int = 0, var limit: Int = 0)
