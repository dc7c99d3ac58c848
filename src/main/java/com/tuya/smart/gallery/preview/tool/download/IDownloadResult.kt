package com.tuya.smart.gallery.preview.tool.download

/**
 * Fixes the result type to a nullable path string; on success it holds the absolute path of the
 * written file.
 */
abstract class IDownloadResult : IResult<String?> {
    /**
     * 下载进度回调
     *
     * @param progress 下载进度
     */
    abstract fun onDownloadProgress(progress: Int)

    /**
     * 下载失败
     */
    abstract fun onDownloadFailed()

    /**
     * 下载成功
     *
     * @param filePath 文件的存放路径
     */
    abstract override fun onDownloadSuccess(filePath: String?)

}
