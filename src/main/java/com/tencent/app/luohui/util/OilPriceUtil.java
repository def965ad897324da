/*
 * Declares a public class with no members.
 */
package com.tencent.app.luohui.util;

public class OilPriceUtil {
}
