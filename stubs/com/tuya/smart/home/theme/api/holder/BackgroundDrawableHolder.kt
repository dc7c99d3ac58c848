// Stands in for the vendor home theme kit's background holder (absent from the repo): tells a style
// service to set a themed view's background.
package com.tuya.smart.home.theme.api.holder

class BackgroundDrawableHolder
