/*
 * One click listener class shared by several screens, where the action index decides which
 * activity the target is cast to and what the click does. Index 0 opens an email draft, 1 reloads
 * a competition, 5 deletes the cached competition list and reloads it, and 6 refreshes a match.
 * Any other index does nothing.
 */
package app.ui;


import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import java.io.File;


import net.calvovan.android.worldkorfball.ui.AboutActivity;
import net.calvovan.android.worldkorfball.ui.competition.CompetitionActivity;
import net.calvovan.android.worldkorfball.ui.competitionlist.CompetitionListActivity;
import net.calvovan.android.worldkorfball.ui.match.MatchActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener that dispatches on an action index to the given target.
 */
public final class ActionClickListener implements View.OnClickListener {
	public final int action;
	public final Object target;

	public ActionClickListener(int action, Object target) {
		this.action = action;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		Object target = this.target;
		// Each action index needs a matching target type: 0 About, 1 Competition, 5 CompetitionList,
		// 6 Match. A mismatched pair throws ClassCastException on click.
		switch (this.action) {
			case 0:
				int aboutFlags = AboutActivity.NO_FLAGS;
				AboutActivity aboutActivity = (AboutActivity)target;
				Intrinsics.checkNotNullParameter(aboutActivity, "this$0");
				String[] recipients = new String[]{aboutActivity.getString(2131820580)};
				Intrinsics.checkNotNullExpressionValue(recipients[0], "getString(...)");
				String subject = aboutActivity.getString(2131820544);
				Intent intent = new Intent("android.intent.action.SENDTO");
				// ACTION_SENDTO with mailto: data limits the handlers to email apps, while the
				// recipient and subject travel as extras.
				intent.setData(Uri.parse("mailto:"));
				intent.putExtra("android.intent.extra.EMAIL", recipients);
				intent.putExtra("android.intent.extra.SUBJECT", subject);
				// resolveActivity returns null when no installed app can take the intent, so the
				// click is dropped quietly instead of startActivity throwing
				// ActivityNotFoundException.
				if (intent.resolveActivity(aboutActivity.getPackageManager()) == null) {
					return;
				} else {
					aboutActivity.startActivity(intent);
					return;
				}
			case 1:
				CompetitionActivity competitionActivity = (CompetitionActivity)target;
				Intrinsics.checkNotNullParameter(competitionActivity, "this$0");
				competitionActivity.reload(true);
				return;
			case 5:
				int listFlags = CompetitionListActivity.NO_FLAGS;
				CompetitionListActivity competitionListActivity = (CompetitionListActivity)target;
				Intrinsics.checkNotNullParameter(competitionListActivity, "this$0");
				// The file is deleted before loadCompetitions runs. The boolean result of delete
				// is ignored, so a cache file that does not exist is not an error.
				new File(competitionListActivity.getCacheDir(), "competitions.cache").delete();
				competitionListActivity.loadCompetitions();
				return;
			case 6:
				MatchActivity matchActivity = (MatchActivity)target;
				Intrinsics.checkNotNullParameter(matchActivity, "this$0");
				// Clicks are ignored while the activity's animating flag is set.
				if (!matchActivity.animating) {
					matchActivity.refresh(true, true);
				}
				return;
		}
	}
}
