// Stands in for the vendor stencil: a coordinate cut to the precision the SDK may send (2 decimals).
package com.tuyasmart.stencil.bean.location

import java.math.BigDecimal
import java.math.RoundingMode

object LocationComplianceBean {
    @JvmStatic
    fun preciseDecimalPoints(value: Double): Double = BigDecimal(value).setScale(2, RoundingMode.DOWN).toDouble()
}
