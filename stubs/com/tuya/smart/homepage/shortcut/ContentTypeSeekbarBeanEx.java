// Stands in for the vendor home bundle: a seek bar page whose text comes from a translator (a unit conversion).
package com.tuya.smart.homepage.shortcut;

import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeSeekBarBean;

public class ContentTypeSeekbarBeanEx extends ContentTypeSeekBarBean {
    private final MessageTranslator translator;

    public ContentTypeSeekbarBeanEx(MessageTranslator translator) {
        this.translator = translator;
    }

    public MessageTranslator getTranslator() { return translator; }
}
