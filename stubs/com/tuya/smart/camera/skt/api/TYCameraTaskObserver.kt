// Stands in for the camera bundle's API: an observer of every camera's tasks.
package com.tuya.smart.camera.skt.api

interface TYCameraTaskObserver : ITaskObserver
