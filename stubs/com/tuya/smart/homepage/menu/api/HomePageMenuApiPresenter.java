// Stands in for the vendor home bundle's old menu API: the presenter its menu entries' clicks go to.
package com.tuya.smart.homepage.menu.api;

public interface HomePageMenuApiPresenter {
    void onSecurityClick();

    void onEnergyManagementClick();

    void onElectionGatewayClick();

    void setHomePageMenuApi(HomePageMenuApi homePageMenuApi);
}
