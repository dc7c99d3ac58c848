// Stands in for the vendor page-container kit's template node kinds (absent from the repo).
package com.tuya.smart.tydpcore.bean

enum class DSLNodeType {
    HEADER, CONTENT, CONTAINER, BACKGROUND, EMPTY_PAGE, ERROR_PAGE, LOADING_PAGE, PULL_ANIMATION, LOAD_MORE, SKELETON
}
