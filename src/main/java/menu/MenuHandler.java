package menu;

import android.view.MenuItem;

import kotlin.jvm.functions.Function1;

/**
 * Handles a click on an options-menu item and tells whether it consumed the click.
 */
public interface MenuHandler extends Function1<MenuItem, Boolean> {
}
