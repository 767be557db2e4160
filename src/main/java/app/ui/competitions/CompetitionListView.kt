package app.ui.competitions

/**
 * Marks the screen that shows the competition list.
 */
interface CompetitionListView
