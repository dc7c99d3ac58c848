// Stand-in for com.google.firebase.ktx.Firebase (firebase-common-ktx, not served): the receiver of the
// Firebase.analytics / crashlytics / remoteConfig / messaging extension properties.
package com.google.firebase.ktx

object Firebase
