// Stands in for the vendor pairing bundle's search result part: where a scan is.
package com.tuya.smart.activator.search.result.util

enum class ScanState {
    START_SCAN, FINISH_SCAN, FAILURE_SCAN
}
