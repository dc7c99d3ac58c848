// Stands in for the home bundle's guide-mask API handed out by its guide service.
package com.tuya.smart.homepage.mask.api

interface GuideApi {
    fun requestShowGuideMaskLayer()
}
