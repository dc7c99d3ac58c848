/*
 * The Hilt component implements this interface to inject a ShoppingServiceFragment's members.
 */
package com.tuya.smart.scene.action.push;

public interface ShoppingServiceFragment_GeneratedInjector {
  void injectShoppingServiceFragment(ShoppingServiceFragment shoppingServiceFragment);
}
