// Stands in for the vendor UI kit's dialog beans: one page of a quick-control dialog (title, icon font, content
// and its kind, whether it has a footer).
package com.tuya.smart.uispecs.component.dialog.bean;

public class ContentViewPagerBean {
    private String title;
    private String iconFont;
    private AbsContentTypeViewBean contentTypeViewBean;
    private ContentTypeEnum contentType;
    private boolean showFooter;

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getIconFont() { return iconFont; }

    public void setIconFont(String iconFont) { this.iconFont = iconFont; }

    public AbsContentTypeViewBean getContentTypeViewBean() { return contentTypeViewBean; }

    public void setContentTypeViewBean(AbsContentTypeViewBean bean) { this.contentTypeViewBean = bean; }

    public ContentTypeEnum getContentType() { return contentType; }

    public void setContentType(ContentTypeEnum contentType) { this.contentType = contentType; }

    public boolean isShowFooter() { return showFooter; }

    public void setShowFooter(boolean showFooter) { this.showFooter = showFooter; }
}
