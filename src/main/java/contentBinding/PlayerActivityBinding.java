/*
 * Holds the already-found views of the player screen, so the activity reads them as typed fields.
 */
package contentBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the player screen: the picture and, in the caption layout, name and team.
 */
public final class PlayerActivityBinding implements ViewBinding {
    public final RelativeLayout root;
    public final LinearLayout layout;
    public final TextView name;
    public final ImageView photo;
    public final TextView team;

    /**
     * Does no lookup itself; the caller passes the views of the inflated layout, and the fields
     * keep exactly those references.
     */
    public PlayerActivityBinding(RelativeLayout root, LinearLayout layout, TextView name, ImageView photo, TextView team) {
        this.root = root;
        this.layout = layout;
        this.name = name;
        this.photo = photo;
        this.team = team;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
