// Stands in for the vendor pairing bundle's search result API: which result page opens first (the
// pairing progress, or the list of devices found).
package com.tuya.smart.activator.search.result.plug.api.enums

enum class SearchResultNavEnum(val type: Int) {
    LOADING(0), LIST(1)
}
