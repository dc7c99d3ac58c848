// Stands in for the vendor widget kit's toast styles.
package com.tuya.smart.widget.common.toast.api

enum class TYCommonToastStyleEnum { NORMAL, SUCCESS, ERROR, WARNING }
