/*
 * Checks that the ResourceIds class and the app's R class point at the same resources. The id
 * values must be equal, must name a string resource and must give the same text. A ConfirmDialog
 * built with the application context must show R.string.confirm on its btn_confirm view.
 */
package com.drarivo.suite.lockscreen.view.custom;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;


import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.garvinex.common.recommendation.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resource APK that aapt builds is the one the app reads: pinned ids and R agree. */
@RunWith(RobolectricTestRunner.class)
public class ResourcePipelineTest {

    @Test
    public void pinnedIdAndRResolveTheSameResource() {
        Context context = RuntimeEnvironment.getApplication();
        // Equal ints alone would not show that the id resolves, so the next two checks look it up
        // by type and by text.
        assertEquals(R.string.app_name, ResourceIds.app_name);
        assertEquals("string", context.getResources().getResourceTypeName(ResourceIds.app_name));
        assertEquals(context.getString(R.string.app_name), context.getString(ResourceIds.app_name));
    }

    @Test
    public void confirmDialogInflatesItsLayoutWithRStrings() {
        Context context = RuntimeEnvironment.getApplication();
        ConfirmDialog dialog = new ConfirmDialog(context);
        TextView confirm = (TextView) dialog.findViewById(R.id.btn_confirm);
        // Both sides are upper-cased, so the check ignores any letter case the button applies to
        // its label.
        assertEquals(context.getString(R.string.confirm).toUpperCase(), confirm.getText().toString().toUpperCase());
    }
}
