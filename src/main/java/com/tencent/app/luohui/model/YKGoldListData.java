package com.tencent.app.luohui.model;

/**
 * Declares an empty public model class with no fields or methods.
 */
public class YKGoldListData {
}
