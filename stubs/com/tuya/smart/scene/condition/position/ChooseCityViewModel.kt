// Stand-in for the scene bundle's city picker view model (absent from the repo; constructor from
// its generated factory): the cities of the weather service, the city located from the phone's
// place, and the city picked (the located one for an empty id).
package com.tuya.smart.scene.condition.position

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.core.domain.condition.LoadCityListUseCase
import com.tuya.smart.scene.core.domain.condition.LocateCityByCoordinateUseCase
import com.tuya.smart.scene.core.domain.edit.FamilySettingUseCase
import com.tuya.smart.scene.model.condition.LocationCity
import com.tuya.smart.scene.model.result.getData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@Suppress("UNUSED_PARAMETER")
class ChooseCityViewModel(
    private val locateCityByCoordinateUseCase: LocateCityByCoordinateUseCase,
    private val loadCityListUseCase: LoadCityListUseCase,
    familySettingUseCase: FamilySettingUseCase,
    context: Context
) : ViewModel() {

    private val _cityList = MutableStateFlow<List<CustomCityEntity>>(emptyList())
    val cityList: StateFlow<List<CustomCityEntity>> = _cityList

    private val _locationCity = MutableStateFlow<LocationCity?>(null)
    val locationCity: StateFlow<LocationCity?> = _locationCity

    fun getCityList() {
        viewModelScope.launch {
            _cityList.value = getData(loadCityListUseCase(Unit)).orEmpty().map { city ->
                CustomCityEntity().apply {
                    cityId = city.cityId
                    this.city = city.city
                    province = city.province
                    pinyin = city.pinyin
                }
            }
        }
    }

    fun getCityList_2() = getCityList()

    fun locateCity(lon: String, lat: String) {
        viewModelScope.launch {
            _locationCity.value = getData(locateCityByCoordinateUseCase(lon to lat))
        }
    }

    fun getLocateCity(cityId: String): LocationCity? =
        if (cityId.isEmpty()) _locationCity.value else _cityList.value.firstOrNull { it.cityId == cityId }
}
