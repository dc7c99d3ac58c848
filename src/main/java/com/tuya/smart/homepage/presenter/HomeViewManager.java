/*
 * Fans each IHomeView callback out to a list of views registered under a long id, so one presenter
 * can drive several home views at once. registerListener adds a binding only for a new id, and
 * unregisterListener drops it. Each callback walks the bindings in registration order. Errors,
 * toasts, loading indicators and loadStart reach only views whose isForeground() returns true,
 * while every other callback reaches all registered views. The room filter is stored with each
 * binding next to its view.
 */
package com.tuya.smart.homepage.presenter;

import com.tuya.smart.homepage.view.api.IHomeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Dispatches home view callbacks to every registered view.
 */
@Deprecated
public class HomeViewManager implements IHomeView {

    /**
     * Bindings in registration order, with unique ids because registerListener checks contain
     * first. Every dispatch loop walks this list with a for-each iterator, so a callback that
     * registers or unregisters during dispatch makes ArrayList throw
     * ConcurrentModificationException.
     */
    private List<ListenerBind> mViewList = new ArrayList<>();


    /**
     * Linear search that returns the first binding whose id matches, or null when none does,
     * including on an empty list.
     */
    private ListenerBind contain(long id) {
        ListenerBind bind = null;
        for(ListenerBind b : mViewList) {
            if(id == b.getId()) {
                bind = b;
                break;
            }
        }
        return bind;
    }

    /**
     * Adds a binding only when the id is new. Registering id 5 twice keeps the first view and
     * filter and silently ignores the second pair, so to replace a view, call unregisterListener
     * first.
     */
    public void registerListener(long id, IHomeView iHomeView, IRoomFilter iRoomFilter) {
        ListenerBind bind = contain(id);
        if(bind == null) {
            bind = new ListenerBind();
            bind.setId(id);
            bind.setHomeListView(iHomeView);
            bind.setRoomFilter(iRoomFilter);

            mViewList.add(bind);
        }
    }

    /**
     * Removes the binding for the id; an unknown id is a no-op.
     */
    public void unregisterListener(long id) {
        ListenerBind bind = contain(id);
        if(bind != null)
            mViewList.remove(bind);
    }

    /**
     * Only foreground views receive loadStart, while loadFinish below goes to every view, so a
     * background view can get a finish without a matching start.
     */
    @Override
    public void loadStart() {
        for(ListenerBind b : mViewList) {
            if(b.getHomeListView().isForeground()) {
                b.getHomeListView().loadStart();
            }
        }
    }

    @Override
    public void loadFinish() {
        for(ListenerBind b : mViewList) {
            b.getHomeListView().loadFinish();
        }
    }

    /**
     * Like most notifications here, this goes to every registered view whatever its foreground
     * state.
     */
    @Override
    public void onNetworkStatusChange(boolean status) {
        for(ListenerBind b : mViewList) {
            b.getHomeListView().onNetworkStatusChange(status);
        }
    }

    @Override
    public void updateFamilyName(String name) {
        for(ListenerBind b : mViewList) {
            b.getHomeListView().updateFamilyName(name);
        }
    }

    @Override
    public void showUpdateBt(boolean shown) {
        for(ListenerBind b : mViewList) {
            b.getHomeListView().showUpdateBt(shown);
        }
    }

    @Override
    public void updateToolbar(boolean isAdmin) {
        for(ListenerBind b : mViewList) {
            b.getHomeListView().updateToolbar(isAdmin);
        }
    }

    @Override
    public void updateDashboard(boolean show) {
        for(ListenerBind b : mViewList) {
            b.getHomeListView().updateDashboard(show);
        }
    }

    @Override
    public void updateHeadPic() {
        for(ListenerBind b : mViewList) {
            b.getHomeListView().updateHeadPic();
        }
    }

    @Override
    public void onFamilyUpdated() {
        for(ListenerBind b : mViewList) {
            b.getHomeListView().onFamilyUpdated();
        }
    }

    @Override
    public void setIpcPreviewVisible(boolean show) {
        for(ListenerBind b : mViewList) {
            b.getHomeListView().setIpcPreviewVisible(show);
        }
    }

    @Override
    public void setSecurityEntranceVisible(boolean show) {
        for(ListenerBind b : mViewList) {
            b.getHomeListView().setSecurityEntranceVisible(show);
        }
    }

    @Override
    public void setEnergyEntranceVisible(boolean show) {
        for(ListenerBind b : mViewList) {
            b.getHomeListView().setEnergyEntranceVisible(show);
        }
    }

    @Override
    public void setGatewayEntranceVisible(boolean show) {
        for(ListenerBind b : mViewList) {
            b.getHomeListView().setGatewayEntranceVisible(show);
        }
    }

    @Override
    public void startDeviceDiscovery() {
        for(ListenerBind b : mViewList) {
            b.getHomeListView().startDeviceDiscovery();
        }
    }

    /**
     * Errors share the foreground filter with toasts and loading indicators, so a view in the
     * background receives none of them.
     */
    @Override
    public void onRequestFailure(String code, String error) {
        for(ListenerBind b : mViewList) {
            if(b.getHomeListView().isForeground())
                b.getHomeListView().onRequestFailure(code, error);
        }
    }

    @Override
    public void finishActivity() {
        for(ListenerBind b : mViewList) {
            b.getHomeListView().finishActivity();
        }
    }

    @Override
    public void showToast(String text) {
        for(ListenerBind b : mViewList) {
            if(b.getHomeListView().isForeground())
                b.getHomeListView().showToast(text);
        }
    }

    @Override
    public void showToast(int text) {
        for(ListenerBind b : mViewList) {
            if(b.getHomeListView().isForeground())
                b.getHomeListView().showToast(text);
        }
    }

    @Override
    public void showLoading() {
        for(ListenerBind b : mViewList) {
            if(b.getHomeListView().isForeground())
                b.getHomeListView().showLoading();
        }
    }

    @Override
    public void showLoading(int text) {
        for(ListenerBind b : mViewList) {
            if(b.getHomeListView().isForeground())
                b.getHomeListView().showLoading(text);
        }
    }

    /**
     * Also filtered by foreground, so a view that showed loading and then went to the background
     * does not get the matching hide through this manager.
     */
    @Override
    public void hideLoading() {
        for(ListenerBind b : mViewList) {
            if(b.getHomeListView().isForeground())
                b.getHomeListView().hideLoading();
        }
    }

    /**
     * Reports the manager itself as always in the foreground without asking any registered view.
     */
    @Deprecated
    @Override
    public boolean isForeground() {
        return true;
    }

    /**
     * Pairs a registration id with its view and room filter; contain uses the id as the lookup
     * key.
     */
    static class ListenerBind {
        IHomeView homeListView;
        long id;
        IRoomFilter roomFilter;

        public IHomeView getHomeListView() {
            return homeListView;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setHomeListView(IHomeView homeListView) {
            this.homeListView = homeListView;
        }

        public IRoomFilter getRoomFilter() {
            return roomFilter;
        }

        public void setRoomFilter(IRoomFilter roomFilter) {
            this.roomFilter = roomFilter;
        }
    }
}
