// Stand-in for the vendor device bundle's offline-reminder use case contract (no member is called).
package com.tuya.smart.device.offlinereminder.usecase.api.usecase

interface IDevOfflineReminderUsecase
