// Stand-in for the vendor device bundle's offline-reminder business (its network calls); the Hilt
// component creates it for the offline-reminder repository, and nothing calls a member of it.
package com.tuya.smart.device.offlinereminder.data

import javax.inject.Inject

class OfflineBusiness @Inject constructor()
