// Stands in for the vendor home bundle's API: the home page's data, handed to AbsHomeDataService.
package com.tuya.smart.homepage.api;

public interface IHomeDataApi {
}
