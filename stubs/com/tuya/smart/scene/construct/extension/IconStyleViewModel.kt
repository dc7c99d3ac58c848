// Stands in for the vendor scene bundle's icon-style view model (absent; only the Dagger component
// names it): the scene styles (cover colours and icons), constructor as the component calls it.
package com.tuya.smart.scene.construct.extension

import androidx.lifecycle.ViewModel
import com.tuya.smart.scene.core.domain.extension.GenerateIconStyleUseCase
import com.tuya.smart.scene.core.domain.extension.LoadIconStyleUseCase

class IconStyleViewModel(
    val loadIconStyleUseCase: LoadIconStyleUseCase,
    val generateIconStyleUseCase: GenerateIconStyleUseCase
) : ViewModel()
