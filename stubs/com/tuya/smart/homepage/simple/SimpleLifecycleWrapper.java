// Stands in for the vendor home bundle: a lifecycle observer whose callbacks all do nothing until overridden.
package com.tuya.smart.homepage.simple;

import androidx.lifecycle.DefaultLifecycleObserver;

public abstract class SimpleLifecycleWrapper implements DefaultLifecycleObserver {
}
