/*
 * Plain data holder for one tab entry, made up of a title, two icon strings, a url, a style and
 * several int codes, all kept as fields behind getters and setters. None of the setters check
 * their values. The red point flag is stored as a raw int: isShowRedPoint treats only 1 as shown,
 * getIsShowRedPoint returns the number unchanged, and clearRedPoint resets it to 0 through the
 * setter.
 */
package com.quavafen.scan.module.main.bean;

import android.os.Build;

import androidx.annotation.Keep;

import com.quavafen.scan.StringTransform;

@Keep
public class MainTabBean {

    /**
     * Both icons are plain strings, stored and returned unchanged; nothing here checks their
     * format, and they stay null until set.
     */
    private String iconSelected;
    private String iconUnSelect;

    /**
     * id, index, type and showType default to 0 until set, and any int is accepted.
     */
    private int id;
    private int index;
    private int type;
    private int showType;
    /**
     * style, title and url stay null when never set, and their getters then return null.
     */
    private String style;
    private String title;
    private String url;
    private int isShowRedPoint;//0 不显示 1 显示

    /**
     * Defaults to false. It is read through isCenter and written through setCenter rather than
     * through get/set names.
     */
    private boolean isCenter;

    /**
     * Writes 0 through setIsShowRedPoint rather than to the field directly. Afterwards
     * isShowRedPoint returns false and getIsShowRedPoint returns 0.
     */
    public void clearRedPoint() {
        setIsShowRedPoint(0);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringTransform.transform(""));
        }
    }

    public String getIconSelected() {
        if (Build.BRAND.equals(StringTransform.transform("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringTransform.transform(""));
        }
        return iconSelected;
    }

    public String getIconUnSelect() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringTransform.transform(""));
        }
        return iconUnSelect;
    }

    public int getId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringTransform.transform(""));
        }
        return id;
    }

    public int getIndex() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringTransform.transform(""));
        }
        return index;
    }

    public int getShowType() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringTransform.transform(""));
        }
        return showType;
    }

    public String getStyle() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringTransform.transform(""));
        }
        return style;
    }

    public String getTitle() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringTransform.transform(""));
        }
        return title;
    }

    public int getType() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringTransform.transform(""));
        }
        return type;
    }

    public String getUrl() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringTransform.transform(""));
        }
        return url;
    }

    public boolean isCenter() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringTransform.transform(""));
        }
        return isCenter;
    }

    /**
     * Only exactly 1 counts as shown, so 0, 2 and -1 all give false. A stored 2 therefore reads as
     * hidden here, while getIsShowRedPoint still reports 2.
     */
    public boolean isShowRedPoint() {
        boolean show = isShowRedPoint == 1;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringTransform.transform(""));
        }
        return show;
    }

    /**
     * Returns the stored number as is, without narrowing it to 0 or 1.
     */
    public int getIsShowRedPoint() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringTransform.transform(""));
        }
        return isShowRedPoint;
    }

    /**
     * Sets the flag that isCenter returns; it stays false unless set to true here.
     */
    public void setCenter(boolean center) {
        isCenter = center;
        if (Build.BRAND.equals(StringTransform.transform("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringTransform.transform(""));
        }
    }

    public void setIconSelected(String iconSelected) {
        this.iconSelected = iconSelected;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringTransform.transform(""));
        }
    }

    public void setIconUnSelect(String iconUnSelect) {
        this.iconUnSelect = iconUnSelect;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringTransform.transform(""));
        }
    }

    public void setId(int id) {
        this.id = id;
        if (Build.BRAND.equals(StringTransform.transform("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringTransform.transform(""));
        }
    }

    public void setIndex(int index) {
        this.index = index;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringTransform.transform(""));
        }
    }

    /**
     * Stores any int without checks; getShowType returns it unchanged.
     */
    public void setShowType(int showType) {
        this.showType = showType;
        for (int i = 0; i < 10; i++) {}
    }

    public void setStyle(String style) {
        this.style = style;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringTransform.transform(""));
        }
    }

    public void setTitle(String title) {
        this.title = title;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringTransform.transform(""));
        }
    }

    public void setType(int type) {
        this.type = type;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringTransform.transform(""));
        }
    }

    public void setUrl(String url) {
        this.url = url;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringTransform.transform(""));
        }
    }


    /**
     * Accepts any int, including values other than 0 and 1. Only 1 later reads as shown in
     * isShowRedPoint.
     */
    public void setIsShowRedPoint(int isShowRedPoint) {
        this.isShowRedPoint = isShowRedPoint;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringTransform.transform(""));
        }
    }
}
