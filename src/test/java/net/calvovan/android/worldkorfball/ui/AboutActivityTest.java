/*
 * Checks the about screen: the licence text carries link spans, and tapping the contact row starts
 * an email intent only when some activity can handle a mailto SENDTO intent. The test first clicks
 * with no such activity and expects nothing to start. It then registers one through the package
 * manager shadow and clicks again.
 */
package net.calvovan.android.worldkorfball.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void theContactRowSendsAnEmailIntentOnlyWhenAMailAppExists() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        TextView licences = (TextView) activity.binding.secondView;
        assertTrue(((Spanned) licences.getText()).getSpans(0, licences.length(), URLSpan.class).length > 0);
        activity.binding.firstView.performClick();
        // With no mail handler installed, the click starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Compose");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mailto");
        // Adding the activity alone does not make it match. The filter added next is what lets
        // ACTION_SENDTO with the mailto scheme resolve to it.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(mail, filter);
        activity.binding.firstView.performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        assertEquals("mailto:", intent.getDataString());
        // The recipient array has exactly one entry, and it and the subject both come from string
        // resources.
        assertArrayEquals(new String[] {activity.getString(0x7f110024)}, intent.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(activity.getString(0x7f110000), intent.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
