// Stands in for the vendor cell-page kit ("archer"): the annotation naming a cell for the page's cell registry.
package com.tuya.smart.archer.anno

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ArcherCell(val name: String, val type: CellType)
