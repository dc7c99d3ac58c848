// Stand-in for the vendor device bundle's offline-reminder repository contract (no member is called).
package com.tuya.smart.device.offlinereminder.usecase.api.repository

interface IOfflineReminderRepository
