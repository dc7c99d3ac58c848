package com.tuya.smart.gallery.preview.tool.download

/**
 * 图片下载回调的接口类
 */
interface IResult<T> {
    /**
     * 下载成功
     *
     * @param filePath 文件的存放路径
     */
    fun onDownloadSuccess(filePath: T?)
}
