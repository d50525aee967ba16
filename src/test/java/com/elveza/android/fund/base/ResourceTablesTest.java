/*
 * Checks that ids held in StringRes, ColorResources and Dimen resolve in the packaged resources to
 * the expected string, colour, size and entry name.
 */
package com.elveza.android.fund.base;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The packaged resources answer to the ids that the first commit's resource tables hold. */
@RunWith(RobolectricTestRunner.class)
public class ResourceTablesTest {

    @Test
    public void tableIdsResolveToTheirResources() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("android", res.getString(StringRes.phone_os));
        assertEquals(0xff0066bb, res.getColor(ColorResources.blue_0066bb));
        // dip_10 is 10dp, so at density 1.5 the pixel size is round(15.0) = 15.
        assertEquals(Math.round(10 * res.getDisplayMetrics().density), res.getDimensionPixelSize(Dimen.dip_10));
        assertEquals("dip_10", res.getResourceEntryName(Dimen.dip_10));
    }
}
