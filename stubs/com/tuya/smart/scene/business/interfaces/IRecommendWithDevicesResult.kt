// Stand-in for the vendor scene bundle's callback contract (absent from the repo) of a request for
// the recommendations that use given devices; no compiled caller calls a member of it.
package com.tuya.smart.scene.business.interfaces

interface IRecommendWithDevicesResult
