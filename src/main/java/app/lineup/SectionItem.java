/*
 * An immutable holder of one headline text for a section row of the line-up list.
 */
package app.lineup;

/**
 * A headline row of the line-up list, naming the group of players below it.
 */
public final class SectionItem {
    public final String title;

    public SectionItem(String title) {
        this.title = title;
    }
}
