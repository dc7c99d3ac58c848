// Stands in for the vendor page-container kit's page template (absent from the repo), as its JSON
// gives it: the container and the providers of each slot, each a name and its config.
package com.tuya.smart.tydpcore.bean;

import com.alibaba.fastjson.JSONObject;
import java.util.List;

public class DSLTemplate {
    public static class Config implements Cloneable {
        private String name;
        private JSONObject config;

        public String getName() { return name; }

        public void setName(String name) { this.name = name; }

        public JSONObject getConfig() { return config; }

        public void setConfig(JSONObject config) { this.config = config; }

        /** A copy whose config can be changed without changing the template's. */
        @Override
        public Config clone() {
            Config copy = new Config();
            copy.name = name;
            copy.config = config == null ? null : (JSONObject) config.clone();
            return copy;
        }
    }

    private Config container, header, background, emptyPage, errorPage, loadingPage, pullAnimation, loadMore, skeleton;
    private List<Config> content;

    public Config getContainer() { return container; }
    public void setContainer(Config container) { this.container = container; }
    public Config getHeader() { return header; }
    public void setHeader(Config header) { this.header = header; }
    public Config getBackground() { return background; }
    public void setBackground(Config background) { this.background = background; }
    public Config getEmptyPage() { return emptyPage; }
    public void setEmptyPage(Config emptyPage) { this.emptyPage = emptyPage; }
    public Config getErrorPage() { return errorPage; }
    public void setErrorPage(Config errorPage) { this.errorPage = errorPage; }
    public Config getLoadingPage() { return loadingPage; }
    public void setLoadingPage(Config loadingPage) { this.loadingPage = loadingPage; }
    public Config getPullAnimation() { return pullAnimation; }
    public void setPullAnimation(Config pullAnimation) { this.pullAnimation = pullAnimation; }
    public Config getLoadMore() { return loadMore; }
    public void setLoadMore(Config loadMore) { this.loadMore = loadMore; }
    public Config getSkeleton() { return skeleton; }
    public void setSkeleton(Config skeleton) { this.skeleton = skeleton; }
    public List<Config> getContent() { return content; }
    public void setContent(List<Config> content) { this.content = content; }
}
