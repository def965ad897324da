/*
 * Checks Constant's mobile-number rule and AppUtil's manifest lookup under Robolectric.
 */
package com.tencent.app.luohui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The mobile number check and the manifest meta-data lookup.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void mobileCheckTakesOnlyListedPrefixes() {
        for (String good : new String[]{"14512345678", "14912345678", "19112345678", "19912345678"}) {
            assertTrue(good, Constant.isMobile(good));
            // isMobile and the raw REGEX_MOBILE are checked side by side, so they must agree.
            assertTrue(good, good.matches(Constant.REGEX_MOBILE));
        }
        // The bad numbers are a comma in place of a digit, an ideographic comma, the unlisted
        // prefix 146, and ten digits instead of eleven.
        for (String bad : new String[]{"14,12345678", "19\u300112345678", "14612345678", "1451234567"}) {
            assertFalse(bad, Constant.isMobile(bad));
            assertFalse(bad, bad.matches(Constant.REGEX_MOBILE));
        }
    }

    @Test
    public void metaDataLookupGivesNullForMissingName() {
        // The manifest's CHANNEL meta-data holds the origin channel value.
        assertEquals(Constant.CHANNEL_ORIGIN, AppUtil.getMetaDataValue(Constant.CHANNEL));
        assertNull(AppUtil.getMetaDataValue("MISSING"));
        // Asked twice, so a repeated lookup of a missing name also gives null.
        assertNull(AppUtil.getMetaDataValue("MISSING"));
    }
}
