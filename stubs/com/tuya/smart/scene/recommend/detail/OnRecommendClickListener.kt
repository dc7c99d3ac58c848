// Stands in for the scene bundle's click contract of a recommendation's detail rows (absent from the
// repo): a condition or action row (by place), the shopping service of a voice or SMS action (by its
// kind), and the shop of a device the home lacks (by product).
package com.tuya.smart.scene.recommend.detail

interface OnRecommendClickListener {
    fun onConditionClick(position: Int)

    fun onActionClick(position: Int)

    fun onShoppingService(actionExecutor: String?)

    fun onShoppingDevice(productId: String)
}
