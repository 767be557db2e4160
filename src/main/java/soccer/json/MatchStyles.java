package soccer.json;

import ui.TextStyle;

/**
 * Holds shared style constants only; being abstract, it cannot be instantiated directly.
 */
public abstract class MatchStyles
{
	public static final TextStyle
		firstStyle = new TextStyle(12),
		secondStyle = new TextStyle(13),
		thirdStyle = new TextStyle(14);
}
