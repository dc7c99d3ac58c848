// Stands in for the device mini-business bundle's third-party control bean.
package com.tuya.device.tiny.business.plug.api.bean

class ThirdControlBean
