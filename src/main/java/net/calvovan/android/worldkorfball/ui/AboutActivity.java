package net.calvovan.android.worldkorfball.ui;

import databinding.ActivityBinding;

import L.c_2;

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

import g.O_2;
import g.j_2;

import l1.e_2;

import n.t1;

import net.calvovan.android.worldkorfball.R;

/**
 * Display app information, licences, etc.
 *
 * @property NO_FLAGS Empty mask value.
 * @property binding View data binding group for the app information.
 */
public final class AboutActivity extends j_2 {

    // Empty mask value.
    public static final int NO_FLAGS = 0;

    // View data binding group for the app information.
    public ActivityBinding binding;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final O_2 bar = k();
        if (bar != null) {
            // Show the home icon and the Up button in the action bar.
            final t1 toolbar = (t1) bar.o;
            // Each call keeps the other display option bits and sets one more bit. The bits are
            // read again before the second call, so the first change is kept.
            toolbar.a(toolbar.b & ~2 | 2);
            final t1 upToolbar = (t1) bar.o;
            final int options = upToolbar.b;
            bar.r = true;
            upToolbar.a(options & ~4 | 4);
        }

        // Inflate the layout and bind its views.
        final View root = getLayoutInflater().inflate(2131492892, null, false);
        // Tracks the view being looked up, so the exception names the first required view that is
        // absent.
        int missingId = 2131296274;
        final LinearLayout firstView = (LinearLayout) e_2.h(root, 2131296274);
        if (firstView != null) {
            missingId = 2131296298;
            final TextView secondView = (TextView) e_2.h(root, 2131296298);
            if (secondView != null) {
                missingId = 2131296352;
                final TextView thirdView = (TextView) e_2.h(root, 2131296352);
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
                        licenses = c_2.a(explanation, Html.FROM_HTML_MODE_LEGACY);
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
    public final boolean u() {
        // Finish on Up button presses.
        finish();

        // Returning true reports the Up press as handled.
        return true;
    }
}
