/*
 * Declares the main screen's view and presenter pair. The view receives group lists through
 * setGroupListView and configures a NoScrollViewPager, while the presenter loads group data,
 * clears the device code and exits the app.
 */
package com.hf.ble_light.modules.main.contract;

import com.hf.ble_light.common.model.Group;
import com.hf.ble_light.common.widgets.NoScrollViewPager;

import java.util.List;

public interface MainActivityContract {

    interface View{
        void initView();
        void setupViewPager(NoScrollViewPager viewPager);
        /**
         * 更新左侧列表
         */
        void setGroupListView(List<Group> list);
    }

    interface Presenter{
        /**
         * 获取分组数据
         */
        void initGroupData();
        void initFirstGroupData();
        void exitApp();
        /**
         * 清除设备码
         */
        void clearDevCode();
    }
}
