// Stand-in for the scene bundle's stored preferences contract (absent from the repo): flags the
// bundle keeps between runs.
package com.tuya.smart.scene.repository.api

interface PreferenceStorage {
    /** The geofence explanation was shown (and confirmed). */
    var geofenceExplainShown: Boolean

    /** The scene tab's guide was shown. */
    var guideShown: Boolean

    /** The dashboard shows recommended scenes. */
    var dashboardRecommend: Boolean
}
