/*
 * Registers LockMemberViewModel with Hilt's view-model lookup. BindsModule places the view model
 * in a map under its fully qualified class name, and KeyModule contributes that same name to a set
 * of strings.
 */
package com.tuya.smart.scene.condition.member;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LockMemberViewModel_HiltModules {
  private LockMemberViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The string key here must equal the value returned by KeyModule.provide, or the map and the
     * key set go out of step.
     */
    @Binds
    @IntoMap
    @StringKey("com.tuya.smart.scene.condition.member.LockMemberViewModel")
    public abstract ViewModel binds(LockMemberViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.tuya.smart.scene.condition.member.LockMemberViewModel";
    }
  }
}
