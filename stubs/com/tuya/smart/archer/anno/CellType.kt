// Stands in for the vendor cell-page kit ("archer"): a cell's kind.
package com.tuya.smart.archer.anno

enum class CellType { DEFAULT }
