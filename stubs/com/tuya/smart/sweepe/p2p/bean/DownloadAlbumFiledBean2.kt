// Stands in for the sweeper bundle's bean: the files of the album to download (sent as JSON).
package com.tuya.smart.sweepe.p2p.bean

class DownloadAlbumFiledBean2(val files: List<String>)
