// Interim plain base of CreateApplication while the committed Hilt component is left out (issue 12):
// delete this file when src/main/java/com/tordeto/create/Hilt_CreateApplication.java comes off leftout.txt.
package com.tordeto.create;

import android.app.Application;
import androidx.annotation.CallSuper;
import javax.annotation.processing.Generated;

/**
 * A generated base class to be extended by the @dagger.hilt.android.HiltAndroidApp annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
@Generated("dagger.hilt.android.processor.internal.androidentrypoint.ApplicationGenerator")
public abstract class Hilt_CreateApplication extends Application {
  @CallSuper
  @Override
  public void onCreate() {
    super.onCreate();
  }
}
