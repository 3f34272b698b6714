/*
 * Exercises the Home tab's share and rating buttons and the like screen under Robolectric,
 * checking the intents each starts, the toasts shown and the token stored. openHome opens the
 * settings activity fresh for each test and empties its queue of started activities, so
 * getNextStartedActivity returns what the test's own tap started. Sign-in flows are completed by
 * hand: a result is fed back to the activity, or the sign-in page's WebViewClient is handed the
 * callback URL. Under the ru qualifier, the Twitter button shows a posting dialog instead of
 * sign-in.
 */
package com.drarivo.suite.lockscreen.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.drarivo.suite.lockscreen.activity.FacebookLikeShareActivity;
import com.drarivo.suite.lockscreen.activity.SettingsActivity;
import com.drarivo.suite.lockscreen.activity.TwitterOAuthActivity;
import com.drarivo.suite.lockscreen.activity.TwitterShareActivity;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.TwitterTokenStore;
import com.garvinex.common.feedback.ConversationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


/**
 * The Home tab's share buttons and rating card, and the Facebook like the control panel promotes.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareAndRateTest {

    private SettingsActivity home;

    @Before
    public void openHome() throws Exception {
        home = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The empty loop pops every activity started while the tab opened.
        while (shadowOf(home).getNextStartedActivity() != null) {
        }
    }

    @Test
    public void moreStartsAChooserCarryingTheShareText() {
        home.findViewById(R.id.btn_share_to_other).performClick();

        Intent started = shadowOf(home).getNextStartedActivity();
        // The chooser carries an ACTION_SEND intent in EXTRA_INTENT, whose text must be the
        // share_content_str string.
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        Intent share = started.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(home.getString(R.string.share_content_str), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void facebookWithoutItsAppFallsBackToSignInAndReportsTheShareFailed() {
        home.findViewById(R.id.btn_share_to_facebook).performClick();

        Intent signIn = shadowOf(home).getNextStartedActivity();
        // With no Facebook app installed, the tap starts the SDK's login activity.
        assertEquals("com.facebook.LoginActivity", signIn.getComponent().getClassName());
        // Not signed in: the sign-in screen comes back without a token.
        shadowOf(home).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        assertEquals(home.getString(R.string.share_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void likeWithoutTheFacebookAppSaysSoAndCloses() throws Exception {
        Activity like = Robolectric.buildActivity(FacebookLikeShareActivity.class, new Intent()
                .putExtra("FACEBOOK_ACTION_EXTRA", com.drarivo.suite.lockscreen.activity.ShareType.Like)).setup().get();
        // Polls on wall-clock time, up to 15 s, draining the main looper every 20 ms until the
        // like screen finishes; the assert turns a timeout into a failure.
        for (long end = System.currentTimeMillis() + 15000; !like.isFinishing(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(home.getString(R.string.facebook_app_not_install), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void twitterSignInStoresTheTokenAndLaterSharesGoStraightToTheShareScreen() {
        home.findViewById(R.id.btn_share_to_twitter).performClick();
        Intent signIn = shadowOf(home).getNextStartedActivity();
        Activity signInScreen = Robolectric.buildActivity(TwitterOAuthActivity.class, signIn).setup().get();
        // The WebView is the first child of the sign-in screen's content view.
        WebView page = (WebView) ((ViewGroup) signInScreen.findViewById(android.R.id.content)).getChildAt(0);
        // The user signs in: Twitter's page redirects to the app's callback URL.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "lockscreen-twitter://callback?oauth_token=t0k3n&oauth_verifier=v");

        // The oauth_token value from the callback URL is stored, the share screen starts, and the
        // sign-in screen finishes.
        assertEquals("t0k3n", TwitterTokenStore.getAccessToken(home));
        assertEquals(TwitterShareActivity.class.getName(),
                shadowOf(signInScreen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(signInScreen.isFinishing());
        // With a token stored, a second tap skips sign-in and starts the share screen directly.
        home.findViewById(R.id.btn_share_to_twitter).performClick();
        assertEquals(TwitterShareActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "ru")
    public void vkSignsInThenPostingShowsTheSuccessToast() {
        // Under the ru qualifier the same button opens a share dialog; its positive button posts,
        // and the success toast follows.
        home.findViewById(R.id.btn_share_to_twitter).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog share = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());

        share.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(home.getString(R.string.share_succ), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds an ActivityInfo for an activity with the given name in the app's own package; callers
     * may override the package afterwards.
     */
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
