package com.drarivo.suite.lockscreen.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ActivityInfo;
import android.net.Uri;

import com.drarivo.suite.lockscreen.activity.SettingsActivity;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.garvinex.common.feedback.ConversationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


/**
 * The Home tab's share buttons and rating card.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareAndRateTest {

    private SettingsActivity home;

    @Before
    public void openHome() throws Exception {
        home = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        while (shadowOf(home).getNextStartedActivity() != null) {
        }
    }

    @Test
    public void moreStartsAChooserCarryingTheShareText() {
        home.findViewById(R.id.btn_share_to_other).performClick();

        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        Intent share = started.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(home.getString(R.string.share_content_str), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void facebookWithoutItsAppFallsBackToSignInAndReportsTheShareFailed() {
        home.findViewById(R.id.btn_share_to_facebook).performClick();

        Intent signIn = shadowOf(home).getNextStartedActivity();
        assertEquals("com.facebook.LoginActivity", signIn.getComponent().getClassName());
        // Not signed in: the sign-in screen comes back without a token.
        shadowOf(home).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        assertEquals(home.getString(R.string.share_fail), ShadowToast.getTextOfLatestToast());
    }

    private ActivityInfo activityInfo(String name) {
        ActivityInfo info = new ActivityInfo();
        info.packageName = home.getPackageName();
        info.name = name;
        return info;
    }

    @Test
    public void badRatingOpensFeedbackAndGoodRatingTheStorePage() {
        home.findViewById(R.id.btn_evaluate_bad).performClick();
        assertEquals(ConversationActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(home.getPackageManager()).installPackage(store);
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + home.getPackageName()))
                .setPackage("com.android.vending");
        ResolveInfo page = new ResolveInfo();
        page.activityInfo = activityInfo("StorePage");
        page.activityInfo.packageName = "com.android.vending";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(market, page);

        home.findViewById(R.id.btn_evaluate_good).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(market.getData(), started.getData());
        assertEquals("com.android.vending", started.getPackage());
    }
}
