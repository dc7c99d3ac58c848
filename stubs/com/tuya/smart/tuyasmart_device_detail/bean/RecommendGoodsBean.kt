// Stands in for the device-detail bundle's recommended-goods bean (absent from the repo): the product's shop page.
package com.tuya.smart.tuyasmart_device_detail.bean

class RecommendGoodsBean(val url: String)
