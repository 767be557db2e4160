package net.calvovan.android.worldkorfball.ui;

import databinding.ActivityBinding;

import androidx.core.text.HtmlCompat;

import app.ui.ActionClickListener;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import androidx.viewbinding.ViewBindings;

import net.calvovan.android.worldkorfball.R;

/**
 * Display app information, licences, etc.
 *
 * @property NO_FLAGS Empty mask value.
 * @property binding View data binding group for the app information.
 */
public final class AboutActivity extends AppCompatActivity {

    // Empty mask value.
    public static final int NO_FLAGS = 0;

    // View data binding group for the app information.
    public ActivityBinding binding;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ActionBar bar = getSupportActionBar();
        if (bar != null) {
            // Show the home icon and the Up button in the action bar.
            // Each call keeps the other display option bits and sets one more bit. The bits are
            // read again before the second call, so the first change is kept.
            bar.setDisplayShowHomeEnabled(true);
            bar.setDisplayHomeAsUpEnabled(true);
        }

        // Inflate the layout and bind its views.
        final View root = getLayoutInflater().inflate(2131492892, null, false);
        // Tracks the view being looked up, so the exception names the first required view that is
        // absent.
        int missingId = 2131296274;
        final LinearLayout firstView = (LinearLayout) ViewBindings.findChildViewById(root, 2131296274);
        if (firstView != null) {
            missingId = 2131296298;
            final TextView secondView = (TextView) ViewBindings.findChildViewById(root, 2131296298);
            if (secondView != null) {
                missingId = 2131296352;
                final TextView thirdView = (TextView) ViewBindings.findChildViewById(root, 2131296352);
                if (thirdView != null) {
                    // The layout root must be a ScrollView. Any other root type throws
                    // ClassCastException here.
                    final ScrollView scrollView = (ScrollView) root;
                    binding = new ActivityBinding(scrollView, firstView, secondView, thirdView, 1);
                    setContentView(scrollView);

                    // Show the version information.
                    String version = getString(R.string.version_content, "1.9.4", "", 80);
                    ((TextView) binding.thirdView).setText(version);

                    // Show the required license information as HTML.
                    String explanation = getString(R.string.licenses);
                    Spanned licenses;
                    // The two-argument fromHtml with FROM_HTML_MODE_LEGACY needs API 24. Older
                    // releases only have the single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        licenses = HtmlCompat.fromHtml(explanation, Html.FROM_HTML_MODE_LEGACY);
                    } else {
                        licenses = Html.fromHtml(explanation);
                    }
                    TextView textView = (TextView) binding.secondView;
                    textView.setText(licenses);
                    // Without a LinkMovementMethod, links in the license text would show but could
                    // not be tapped.
                    textView.setMovementMethod(LinkMovementMethod.getInstance());

                    ((LinearLayout) binding.firstView).setOnClickListener(new ActionClickListener(0, this));
                    // Reaching the throw below means one of the three lookups returned null.
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Finish on Up button presses.
        finish();

        // Returning true reports the Up press as handled.
        return true;
    }
}
