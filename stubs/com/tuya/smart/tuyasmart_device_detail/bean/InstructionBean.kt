// Stands in for the device-detail bundle's instruction bean (absent from the repo); the store has no instructions, so none is made.
package com.tuya.smart.tuyasmart_device_detail.bean

class InstructionBean
