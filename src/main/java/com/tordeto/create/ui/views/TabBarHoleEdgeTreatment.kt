package com.tordeto.create.ui.views

import com.google.android.material.bottomappbar.BottomAppBarTopEdgeTreatment

/**
 * The tab bar's top edge with the hole the action button sits in: material's cradle edge (fab
 * margin, rounded corner radius, vertical offset; the hole is as wide as fabDiameter).
 */
typealias TabBarHoleEdgeTreatment = BottomAppBarTopEdgeTreatment
