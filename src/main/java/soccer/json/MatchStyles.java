package soccer.json;

import ui.ParserProvider;

/**
 * Holds one provider of each parser; being abstract, it cannot be instantiated directly.
 */
public abstract class MatchStyles
{
	public static final ParserProvider
		tournamentParser = new ParserProvider(12),
		matchParser = new ParserProvider(13),
		matchListParser = new ParserProvider(14);
}
