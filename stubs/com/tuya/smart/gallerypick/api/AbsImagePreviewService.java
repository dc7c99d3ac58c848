// Stands in for the vendor gallery bundle's API: the image preview service.
package com.tuya.smart.gallerypick.api;

import com.tuya.smart.api.service.MicroService;
import com.tuya.smart.gallerypick.bean.PhotoInfo;
import com.tuya.smart.gallerypick.bean.PreviewConfigBean;

import java.util.ArrayList;

public abstract class AbsImagePreviewService extends MicroService {
    public abstract void initPhotoWithUri(int index, ArrayList<PhotoInfo> photoInfos, ArrayList<PreviewConfigBean> configBeans);
}
