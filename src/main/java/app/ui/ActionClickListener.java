package app.ui;

import W0.d;
import W0.j_2;
import W0.w_2;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.datepicker.m_2;

import java.io.File;

import k1.e_2;

import net.calvovan.android.worldkorfball.ui.AboutActivity;
import net.calvovan.android.worldkorfball.ui.competition.CompetitionActivity;
import net.calvovan.android.worldkorfball.ui.competitionlist.CompetitionListActivity;
import net.calvovan.android.worldkorfball.ui.match.MatchActivity;

import w1.g_2;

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
		// Each action index needs a matching target type: 0 About, 1 Competition, 2 d, 3 j_2, 4
		// w_2, 5 CompetitionList, 6 Match. A mismatched pair throws ClassCastException on click.
		switch (this.action) {
			case 0:
				int aboutFlags = AboutActivity.NO_FLAGS;
				AboutActivity aboutActivity = (AboutActivity)target;
				g_2.e(aboutActivity, "this$0");
				String[] recipients = new String[]{aboutActivity.getString(2131820580)};
				g_2.d(recipients[0], "getString(...)");
				String subject = aboutActivity.getString(2131820544);
				// SENDTO with a bare mailto: URI offers only email apps. Recipients and subject
				// travel as extras.
				Intent intent = new Intent("android.intent.action.SENDTO");
				intent.setData(Uri.parse("mailto:"));
				intent.putExtra("android.intent.extra.EMAIL", recipients);
				intent.putExtra("android.intent.extra.SUBJECT", subject);
				// If no app can handle the intent, startActivity would throw
				// ActivityNotFoundException, so the click does nothing instead.
				if (intent.resolveActivity(aboutActivity.getPackageManager()) == null) {
					return;
				} else {
					aboutActivity.startActivity(intent);
					return;
				}
			case 1:
				e_2 viewModelFactory = CompetitionActivity.VIEW_MODEL_FACTORY;
				CompetitionActivity competitionActivity = (CompetitionActivity)target;
				g_2.e(competitionActivity, "this$0");
				competitionActivity.reload(true);
				return;
			case 2:
				d clearDelegate = (d)target;
				EditText editText = clearDelegate.i;
				// While the field is null, the click neither clears nor refreshes.
				if (editText != null) {
					Editable text = editText.getText();
					if (text != null) {
						text.clear();
					}

					clearDelegate.q();
				}

				return;
			case 3:
				((j_2)target).u();
				return;
			case 4:
				// Toggle password visibility while keeping the cursor position.
				w_2 passwordDelegate = (w_2)target;
				TextView field = passwordDelegate.f;
				if (field != null) {
					int selectionEnd = field.getSelectionEnd();
					field = passwordDelegate.f;
					int selection;
					if (field != null && field.getTransformationMethod() instanceof PasswordTransformationMethod) {
						passwordDelegate.f.setTransformationMethod(null);
						selection = selectionEnd;
					} else {
						passwordDelegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
						selection = selectionEnd;
					}

					// getSelectionEnd returns -1 when there is no selection, and setSelection
					// would reject that value.
					if (selection >= 0) {
						passwordDelegate.f.setSelection(selection);
					}

					passwordDelegate.q();
				}

				return;
			case 5:
				int listFlags = CompetitionListActivity.NO_FLAGS;
				CompetitionListActivity competitionListActivity = (CompetitionListActivity)target;
				g_2.e(competitionListActivity, "this$0");
				// delete() just returns false when the cache file does not exist.
				new File(competitionListActivity.getCacheDir(), "competitions.cache").delete();
				competitionListActivity.loadCompetitions();
				return;
			case 6:
				int matchFlags = MatchActivity.NO_FLAGS;
				MatchActivity matchActivity = (MatchActivity)target;
				g_2.e(matchActivity, "this$0");
				// Clicks are ignored while the animating flag is set.
				if (!matchActivity.animating) {
					matchActivity.loadMatch(true, true);
				}
				return;
			default:
				((m_2)target).S();
				throw null;
		}
	}
}
